/*
 * BaseResult subtype with no fields; each construction creates a new instance.
 */
package app.result2

class Pending : BaseResult()
