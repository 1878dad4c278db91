/*
 * Routes each LiveData value to its owner by kind: 0 binds a reading list state into
 * ReadingFragment's adapter and refresh views, 1 shows a message string and any other kind shows
 * an error string.
 */
package com.zenlazo.learn.app.reading

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.app.reading.common.Reading
import errors.ErrorReceiver
import app.ui.state.ListDataUiState
import message.MessageReceiver

class ReadingObserver(private val owner: Any, private val kind: Int) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (kind) {
            // The owner and the value are cast by kind, so the owner's type must match kind. For
            // example, kind 0 with a non-ReadingFragment owner throws ClassCastException.
            0 -> (owner as ReadingFragment).apply {
                val data = t as ListDataUiState<Reading>
                LogUtil.log("readingDataState 收到值")
                bindResult(data, readingAdapter, loadsir, binding.recycler, binding.swipeRefresh)
            }
            1 -> (owner as MessageReceiver).apply {
                showMessage(t as String)
            }
            else -> (owner as ErrorReceiver).apply {
                showError(t as String)
            }
        }
    }

}
