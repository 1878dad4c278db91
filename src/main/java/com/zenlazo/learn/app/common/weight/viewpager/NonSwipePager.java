/*
 * A ViewPager that neither intercepts nor handles touch events itself, so a drag never moves it
 * between pages.
 */
package com.zenlazo.learn.app.common.weight.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * <pre>
 * 说明：禁止左右滑的 ViewPager
 * </pre>
 */
public class NonSwipePager extends ViewPager {
    public NonSwipePager(@NonNull Context context) {
        super(context);
    }

    public NonSwipePager(@NonNull Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Returning false leaves the gesture unhandled, so the pager never scrolls on its own; final
     * stops a subclass from turning swiping back on.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Never intercepting lets touches still reach the views inside each page.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
