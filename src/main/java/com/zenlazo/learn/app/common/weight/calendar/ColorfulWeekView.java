/*
 * Week row for the calendar view. Selected and scheme days get a filled circle, and each day
 * number sits above its lunar text. A week is one row, so the methods get only x, and vertical
 * positions come from the full item height.
 */
package com.zenlazo.learn.app.common.weight.calendar;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 周视图
 */
public class ColorfulWeekView extends WeekView {

    /**
     * 背景圆的半径
     */
    public int mRadius;

    public ColorfulWeekView(Context context) {
        super(context);
    }

    @Override
    public final void onPreviewHook() {
        // Same rule as the month view: two fifths of the shorter side, truncated after dividing by
        // 5.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    public final void onDrawSelected(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
    }

    @Override
    public final void onDrawScheme(Canvas canvas, int x) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The day number is lifted by an eighth of the cell height and the lunar text is dropped
        // by a tenth. With a height of 80 they sit at the base line minus 10 and plus 8.
        int mY = -mItemHeight / 8;
        // Selection takes precedence over scheme; when a day is not selected, today's number uses
        // the current-day paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + mY, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else {
            if (hasScheme){
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + mY,calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSchemeLunarTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + mY,calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mCurMonthLunarTextPaint);
            }
        }
    }
}
