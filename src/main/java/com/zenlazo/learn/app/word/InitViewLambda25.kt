package com.zenlazo.learn.app.word

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Click handler that passes the reserveOne lists to checkReviewData; null wordTuple leaves both
 * lists null.
 */
internal class InitViewLambda25(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        WordFragment.checkReviewData(
            fragment.viewModel.wordTuple.value?.reserveOneTotalReviewList,
            fragment,
            6,
            fragment.viewModel.wordTuple.value?.reserveOneReviewList,
            32
        )
        return Unit
    }

}
