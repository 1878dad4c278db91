/*
 * Forwards example view actions to the DictWordDetailView's listener and gates example opening and
 * word search on view.editable. With no listener, events are dropped.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.dict.common.DWordSearch

class DictWordDetailViewCallbacks(private val view: DictWordDetailView):DictWordDetailExampleView.ExampleActionListener {
    override fun onExampleLongClick(exId: String) {
        if (view.editable) {
            view.listener?.openExample(exId)
        }
    }

    override fun onWordSearch(search: DWordSearch) {
        if (view.editable) {
            view.listener?.let { it.fragment.navToDictWordDetailSheet(search) }
        }
        }

    /**
     * Needs view.word; a null id is sent on as an empty string.
     */
    override fun playSound(type: Int, id: String?) {
        view.word?.let {
            view.listener?.playVoice(it, id.orEmpty(), type)
        }
    }
}
