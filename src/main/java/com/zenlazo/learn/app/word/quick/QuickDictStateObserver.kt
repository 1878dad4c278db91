package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import com.zenlazo.learn.common.ext.handleState
import state.AnimState

class QuickDictStateObserver(val _ui: WordQuickVoiceFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A value that is not an AnimState throws ClassCastException.
        t as AnimState
        t.handleState({ _ui.onDictStateSuccess() }) { _ui.onDictStateError() }
    }
}
