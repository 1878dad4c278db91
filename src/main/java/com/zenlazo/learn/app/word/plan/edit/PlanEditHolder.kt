/*
 * Empty object that serves as the receiver for the sp() preference lookup.
 */
package com.zenlazo.learn.app.word.plan.edit

object PlanEditHolder
