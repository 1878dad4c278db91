/*
 * Groups the grammar detail screen's collaborators into one holder, and builds the success
 * snackbar whose action opens the collect sheet.
 */
package com.zenlazo.learn.app.grammar.detail

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.navToGrammarCollectSheet
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.grammar.common.Grammar

class GrammarDetailComponents(
    val fragment: Fragment?,
    val voicePlayer: VoicePlayer,
    val voiceDownloadViewModel: VoiceDownloadViewModel,
    val grammarDetailViewModel: GrammarDetailViewModel
)

/**
 * Reorders its arguments to fit the holder's constructor, with the player before the voice
 * download view model and the detail view model last.
 */
fun createComponents(
    fragment: Fragment?,
    mViewModel: GrammarDetailViewModel,
    detailView: GrammarDetailView,
    voiceDownloadViewModel: VoiceDownloadViewModel,
    player: VoicePlayer
) = GrammarDetailComponents(
    fragment, player, voiceDownloadViewModel, mViewModel
)

/**
 * Builds a snackbar over the given view whose action opens the collect sheet for the grammar, and
 * returns it after showing it.
 */
fun Fragment.createSnackbar(view: FrameLayout, grammar: Grammar?): Snackbar {
    val grammarSnackbar = Snackbar.make(view, "收藏成功", Snackbar.LENGTH_LONG)
    /**
     * With a null grammar the action is still shown, but tapping it opens nothing.
     */
    grammarSnackbar.setAction("修改") { grammar?.let { navToGrammarCollectSheet(it) } }
    grammarSnackbar.show()
    /**
     * The snackbar is returned after show(), so the caller keeps a handle for dismissing it early.
     */
    return grammarSnackbar
}
