/*
 * Gives the word detail screen one object for its outward actions: opening an example page,
 * playing an example voice, and opening another word in the inter sheet. Every navigation runs
 * from the held fragment.
 */
package com.zenlazo.learn.app.dict.detail

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navigateToExample
import com.zenlazo.learn.app.common.ext.navToDictWordInterSheet
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer

class DictWordDetailNavigator(
    val fragment: Fragment,
    val voiceDownloadViewModel: VoiceDownloadViewModel,
    val voicePlayer: VoicePlayer,
    val viewModel: DictWordDetailViewModel
) {
    fun openExample(exId: String) {
        fragment.navigateToExample(exId)
    }

    /**
     * id is passed as the helper's voice id and type as its flags.
     */
    fun playVoice(dWord: DWord, id: String, type: Int) {
        VoicePlaybackHelper.playExample(voicePlayer, id, type, voiceDownloadViewModel, dWord)
    }

    fun openWordDetail(dWord: DWord, isFullScreen: Boolean) {
        navToDictWordInterSheet(fragment, dWord, isFullScreen)
    }
}
