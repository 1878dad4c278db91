/*
 * Singleton BaseResult subtype with no fields, so all uses share one instance.
 */
package app.result2

object Cancelled : BaseResult()
