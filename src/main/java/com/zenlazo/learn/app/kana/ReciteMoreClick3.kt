/*
 * Dismisses the recite-count balloon, then posts the third entry of moreNumList; the list needs at
 * least three elements or the click throws.
 */
package com.zenlazo.learn.app.kana

import android.view.View
import com.skydoves.balloon.Balloon

class ReciteMoreClick3(
    private val reciteNumBalloon: Balloon,
    private val fragment: KanaFragment,
    private val moreNumList: List<Int>
) : (View) -> Unit {

    override fun invoke(it: View) {
        reciteNumBalloon.dismiss()
        fragment.postReciteMore(moreNumList[2])
    }
}
