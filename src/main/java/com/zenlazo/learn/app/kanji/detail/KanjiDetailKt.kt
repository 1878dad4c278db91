package com.zenlazo.learn.app.kanji.detail

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import binder.KanjiDetailBinder
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.kanji.common.Kanji

/**
 * detailView is not used; the binder is built from this fragment and viewModel only.
 */
fun Fragment.createBinder(
    viewModel: KanjiDetailViewModel,
    detailView: KanjiDetailView
): KanjiDetailBinder {
    return KanjiDetailBinder(1, this, viewModel)
}

/**
 * Builds, wires and shows a snackbar on view for kanji, returning it so callers can dismiss it.
 */
fun Fragment.showSnackbar(view: FrameLayout, kanji: Kanji): Snackbar {
    val snackbar = Snackbar.g(view)
    snackbar.h(com.chad.library.adapter.base.c(2, this, kanji))
    snackbar.i()
    return snackbar
}
