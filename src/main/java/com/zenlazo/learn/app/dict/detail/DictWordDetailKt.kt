package com.zenlazo.learn.app.dict.detail

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer

/**
 * Takes the same arguments in the same order as the DictWordDetailNavigator constructor.
 */
fun createNavigator(
    fragment: Fragment,
    voiceDownloadViewModel: VoiceDownloadViewModel,
    player: VoicePlayer,
    mViewModel: DictWordDetailViewModel
): DictWordDetailNavigator {
    return DictWordDetailNavigator(fragment, voiceDownloadViewModel, player, mViewModel)
}

/**
 * Returns the Snackbar built from this view, after the calls below have been applied to it.
 */
fun Fragment.showCollectSnackbar(view: View, state: CollectUiState2): Snackbar {
    // The action of the minified build (a merged app lambda) is not known; the public calls
    // make the bar over view and show it.
    return Snackbar.make(view, "收藏成功", Snackbar.LENGTH_SHORT).apply {
        show()
    }
}
