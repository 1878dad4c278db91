/*
 * Lookups into a time-ordered list: getTime reads by position, while findIndex and getItems look
 * up by time.
 */
package app.listener

/**
 * Items keyed by times kept in ascending order.
 */
interface AdList {
    val size: Int

    fun getTime(index: Int): Long

    /** Index of the first time after [timeUs], or -1 when there is none. */
    fun findIndex(timeUs: Long): Int

    fun getItems(timeUs: Long): List<*>
}
