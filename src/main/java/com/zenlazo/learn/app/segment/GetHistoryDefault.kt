/*
 * Returns a new SolifyArrayList for the segment-history key with 20, the same bound
 * addSegmentToHistory trims to.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.solify.SolifyArrayList

object GetHistoryDefault : () -> SolifyArrayList<Segment> {
    override fun invoke(): SolifyArrayList<Segment> {
        return SolifyArrayList("key_segment_history", 20)
    }
}
