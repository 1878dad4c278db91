/*
 * Handles back on the recite screen: hides the soft keyboard when the fragment still has an
 * activity, then navigates up one destination.
 */
package com.zenlazo.learn.app.word.recite

import androidx.activity.OnBackPressedCallback
import com.zenlazo.learn.common.utils.KeyboardUtils
import androidx.navigation.fragment.NavHostFragment

class WordReciteBackPressedCallback(val wordReciteFragment: WordReciteFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // With no activity attached, the keyboard step is skipped and navigation still runs.
        wordReciteFragment.activity?.let {
            KeyboardUtils.hideKeyboard(it)
        }
        NavHostFragment.findNavController(wordReciteFragment).navigateUp()
    }
}
