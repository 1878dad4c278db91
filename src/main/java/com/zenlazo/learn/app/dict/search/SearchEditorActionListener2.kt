/*
 * Editor-action listener for a search field. When the keyboard's search action fires, it trims the
 * field text into the keyword of one of three view models and starts a fresh search. type picks
 * the screen: 0 is the verb dictionary search, 1 the exam question search, and any other value the
 * kanji search. The fragment is cast to the matching class, so a mismatched type throws
 * ClassCastException. Returning true marks the search action as handled.
 */
package com.zenlazo.learn.app.dict.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.BaseVbFragment
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchViewModel
import com.zenlazo.learn.app.kanji.search.KanjiSearchFragment
import com.zenlazo.learn.app.kanji.search.KanjiSearchViewModel
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import viewext.textOf

/**
 * 搜索框监听
 */
class SearchEditorActionListener2(
    val fragment: BaseVbFragment<*, *>,
    val binding: FragmentDictSearchBinding,
    val type: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        return when(type){
            0-> { (fragment as DictVerbSearchFragment)
                // Only IME_ACTION_SEARCH starts a search; any other action, such as an Enter key
                // arriving with another actionId, returns false and is left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (fragment.viewModel as DictSearchViewModel).keyword = binding.editSearch.textOf().trim()
                    (fragment.viewModel as DictSearchViewModel).search(true)
                    true
                } else {
                    false
                }
            }
            // The exam view model receives the same trimmed text from the dictionary search
            // binding's field.
            1->{
                (fragment as ExamQuestionSearchFragment)
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (fragment.viewModel as ExamQuestionSearchViewModel).keyword = binding.editSearch.textOf().trim()
                    (fragment.viewModel as ExamQuestionSearchViewModel).search(true)
                    true
                } else {
                    false
                }
            }
            else->{
                (fragment as KanjiSearchFragment)
                // Any type other than 0 or 1 lands here, so a new screen added without its own
                // branch would be cast to KanjiSearchFragment.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (fragment.viewModel as KanjiSearchViewModel).keyword = binding.editSearch.textOf().trim()
                    (fragment.viewModel as KanjiSearchViewModel).search(true)
                    true
                } else {
                    false
                }
            }
        }
    }
}
