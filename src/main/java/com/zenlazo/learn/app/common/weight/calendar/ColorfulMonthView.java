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
    public final void g() {
        mRadius = Math.min(q, p) / 5 * 2;
    }

    /**
     * 画选中背景圆
     */
    @Override
    public final void h(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + q / 2, y + p / 2, mRadius, h);
    }

    /**
     * 画标记背景圆
     */
    @Override
    public final void i(Canvas canvas, int x, int y) {
        canvas.drawCircle(x + q / 2, y + p / 2, mRadius, this.i);
    }

    /**
     * 只画日期
     */
    @Override
    public final void j(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;

        //日期y坐标
        float top = y + r;
        if (hasScheme){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, j);
        }else {
            if (calendar.isCurrentMonth()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, b_3);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, c);
            }
        }
    }
}
