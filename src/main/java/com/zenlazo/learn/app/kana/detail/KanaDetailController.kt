/*
 * Bundles the collaborators that KanaDetailView reaches through its controller field, and turns a
 * tapped source kanji into navigation to that kanji's detail screen.
 */
package com.zenlazo.learn.app.kana.detail

import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer

class KanaDetailController(
    val voicePlayer: PhonicsVoicePlayer,
    val navigator: BaseVbFragment<*, *>,
    val detailView: KanaDetailView,
    val viewModel: KanaViewModel,
    val handwritingView: HandwritingView2
) {
    fun searchKanji(kanji: String) {
        // Navigation runs through the hosting fragment that is held as navigator.
        navigator.navToKanjiDetail(KanjiSearch(kanji, ""), 0)
    }
}
