/*
 * Adapts a word-click callback into a view click handler that ignores the clicked view and always
 * passes the DWordSearch captured at construction.
 */
package com.zenlazo.learn.app.reading.detail

import android.view.View
import com.zenlazo.learn.app.dict.common.DWordSearch

internal class ReadingDetailWordClickAction(
    private val action: (DWordSearch) -> Unit,
    private val data: DWordSearch
) : (View) -> Unit {
    override fun invoke(view: View) {
        action(data)
    }
}
