package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.ext.navigateToExample
import com.zenlazo.learn.app.common.ext.navigateToSearch
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper

/**
 * Sends example actions from the detail sheet to its navigation and voice playback, and plays
 * voices for the word given here.
 */
class DictWordExampleCallbacks(
    val fragment: DictWordDetailInterSheetFragment,
    val word: DWord
) : DictWordDetailExampleView.ExampleActionListener {
    override fun onExampleClick(exId: String) {
        fragment.navigateToExample(exId)
    }

    override fun onSearch(search: DWordSearch) {
        fragment.navigateToSearch(search)
    }

    /**
     * The id is passed as the playback path, and the sheet's player and download view model are
     * used for it.
     */
    override fun onPlayVoice(type: Int, id: String) {
        VoicePlaybackHelper.play(
            voicePlayer = fragment.player,
            path = id,
            type = type,
            viewModel = fragment.voiceDownloadViewModel,
            word = word
        )
    }
}
