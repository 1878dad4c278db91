/*
 * Removes the given segments from the history list; yields null if no list is set.
 */
package com.zenlazo.learn.app.segment

class ClearHistoryAction(
    private val viewModel: SegmentViewModel, private val elements: List<Segment>
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return viewModel.segments.value?.removeAll(elements)
    }
}
