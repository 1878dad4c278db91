package app.util

object LongArrays {
    /**
     * Index of the first element of the ascending [array] above [value] (or equal to it when
     * [inclusive]); array.size when there is none.
     */
    @JvmStatic
    fun binarySearch(array: LongArray, value: Long, inclusive: Boolean): Int {
        var low = 0
        var high = array.size
        while (low < high) {
            val mid = (low + high) ushr 1
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1
            } else {
                high = mid
            }
        }
        return low
    }

    /** Index of [value] in [array], the last one when [fromEnd]; -1 when absent. */
    @JvmStatic
    fun indexOf(array: LongArray, value: Long, fromEnd: Boolean): Int {
        return if (fromEnd) array.lastIndexOf(value) else array.indexOf(value)
    }
}
