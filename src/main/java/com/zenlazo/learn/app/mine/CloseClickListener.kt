/*
 * On click, closes the feedback screen by navigating up at once, skipping any web history that
 * handleBack would step through first.
 */
package com.zenlazo.learn.app.mine

import android.view.View
import androidx.navigation.fragment.findNavController

class CloseClickListener(private val fragment: FeedbackFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
