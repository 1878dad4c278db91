/*
 * Static helpers for study-plan arithmetic: ceiling division, a date string some days from today,
 * and a recursive list of size choices. The methods share no state and can be called in any order.
 */
package com.zenlazo.learn.app.word.utils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class PlanDayCalculator {
    /**
     * For positive inputs the remainder check rounds up, so 7 and 2 give quotient 3, remainder 1,
     * result 4; a zero divisor yields 0 instead of throwing.
     */
    public static int divideRoundUp(int dividend, int divisor) {
        if (divisor == 0) {
            return 0;
        }
        int quotient = dividend / divisor;
        return dividend % divisor != 0 ? quotient + 1 : quotient;
    }

    public static String formatDateOffset(int days) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Calendar instance = Calendar.getInstance();
        // Field 5 is Calendar.DATE, so the offset moves whole days and may be negative to go back.
        instance.add(5, days);
        return simpleDateFormat.format(instance.getTime());
    }

    /**
     * Builds the selectable sizes up to {@code max}: steps of 25 above 100,
     * steps of 10 between 50 and 100 and steps of 5 up to 50.
     */
    @NonNull
    public static ArrayList<Integer> getPageSizeOptions(int max) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Any max above 500 gives exactly the list for 500, without max itself.
        if (max > 500) {
            arrayList.addAll(getPageSizeOptions(500));
        }
        // Each band adds max unless it is the band's top, then its own steps, then recurses into
        // the band below, so 130 yields 130, 125, then 60 to 100, then 5 to 50.
        if (max > 100 && max <= 500) {
            if (max < 500) {
                arrayList.add(Integer.valueOf(max));
            }
            int steps = (max - 100) / 25;
            for (int step = 1; step <= steps; step++) {
                arrayList.add(Integer.valueOf((step * 25) + 100));
            }
            arrayList.addAll(getPageSizeOptions(100));
        }
        if (max > 50 && max <= 100) {
            if (max < 100) {
                arrayList.add(Integer.valueOf(max));
            }
            int steps = (max - 50) / 10;
            for (int step = 1; step <= steps; step++) {
                arrayList.add(Integer.valueOf((step * 10) + 50));
            }
            arrayList.addAll(getPageSizeOptions(50));
        }
        if (max <= 50) {
            // Below 50, max is added only when it is not a multiple of 5, since the loop already
            // adds those.
            if (max < 50 && max % 5 != 0) {
                arrayList.add(Integer.valueOf(max));
            }
            int steps = max / 5;
            for (int step = 1; step <= steps; step++) {
                arrayList.add(Integer.valueOf(step * 5));
            }
        }
        return arrayList;
    }
}
