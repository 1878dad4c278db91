/*
 * Offers a batch size for starting new items. It does so only when today's recite and review lists
 * are both empty and notLearnList has entries; otherwise a toast says everything is done. The
 * sizes come from the size of notLearnList. A single size goes straight to postReciteMore. Two or
 * three sizes fill buttons in a balloon shown above buttonReciteContinue, and each button is wired
 * to ReciteMoreClick1, 2 or 3 along with the balloon and the whole list. If kanaTuple has no
 * value, nothing runs beyond clearing dataStale.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignTop
import com.skydoves.balloon.BalloonAnimation
import views.ViewUtils
import splitties.resources.styledColor

internal class KanaInitViewAction6(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        // Cleared first, before the null check on kanaTuple, so it is reset on every invocation.
        fragment.dataStale = false
        fragment.kanaViewModel.kanaTuple.value?.let { tuple ->
            if (tuple.todayReciteList.isEmpty() && tuple.todayReviewList.isEmpty() && tuple.notLearnList.isNotEmpty()) {// 无复习计划，可以继续新学
                val notReviewList = tuple.notLearnList
                // 可选的学习数量：不超过5个时只有一个选项，否则为5个和全部，或5个、15个和最多25个
                val targetNumList = ArrayList<Int>()
                val size = notReviewList.size
                // Examples: size 3 gives [3], size 10 gives [5, 10], size 20 gives [5, 15, 20],
                // and size 40 gives [5, 15, 25]. Size is never 0 here.
                if (size <= 5) {
                    targetNumList.add(size)
                } else if (size in 6..15) {
                    targetNumList.add(5)
                    targetNumList.add(size)
                } else {
                    targetNumList.add(5)
                    targetNumList.add(15)
                    targetNumList.add(if (size > 25) 25 else size)
                }
                if (targetNumList.size == 1) {//直接学习，不用弹键
                    fragment.postReciteMore(targetNumList[0])
                } else {
                    val builder = Balloon.Builder(fragment.requireContext())
                    builder.setLayout(R.layout.layout_balloon_recite)
                    builder.setArrowSize(10)
                    builder.setArrowOrientation(ArrowOrientation.BOTTOM)
                    builder.setWidthRatio(0.5f)
                    builder.setIsVisibleArrow(true)
                    builder.setIsVisibleOverlay(false)
                    builder.setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                    builder.setBackgroundColor(fragment.context!!.styledColor(R.attr.colorSurfacePrimary))
                    builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    // Binding the balloon to the view lifecycle lets the library dismiss it when
                    // the fragment's view is destroyed.
                    builder.setLifecycleOwner(fragment.viewLifecycleOwner)
                    val balloon = builder.build()
                    val balloonView = balloon.getContentView()
                    val reciteBtn1 = balloonView.findViewById<ColorButton>(R.id.buttonRecite1)
                    val reciteBtn2 = balloonView.findViewById<ColorButton>(R.id.buttonRecite2)
                    val reciteBtn3 = balloonView.findViewById<ColorButton>(R.id.buttonRecite3)

                    // This branch always holds two or three sizes, so buttons 1 and 2 are always
                    // set, and button 3 only when there are three.
                    reciteBtn1.text = "${targetNumList[0]}个"
                    reciteBtn2.text = "${targetNumList[1]}个"
                    ViewUtils.setOnClick(reciteBtn1, ReciteMoreClick1(balloon, fragment, targetNumList))
                    ViewUtils.setOnClick(reciteBtn2, ReciteMoreClick2(balloon, fragment, targetNumList))
                    if (targetNumList.size == 3) {
                        ViewUtils.show(reciteBtn3)
                        reciteBtn3.text = "${targetNumList[2]}个"
                        ViewUtils.setOnClick(reciteBtn3, ReciteMoreClick3(balloon, fragment, targetNumList))
                    }
                    fragment.binding!!.buttonReciteContinue.showAlignTop(balloon)
                }
            } else {//全部完成了
                fragment.showFragmentToast("全部五十音学习已完成！")
            }
        }
    }
}
