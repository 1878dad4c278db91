/*
 * Click handler that ignores the clicked view, builds a WordCheckReviewDataAction from the current
 * word tuple's wordCheck lists and fixed integers, and hands it to checkData.
 */
package com.zenlazo.learn.app.word

import android.view.View
import kotlin.jvm.internal.Lambda

internal class InitViewLambda24(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        // A null tuple passes both lists as null.
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.wordCheckReviewList,
            fragment,
            13,
            fragment.wordViewModel.wordTuple.value?.wordCheckTotalReviewList,
            4096
        ))
        return Unit
    }

}
