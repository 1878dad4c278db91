/*
 * Handler for a choice in the recite-count balloon: it dismisses the balloon, then starts reciting
 * with the third value of moreNumList.
 */
package com.zenlazo.learn.app.word

import android.view.View
import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Lambda

internal class ReciteMoreLambda3(private val reciteNumBalloon: Balloon, private val fragment: WordFragment, private val moreNumList: List<Int>) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        reciteNumBalloon.dismiss()
        // moreNumList needs at least three elements, or this index throws.
        fragment.startRecite(moreNumList[2])
        return Unit
    }

}
