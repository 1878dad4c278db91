package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView

/**
 * onSelect gets the chosen item and the days it gives; initialIndex carries the total the days are
 * counted from (WheelViewExt passes the plan's count).
 */
class WheelData(
    val onSelect: (Int, Int) -> Unit,
    val items: ArrayList<Int>,
    val initialIndex: Int
) : WordPlanWheelView.WheelSelectionListener
