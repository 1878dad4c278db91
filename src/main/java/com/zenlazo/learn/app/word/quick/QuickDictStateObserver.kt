/*
 * Casts each emitted value to AnimState and passes it to handleState along with play-voice and
 * retry callbacks built on the same fragment.
 */
package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import com.zenlazo.learn.common.ext.handleState
import app.ui.state.AnimState

class QuickDictStateObserver(val _ui: WordQuickVoiceFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        t as AnimState
        handleState(t, WordQuickVoiceFragment.QuickPlayVoiceCallback(_ui), WordQuickVoiceFragment.QuickRetryCallback(_ui))
    }
}
