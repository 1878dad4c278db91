/*
 * Assigns the loaded list to segments with setValue, which unlike postValue must be called on the
 * main thread.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.solify.SolifyArrayList

class GetHistorySuccess(private val viewModel: SegmentViewModel) :
    (SolifyArrayList<Segment>) -> Unit {
    override fun invoke(it: SolifyArrayList<Segment>) {
        viewModel.segments.value = it
    }
}
