/*
 * A tap on a segmentation history row hides the keyboard, puts the row's source text back into the
 * input and shows the row's stored result through the fragment, without segmenting the text again.
 */
package com.zenlazo.learn.app.segment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.databinding.FragmentKanjiSegmentBinding

/** A tap on a history row puts its text back into the input and shows its stored segmentation. */
class HistoryItemClickListener(
    private val owner: KanjiSegmentFragment,
    private val target: FragmentKanjiSegmentBinding
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        owner.requireActivity().hideKeyboard()
        // position is used directly as an index into the adapter data, so the same row feeds both
        // the input and showSegment.
        val src = owner.listAdapter.data[position].src
        target.editSrc.apply {
            setText(src)
            // Moves the cursor to the end of the inserted text.
            setSelection(src.length)
        }
        owner.showSegment(owner.listAdapter.data[position])
    }
}
