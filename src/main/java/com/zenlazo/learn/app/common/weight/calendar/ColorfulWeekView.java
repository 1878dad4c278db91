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
    public final void f() {
        mRadius = Math.min(q, p) / 5 * 2;
    }

    @Override
    public final void g(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + q / 2, p / 2, mRadius, h);
    }

    @Override
    public final void h(Canvas canvas, int x) {
        canvas.drawCircle(x + q / 2, p / 2, mRadius, this.i);
    }

    @Override
    public final void i(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        int mY = -p / 8;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + mY, k);
            canvas.drawText(calendar.getLunar(), cx, r + p / 10, e);
        } else {
            if (hasScheme){
                canvas.drawText(String.valueOf(calendar.getDay()), cx, r + mY,calendar.isCurrentDay() ? l : j);
                canvas.drawText(calendar.getLunar(), cx, r + p / 10, g);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, r + mY,calendar.isCurrentDay() ? l : b_3);
                canvas.drawText(calendar.getLunar(), cx, r + p / 10, d);
            }
        }
    }
}
