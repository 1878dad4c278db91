/*
 * Converts the text between the view model's chosen scripts, puts the result at the front of the
 * in-memory history and posts both the result and the history to observers.
 */
package com.zenlazo.learn.app.kana.transform

import android.text.TextUtils
import com.zenlazo.learn.app.common.utils.KakaJpUtils

internal class TransformAction(
    private val text: String,
    private val viewModel: KanaTransformViewModel,
) : () -> Unit {

    override fun invoke() {

        val src = text
        // Because dst starts as the input, empty input, an empty script name or an unhandled pair
        // such as hiragana to hiragana leaves the text unchanged.
        var dst = text
        val from = viewModel.fromScript
        val to = viewModel.toScript

        if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            when (from) {
                "hiragana" -> { //FROM HIRAGANA

                    when (to) {
                        "romaji" -> {
                            // Romaji is built from katakana, so the hiragana is converted to
                            // katakana first.
                            dst = KakaJpUtils.toRomaji(KakaJpUtils.toKatakana(src))
                        }

                        "katakana" -> {
                            dst = KakaJpUtils.toKatakana(src)
                        }
                    }

                }

                "katakana" -> { //FROM KATAKANA

                    when (to) {
                        "romaji" -> {
                            dst = KakaJpUtils.toRomaji(KakaJpUtils.toKatakana(src))
                        }

                        "hiragana" -> {
                            dst = KakaJpUtils.toHiragana(src)
                        }
                    }

                }
            }
        }

        val transform =
            KanaTransform(viewModel.fromScript, viewModel.toScript, text, dst)

        // newest entry first, at most 20 entries kept
        viewModel.history.value?.run {
            // For example, at size 20 the last entry is removed, and adding the new one brings the
            // size back to 20.
            if (size >= 20) {
                remove(get(size - 1))
            }
            add(0, transform)
        }

        viewModel.transformed.postValue(transform)
        // Posting the same list again is what notifies history observers, because the list was
        // changed in place.
        viewModel.history.postValue(viewModel.history.value)
    }

}
