/*
 * Sends a click on the toolbar navigation icon to the fragment's handleBack.
 */
package com.zenlazo.learn.app.mine

import android.view.View

class BackClickListener(private val fragment: FeedbackFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.handleBack()
    }
}
