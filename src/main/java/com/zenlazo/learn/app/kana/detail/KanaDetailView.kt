/*
 * Builds the kana detail screen from an inflated layout and fills it from a Kana each time render
 * is called. The init block wires the collect, voice and handwriting buttons once. Each of those
 * handlers reads the kana and controller fields at click time, so it does nothing until render has
 * run and a controller has been set. render splits the kana's semicolon-separated source and
 * example strings into two source rows and a list of example views. Taps on these go through the
 * controller to kanji search or to the dictionary word sheet.
 */
package com.zenlazo.learn.app.kana.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2AnimationListener
import com.zenlazo.learn.app.common.weight.hwr.views.hideWithAnimation
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kanji.common.KanjiExample
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.databinding.LayoutKanaDetailBinding
import splitties.resources.styledColor
import textspan.appendColorText
import views.ViewUtils
import viewext.hide
import viewext.show

@SuppressLint("SetTextI18n")
class KanaDetailView(context: Context) {

    val binding: LayoutKanaDetailBinding =
        LayoutKanaDetailBinding.inflate(LayoutInflater.from(context))
    val root: NestedScrollView = binding.root
    /**
     * Assigned from outside; while it is null, the button handlers return early and taps on
     * sources and examples do nothing.
     */
    var controller: KanaDetailController? = null
    /**
     * Holds the last kana passed to render, which the init click handlers read when tapped.
     */
    private var kana: Kana? = null

    init {
        binding.textSourceTag.paint.isFakeBoldText = true
        binding.textExampleTag.paint.isFakeBoldText = true
        ViewUtils.setOnClick(binding.imageCollect) {
            val kana = kana ?: return@setOnClick
            val controller = controller ?: return@setOnClick
            // Blocks a second tap from firing a second collect or uncollect; nothing in this file
            // sets the button back to clickable.
            controller.detailView.binding.imageCollect.isClickable = false
            // A collect value of 1 means already collected, so the tap toggles: 1 calls unCollect
            // and any other value calls collect.
            if (kana.collect == 1) {
                controller.viewModel.unCollect(kana)
            } else {
                controller.viewModel.collect(kana)
            }
        }
        ViewUtils.setOnClick(binding.imageVoice) {
            val kana = kana ?: return@setOnClick
            controller ?: return@setOnClick
            // The controller check only gates the tap; the sound itself plays through
            // PhonicsVoicePlayer directly.
            PhonicsVoicePlayer.play(kana)
        }
        ViewUtils.setOnClick(binding.imageHwr) {
            kana ?: return@setOnClick
            controller?.handwritingView?.run {
                // Toggles the handwriting pad: a visible pad is hidden, and a hidden one slides up
                // over 300 ms with a listener attached to the pad.
                if (visibility == View.VISIBLE) hideWithAnimation()
                else {
                    YoYo.with(Techniques.SlideInUp)
                        .duration(300)
                        .withListener(HandwritingView2AnimationListener(this))
                        .playOn(this)
                }
            }
        }
    }

    fun render(kana: Kana) {
        this.kana = kana

        with(binding) {
            layoutContent.show()
            // Two hiragana get a fixed animation key instead of their romaji: づ uses "du" and ぢ
            // uses "di".
            kanaAnimHira.setData(
                when (kana.hiragana) {
                    "づ" -> "du"
                    "ぢ" -> "di"
                    else -> kana.romaji
                }
            )
            textRomaji.text = "罗马字：${kana.romaji}"

            imageCollect.isSelected = kana.collect == 1

            // source must split on ";" into exactly two parts, hiragana origin then katakana
            // origin, so "X;Y" fills both rows; any other count hides the whole source section.
            if (kana.source.isNullOrEmpty()) {
                layoutKanaSource.hide()
            } else {
                val source = kana.source!!.split(";")
                if (source.size == 2) {
                    layoutKanaSource.show()
                    textHiraSource.text = "「${kana.hiragana}」源自汉字「"
                    textHiraSource.appendColorText(
                        source[0],
                        layoutContent.context.getColor(R.color.color_etv_word_highlighted)
                    )
                    textHiraSource.append("」的草书")
                    textHiraSource.setCompoundDrawables(
                        null, null,
                        layoutContent.context.getDrawable(R.drawable.vector_arrow_link)?.apply {
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        },
                        null
                    )
                    ViewUtils.setOnClick(textHiraSource) {
                        controller?.searchKanji(
                            if (kana.hiragana == "ん") "無" else source[0]
                        )
                    }
                    textKataSource.text = "「${kana.katakana}」源自汉字「"
                    textKataSource.appendColorText(
                        source[1],
                        layoutContent.context.getColor(R.color.color_etv_word_highlighted)
                    )
                    textKataSource.append("」的部分")
                    textKataSource.setCompoundDrawables(
                        null, null,
                        layoutContent.context.getDrawable(R.drawable.vector_arrow_link)?.apply {
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        },
                        null
                    )
                    ViewUtils.setOnClick(textKataSource) {
                        controller?.searchKanji(
                            if (kana.hiragana == "ん") "爾" else source[1]
                        )
                    }
                } else {
                    layoutKanaSource.hide()
                }
            }

            // example holds ";"-separated entries of two comma-separated fields, and entries
            // without exactly one comma are skipped. Each field is passed both with hyphens
            // removed and unchanged, so "a-b,c-d" gives "ab", "a-b", "cd" and "c-d".
            val examples = mutableListOf<KanjiExample>()
            if (!kana.example.isNullOrEmpty()) {
                kana.example!!.split(";").forEach {
                    val pair = it.split(",")
                    if (pair.size == 2) {
                        examples.add(
                            KanjiExample(
                                pair[0].replace("-", ""),
                                pair[0],
                                pair[1].replace("-", ""),
                                pair[1],
                                false
                            )
                        )
                    }
                }
            }

            if (examples.isEmpty()) {
                layoutExample.hide()
                flowExample.hide()
            } else {
                layoutExample.show()
                flowExample.show()
                // Clears the views from a previous render so that rendering again does not
                // duplicate the examples.
                flowExample.removeAllViews()
                examples.forEach { example ->
                    val view = LayoutInflater.from(layoutContent.context)
                        .inflate(R.layout.item_kana_example, flowExample, false)
                    // The cast throws if the root of item_kana_example is not a KanaExampleView.
                    view as KanaExampleView
                    view.setExamples(example.sword, example.skana, kana.hiragana, kana.katakana)
                    ViewUtils.setOnClick(view) {
                        controller?.navigator?.navToDictWordDetailSheet(DWordSearch(example.word))
                    }
                    flowExample.addView(view)
                }
            }
        }
    }
}
