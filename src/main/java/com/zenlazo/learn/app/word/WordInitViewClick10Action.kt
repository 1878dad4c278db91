/*
 * Starts new-word study from the home page's statistics snapshot, but only when today's recite and
 * review lists are both empty and unlearned words remain; otherwise it shows a completion toast.
 * The fragment turns the unlearned count into study-size options. With a single option, reciting
 * starts at once. With two or three, each option becomes a button in a balloon anchored above the
 * continue button. Each button is wired to a ReciteMoreLambda that holds the balloon, the fragment
 * and the option list.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import views.ViewUtils
import splitties.resources.styledColor

class WordInitViewClick10Action(
    private val fragment: WordFragment
) : () -> Unit {
    override fun invoke() {
        // The snapshot is read once; when it is null the whole action does nothing, not even the
        // toast.
        val statisticData = fragment.wordViewModel.wordTuple.value
        statisticData?.let { it2 ->
            if (it2.todayReciteList.isEmpty() && it2.todayReviewList.isEmpty() && it2.notLearnList.isNotEmpty()) {
                val notLearnList = it2.notLearnList
                val dropDownList = fragment.buildDropDownOptions(notLearnList.size)

                // This else branch needs at least two options, because indexes 0 and 1 are read
                // below without a size check.
                if (dropDownList.size == 1) {
                    // 只有一个选项，直接学习
                    fragment.startRecite(dropDownList[0])
                } else {
                    // 需要选择背单词题目数量
                    val builder = Balloon.Builder(fragment.requireContext())
                    builder.setLayout(R.layout.layout_balloon_recite)
                    builder.setArrowSize(10)
                    builder.setArrowOrientation(ArrowOrientation.BOTTOM)
                    builder.setWidthRatio(0.5f)
                    builder.setIsVisibleArrow(true)
                    builder.setIsVisibleOverlay(false)
                    builder.setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                    // Requires the fragment to be attached, since context!! throws when it is
                    // null; the background comes from the theme's colorSurfacePrimary attribute.
                    builder.setBackgroundColor(fragment.context!!.styledColor(com.zenlazo.learn.R.attr.colorSurfacePrimary))
                    builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    // Binding the balloon to the view lifecycle lets the library dismiss it when
                    // the fragment's view is destroyed.
                    builder.setLifecycleOwner(fragment.viewLifecycleOwner)
                    val balloon = builder.build()
                    val view = balloon.getContentView()
                    val buttonMore1 = view.findViewById<ColorButton>(R.id.buttonRecite1)
                    val buttonMore2 = view.findViewById<ColorButton>(R.id.buttonRecite2)
                    val buttonMore3 = view.findViewById<ColorButton>(R.id.buttonRecite3)
                    // Each label is the option count followed by 个; an option of 10 reads "10个".
                    buttonMore1.text = "${dropDownList[0]}个"
                    buttonMore2.text = "${dropDownList[1]}个"
                    ViewUtils.setOnClick(
                        buttonMore1, ReciteMoreLambda1(
                            balloon, fragment, dropDownList
                        )
                    )
                    ViewUtils.setOnClick(
                        buttonMore2,
                        ReciteMoreLambda2(balloon, fragment, dropDownList)
                    )

                    // The third button is shown and wired only for three options; with two it
                    // keeps the visibility the layout gives it.
                    if (dropDownList.size == 3) {
                        ViewUtils.show(buttonMore3)
                        buttonMore3.text = "${dropDownList[2]}个"
                        ViewUtils.setOnClick(
                            buttonMore3,
                            ReciteMoreLambda3(balloon, fragment, dropDownList)
                        )
                    }
                    fragment.binding.buttonReciteContinue.showAlignTop(balloon)
                }
            } else {
                // Reached when today still has words to recite or review, or when no unlearned
                // words remain.
                fragment.showFragmentToast("全部新词学习已完成！")
            }
        }
    }
}
