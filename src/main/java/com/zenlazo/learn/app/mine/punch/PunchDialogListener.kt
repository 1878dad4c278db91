/*
 * Opens the rating flow from the host activity for any button, since which is never checked.
 */
package com.zenlazo.learn.app.mine.punch

import android.content.DialogInterface
import util.CacheDirs

class PunchDialogListener(private val fragment: PunchFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        CacheDirs.openRating(fragment.requireActivity())
    }
}
