package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView

/**
 * initialIndex should be a valid position in items. onSelect is untyped.
 */
class WheelData(
    val onSelect: Function2<*, *, *>,
    val items: ArrayList<Any>,
    val initialIndex: Int
) : WordPlanWheelView.WheelSelectionListener
