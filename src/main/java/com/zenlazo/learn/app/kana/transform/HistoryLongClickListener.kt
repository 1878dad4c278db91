/*
 * On a long press of a history row, hides the keyboard, puts the entry's source text into the
 * input field and shows its stored result again without running a new transform.
 */
package com.zenlazo.learn.app.kana.transform

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanaTransformBinding
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class HistoryLongClickListener(
    private val fragment: KanaTransformFragment,
    private val binding: FragmentKanaTransformBinding
) :
    OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        KeyboardUtils.hideKeyboard(fragment.requireActivity())
        val transform = fragment.listAdapter.data[position].src

        binding.editSrc.run {
            setText(transform)
            // Puts the cursor at the end of the text, for example at index 3 for "abc".
            setSelection(transform.length)
        }

        fragment.showResult(fragment.listAdapter.data[position])
        // Returning true marks the long press as handled.
        return true
    }
}
