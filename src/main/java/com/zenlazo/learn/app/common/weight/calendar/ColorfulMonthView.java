/*
 * Month page for the calendar view. Selected and scheme days get a filled circle centred in their
 * cell, and only the day number is drawn on top.
 */
package com.zenlazo.learn.app.common.weight.calendar;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class ColorfulMonthView extends MonthView {

    /**
     * 背景圆的半径
     */
    public int mRadius;

    public ColorfulMonthView(Context context) {
        super(context);
    }

    @Override
    public final void onPreviewHook() {
        // Integer division runs first: for cells 100 by 84, 84 / 5 = 16, times 2 gives a radius of
        // 32 rather than 33.6.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    /**
     * 画选中背景圆
     */
    @Override
    public final void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
    }

    /**
     * 画标记背景圆
     */
    @Override
    public final void onDrawScheme(Canvas canvas, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * 只画日期
     */
    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // x and y are the cell's top-left corner, so this is the horizontal centre of the cell.
        int cx = x + mItemWidth / 2;

        //日期y坐标
        float top = y + mTextBaseLine;
        // A scheme day always uses the scheme text paint; other days use the current-month or
        // other-month paint.
        if (hasScheme){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSchemeTextPaint);
        }else {
            if (calendar.isCurrentMonth()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mOtherMonthTextPaint);
            }
        }
    }
}
