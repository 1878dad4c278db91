/*
 * Maps the checked radio button to a search type (1 lyricist, 2 artist, 3 composer, 0 for any
 * other id) and reruns the current text as a refresh when the type changes.
 */
package com.zenlazo.learn.app.lyrics.search

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import viewext.textOf

class SearchTypeCheckedListener(private val binding: FragmentLyricsSearchBinding, val fragment: LyricsSearchFragment) : RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val newType = when (checkedId) {
            R.id.radio_lyricist -> 1
            R.id.radio_artist ->  2
            R.id.radio_composer -> 3
            else -> 0
        }
        // Re-selecting the current type does nothing.
        if (fragment.viewModel.searchType == newType) return
        LogUtil.log("radio start search")
        fragment.viewModel.run {
            searchType = newType
            // lastKeyword must be cleared; otherwise search(true) would skip an unchanged keyword
            // under the new type.
            lastKeyword = ""
            keyword = binding.editSearch.textOf().trim()
            search(true)
        }
    }
}
