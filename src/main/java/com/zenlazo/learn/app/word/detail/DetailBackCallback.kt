/*
 * Handles system back on a detail screen by navigating up, then flagging detailBack on the shared
 * app view model.
 */
package com.zenlazo.learn.app.word.detail

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import com.zenlazo.learn.app.appViewModel

/**
 * Back handling is enabled from creation; type 0 expects a WordDetailFragment.
 */
class DetailBackCallback(private val fragment: BaseVbFragment<*, *>, private val type: Int): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Types other than 0 do nothing, though the enabled callback still consumes the press.
        when (type) {
            0 -> {
                val f = fragment as WordDetailFragment
                f.findNavController().navigateUp()
                appViewModel.detailBack.value = true
            }
        }
    }

}
