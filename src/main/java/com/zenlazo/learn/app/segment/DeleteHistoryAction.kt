/*
 * Removes one history entry from the view model's current segment list when invoked; returns null
 * if that list has no value yet.
 */
package com.zenlazo.learn.app.segment

class DeleteHistoryAction(
    private val viewModel: SegmentViewModel, private val element: Segment
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return viewModel.segments.value?.remove(element)
    }
}
