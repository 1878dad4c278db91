package com.zenlazo.learn.app.word

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Click handler that passes the blank-read lists to checkReviewData; null wordTuple leaves both
 * lists null.
 */
internal class InitViewLambda23(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        WordFragment.checkReviewData(
            fragment.viewModel.wordTuple.value?.blankReadTotalReviewList,
            fragment,
            12,
            fragment.viewModel.wordTuple.value?.blankReadReviewList,
            2048
        )
        return Unit
    }

}
