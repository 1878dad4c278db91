/*
 * Handles example view actions for the inter sheet fragment with no editable check: long clicks
 * open the example, searches open a detail sheet, and sound plays via the fragment's player.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.ext.navigateToExample
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper

class DictWordExampleCallbacks(
    val fragment: DictWordDetailInterSheetFragment,
    val word: DWord
) : DictWordDetailExampleView.ExampleActionListener {
    override fun onExampleLongClick(exId: String) {
        fragment.navigateToExample(exId)
    }

    override fun onWordSearch(search: DWordSearch) {
        fragment.navToDictWordDetailSheet(search)
    }

    /**
     * fragment.mViewModel acts as the download view model, a null id becomes empty, and the
     * constructor's word goes with every play.
     */
    override fun playSound(type: Int, id: String?) {
        VoicePlaybackHelper.playExample(
            player = fragment.player,
            voiceId = id.orEmpty(),
            flags = type,
            voiceDownloadViewModel = fragment.mViewModel,
            word = word
        )
    }
}
