/*
 * Dismisses the recite-count balloon, then posts the first entry of moreNumList to the fragment;
 * an empty list throws on click.
 */
package com.zenlazo.learn.app.kana

import android.view.View
import com.skydoves.balloon.Balloon

class ReciteMoreClick1(
    private val reciteNumBalloon: Balloon,
    private val fragment: KanaFragment,
    private val moreNumList: List<Int>
) : (View) -> Unit {

    override fun invoke(it: View) {
        reciteNumBalloon.dismiss()
        fragment.postReciteMore(moreNumList[0])
    }
}
