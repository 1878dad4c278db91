/*
 * Runnable that reports the wheel's current selection by calling onSelect with the selected item
 * and PlanDayCalculator.divideRoundUp(initialIndex, item). It does nothing when onSelectedListener
 * is null.
 */
package com.zenlazo.learn.app.common.weight.picker

import com.zenlazo.learn.app.common.ext.WheelData
import com.zenlazo.learn.app.word.utils.PlanDayCalculator

class WheelSelectionNotifier(val wheelView: WordPlanWheelView) : Runnable {
    override fun run() {
        wheelView.onSelectedListener?.also {
            val currentItemPosition = wheelView.currentItemPosition
            // The listener must be a WheelData; any other type makes this cast throw.
            val tuplePair = it as WheelData
            val textProvider = tuplePair.onSelect
            val list = tuplePair.items
            textProvider.invoke(
                list[currentItemPosition],
                PlanDayCalculator.divideRoundUp(tuplePair.initialIndex, list[currentItemPosition])
            )
        }
    }
}
