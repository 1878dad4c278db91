/*
 * Click handler that ignores the clicked view and hands checkData a WordCheckReviewDataAction
 * built from the tuple's reserveOne lists and fixed integers.
 */
package com.zenlazo.learn.app.word

import android.view.View
import kotlin.jvm.internal.Lambda

internal class InitViewLambda25(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        // A null tuple passes both lists as null.
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.reserveOneReviewList,
            fragment,
            6,
            fragment.wordViewModel.wordTuple.value?.reserveOneTotalReviewList,
            32
        ))
        return Unit
    }

}
