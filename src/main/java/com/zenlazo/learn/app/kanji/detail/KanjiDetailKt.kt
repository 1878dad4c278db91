/*
 * Two Fragment helpers for the kanji detail screen: one builds a KanjiDetailBinder from this
 * fragment and its view model, the other shows a long snackbar confirming a collect.
 */
package com.zenlazo.learn.app.kanji.detail

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.observe.KanjiDetailBinder
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.navToKanjiCollectSheet
import com.zenlazo.learn.app.kanji.common.Kanji

fun Fragment.createBinder(
    viewModel: KanjiDetailViewModel,
    detailView: KanjiDetailView
): KanjiDetailBinder {
    return KanjiDetailBinder(1, this, viewModel)
}

fun Fragment.showSnackbar(view: FrameLayout, kanji: Kanji): Snackbar {
    val snackbar = Snackbar.make(view, "收藏成功", Snackbar.LENGTH_LONG)
    // The action reopens the collect sheet for the same kanji so the saved choice can be changed.
    snackbar.setAction("修改") { navToKanjiCollectSheet(kanji) }
    snackbar.show()
    return snackbar
}
