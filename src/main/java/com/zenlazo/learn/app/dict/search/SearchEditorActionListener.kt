/*
 * Starts a fresh search when the keyboard's search action fires, trimming the edit box text into
 * the view model's keyword and searching in the fragment's searchLang. It returns true only for
 * IME_ACTION_SEARCH, so other actions keep their default handling.
 */
package com.zenlazo.learn.app.dict.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import viewext.textOf

class SearchEditorActionListener(
    private val fragment: DictSearchFragment,
    private val binding: FragmentDictSearchBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.viewModel.keyword = binding.editSearch.textOf().trim()
            fragment.viewModel.search(true, fragment.searchLang)
            return true
        }
        return false
    }
}
