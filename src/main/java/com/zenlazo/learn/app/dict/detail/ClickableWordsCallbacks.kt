/*
 * Turns each word tapped in a ClickableWordsTextView into a DWordSearch and passes it to the
 * example action listener's onWordSearch.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.weight.custom.ClickableWordsTextView
import com.zenlazo.learn.app.dict.common.DWordSearch

class ClickableWordsCallbacks(
    val listener: DictWordDetailExampleView.ExampleActionListener
) : ClickableWordsTextView.OnWordClickListener {
    override fun onWordClick(word: String) {
        listener.onWordSearch(DWordSearch(word))
    }
}
