// Stand-in for the CalendarView library (com.haibin), which the registry does not serve: only the
// members the app calls or overrides.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/** A month as 6 weeks of 7 days, Sunday first; subclasses draw each cell. */
public abstract class MonthView extends BaseView {

    /**
     * Weeks always start on Sunday in this stub, while the library also lets a week start on
     * Monday or Saturday.
     */
    public MonthView(Context context) {
        super(context);
    }

    /** Draws the mark of the selected day in the cell at x, y. */
    protected abstract void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the scheme mark (in mSchemePaint) in the cell at x, y. */
    protected abstract void onDrawScheme(Canvas canvas, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) {
            return;
        }
        measureCells(6);
        for (int i = 0; i < 42; i++) {
            Calendar day = dayAt(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean selected = isSelected(day);
            boolean hasScheme = schemeOf(day) != null;
            if (selected) {
                onDrawSelected(canvas, day, x, y);
            } else if (hasScheme) {
                onDrawScheme(canvas, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    /** The day in cell index (0 to 41) of the month on show. */
    Calendar dayAt(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendarView.shownYear, calendarView.shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, index - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        day.setCurrentMonth(day.getMonth() == calendarView.shownMonth);
        return day;
    }

    /** A tap on a day of the month on show selects it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && calendarView != null && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min((int) event.getX() / mItemWidth, 6);
            int row = Math.min((int) event.getY() / mItemHeight, 5);
            Calendar day = dayAt(row * 7 + column);
            if (day.isCurrentMonth()) {
                calendarView.select(day);
            }
        }
        return true;
    }
}
