package com.zenlazo.learn.app.segment

// Puts the segment at the front of the history, keeping at most 20 entries.
suspend fun SegmentViewModel.addSegmentToHistory(segment: Segment?): Boolean {
    if (segment != null) {
        segments.value?.run {
            // Drops the oldest entry first, so adding to 20 entries leaves 20.
            if (size >= 20) {
                remove(this[size - 1])
            }
            add(0, segment)
        }
        // Always returns true, even when segment is null and nothing changed.
        segments.run { postValue(value) }
    }
    return true
}
