package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView
import com.zenlazo.learn.app.word.utils.PlanDayCalculator
import splitties.resources.styledColor

// Moved out of CustomViewExt.kt: the word-plan wheel set-up, which needs the word plan's picker.
/**
 * 配置时间选择器（日）
 */
fun WordPlanWheelView.setupWheelView(
    dayCount: Int,
    learnedDay: Int,
    selectedDay: Int,
    onItemSelectListener: (Int, Int) -> Unit
) {
    val timeList = PlanDayCalculator.getPageSizeOptions(dayCount)
    // sort() works in place, so baseDayList and timeList are the same list, now in ascending
    // order.
    val baseDayList = timeList.apply { sort() }

    // 1. 基础样式配置
    lineSpaceMultiplier = 3.0f
    setPadding(-1)
    setTextSize(17f)

    val testLabelColor = context.styledColor(R.attr.windowLightColor)
    val testNumColor = context.styledColor(R.attr.indicatorColor)
    labelColor = testLabelColor
    numColor = testNumColor
    labelPaint.color = testLabelColor
    numPaint.color = testNumColor


    // 2. 分割线、偏移与循环配置
    dividerConfig = WordPlanWheelView.DividerConfig()
    offset = 4
    isCycleDisable = true

    // 3. 构建显示文本
    val remainingWord = dayCount - learnedDay
    // One label per step, built from remainingWord = dayCount - learnedDay. For example, 100 - 30
    // gives 70 words divided by each step.
    val wordCountList = ArrayList<String>()
    baseDayList.forEach { stepDays ->
        wordCountList.add(PlanDayCalculator.divideRoundUp(remainingWord, stepDays).toString())
    }
    // Items and labels are parallel lists: label i belongs to day step i.
    setItems(baseDayList, wordCountList)

    // indexOf runs on the sorted list, matching setItems order. An unknown selectedDay leaves the
    // wheel's default selection.
    if (baseDayList.contains(selectedDay)) {
        setSelectedIndex(baseDayList.indexOf(selectedDay))
    }

    // 4. 选中事件监听
    setOnItemSelectListener(WheelData(onItemSelectListener, baseDayList, dayCount))
}
