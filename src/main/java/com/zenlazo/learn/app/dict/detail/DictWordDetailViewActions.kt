/*
 * Routes example view events to the owning DictWordDetailView's listener. Opening an example and
 * searching a word go through only while the view is editable, and sound plays only once the view
 * has a word.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.dict.common.DWordSearch

class DictWordDetailViewActions(
    private val view: DictWordDetailView
) : DictWordDetailExampleView.ExampleActionListener {
    override fun onExampleLongClick(exId: String) {
        if (view.editable) {
            view.listener?.openExample(exId)
        }
    }

    override fun onWordSearch(search: DWordSearch) {
        if (view.editable) {
            view.listener?.let {
                it.fragment.navToDictWordDetailSheet(search)
            }
        }
    }

    override fun playSound(type: Int, id: String?) {
        view.word?.let {
            view.listener?.playVoice(it, id.orEmpty(), type)
        }
    }
}
