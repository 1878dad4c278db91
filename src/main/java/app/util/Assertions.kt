/*
 * Bare precondition helper, callable from Java as a static method through @JvmStatic.
 */
package app.util

object Assertions {
    /** Throws IllegalArgumentException when [condition] is false. */
    @JvmStatic
    fun check(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }
}
