package com.zenlazo.learn.app.word

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Click handler that passes the word-check lists to checkReviewData; null wordTuple leaves both
 * lists null.
 */
internal class InitViewLambda24(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        WordFragment.checkReviewData(
            fragment.viewModel.wordTuple.value?.wordCheckTotalReviewList,
            fragment,
            13,
            fragment.viewModel.wordTuple.value?.wordCheckReviewList,
            4096
        )
        return Unit
    }

}
