/*
 * Starts a refresh search when the keyboard's search action fires, reading the trimmed text
 * straight from the input field.
 */
package com.zenlazo.learn.app.lyrics.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import viewext.textOf

// 回车
class SearchEditorActionListener(private val binding: FragmentLyricsSearchBinding, val fragment: LyricsSearchFragment): TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.viewModel.keyword = binding.editSearch.textOf().trim()
            fragment.viewModel.search( true)
            // Returning true consumes the search action; other actions return false so their
            // default handling still runs.
            true
        } else false
    }
}
