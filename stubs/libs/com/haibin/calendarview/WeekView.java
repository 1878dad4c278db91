// Stand-in for the CalendarView library (com.haibin), which the registry does not serve: only the
// members the app calls or overrides.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One week (Sunday first), the one holding the selected day; subclasses draw each cell. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract void onDrawSelected(Canvas canvas, Calendar calendar, int x);

    /** Draws the scheme mark (in mSchemePaint) in the cell at x. */
    protected abstract void onDrawScheme(Canvas canvas, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) {
            return;
        }
        measureCells(1);
        Calendar selected = calendarView.getSelectedCalendar();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == selected.getMonth());
            int x = i * mItemWidth;
            boolean isSelected = isSelected(day);
            boolean hasScheme = schemeOf(day) != null;
            if (isSelected) {
                onDrawSelected(canvas, day, x);
            } else if (hasScheme) {
                onDrawScheme(canvas, x);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}
