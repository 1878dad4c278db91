/*
 * Pins two pure functions of PlanDayCalculator: whole-day division that rounds up, and the ordered
 * page-size choices for a word count.
 */
package com.zenlazo.learn.app.word.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The plan-length and page-size rules that word plans (J4) rest on. */
class PlanDayCalculatorTest {

    @Test
    fun daysRoundUpAndZeroDivisorGivesZero() {
        assertEquals(3, PlanDayCalculator.divideRoundUp(7, 3))
        assertEquals(2, PlanDayCalculator.divideRoundUp(6, 3))
        // A divisor of 0 returns 0 instead of throwing.
        assertEquals(0, PlanDayCalculator.divideRoundUp(6, 0))
    }

    @Test
    fun pageSizesRunHighBandsFirstThenUpwardWithinEachBand() {
        // For 23 words, the count itself comes first, then the multiples of 5 below it in rising
        // order.
        assertEquals(listOf(23, 5, 10, 15, 20), PlanDayCalculator.getPageSizeOptions(23))
        assertEquals(
            listOf(130, 125, 60, 70, 80, 90, 100, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50),
            PlanDayCalculator.getPageSizeOptions(130)
        )
        // 500 and 900 give the same list, so the options stop growing at or below 500 words.
        assertEquals(PlanDayCalculator.getPageSizeOptions(500), PlanDayCalculator.getPageSizeOptions(900))
    }
}
