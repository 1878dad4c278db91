/*
 * Starts a refreshed search, using the trimmed text of the search field, when the keyboard's
 * search action fires.
 */
package com.zenlazo.learn.app.grammar.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import viewext.textOf

class SearchEditorActionListener(
    private val binding: FragmentDictSearchBinding,
    private val fragment: GrammarSearchFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed by returning true; other actions return false and get
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming turns whitespace-only input into an empty keyword, which makes search clear
            // the results.
            fragment.viewModel.keyword = binding.editSearch.textOf().trim()
            fragment.viewModel.search(true)
            return true
        }
        return false
    }
}
