/*
 * Calendar view that keeps every touch for itself. Intercepting all events stops child pages from
 * selecting days or paging, and each event is reported as a click instead.
 */
package com.zenlazo.learn.app.common.weight.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarView;

public class MyCalendarView extends CalendarView {

    public MyCalendarView(@NonNull Context context) {
        super(context);
    }

    public MyCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for each event of a gesture, down and up alike, so a click listener can fire more
        // than once per tap.
        return super.performClick();
    }
}
