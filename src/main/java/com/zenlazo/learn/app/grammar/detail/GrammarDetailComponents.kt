package com.zenlazo.learn.app.grammar.detail

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.weight.hwr.views.completed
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
 * detailView is accepted but not passed into the components.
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
 * Builds a snackbar over the given view, with the content from completed for this fragment and
 * grammar, and returns it after calling i.
 */
fun Fragment.createSnackbar(view: FrameLayout, grammar: Grammar?): Snackbar {
    val grammarSnackbar = Snackbar.g(view)
    grammarSnackbar.h(completed(1, this, grammar))
    grammarSnackbar.i()
    return grammarSnackbar
}
