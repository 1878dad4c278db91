/*
 * Click handler shared by the translator buttons of one row. It clears the selection on every
 * child of the layout, selects the clicked button, and shows the translation at the index stored
 * in that button's id.
 */
package com.zenlazo.learn.app.reading.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlazo.learn.app.reading.common.ReadingTranslation

class TranslationSelectListener(
    private val mLayout: LinearLayout,
    private val mTextView: TextView,
    private val mTranslations: List<ReadingTranslation>,
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val count = mLayout.childCount
        for (i in 0 until count) {
            val item = mLayout.getChildAt(i)
            item.isSelected = false
        }
        // The button id is the index of its translation
        val id = v!!.id
        // Assumes v is one of the layout's translator buttons. An id outside the list's range
        // makes the next line throw IndexOutOfBoundsException.
        v.isSelected = true
        mTextView.text = mTranslations[id].translation
    }
}
