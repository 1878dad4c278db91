/*
 * Pairs a plan id with its name when a name edit is returned.
 */
package com.zenlazo.learn.app.word.plan.edit

class PlanNameResult (val id: String, val name: String)
