/*
 * Handles back on the review screen: hides the soft keyboard when the fragment still has an
 * activity, then navigates up one destination.
 */
package com.zenlazo.learn.app.word.review

import androidx.activity.OnBackPressedCallback
import com.zenlazo.learn.common.utils.KeyboardUtils
import androidx.navigation.fragment.NavHostFragment

class WordReviewBackPressedCallback(val wordReviewFragment: WordReviewFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // With no activity attached, the keyboard step is skipped and navigation still runs.
        wordReviewFragment.activity?.let {
            KeyboardUtils.hideKeyboard(it)
        }
        NavHostFragment.findNavController(wordReviewFragment).navigateUp()
    }
}
