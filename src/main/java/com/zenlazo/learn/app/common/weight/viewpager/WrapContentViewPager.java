/*
 * A ViewPager whose height is taken from a separately assigned LinearLayout. Each measure pass
 * measures that layout at the pager's width with no height limit and then sizes the pager exactly
 * to the result. Until contentLayout is set, the pager measures like a plain ViewPager.
 */
package com.zenlazo.learn.app.common.weight.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * <pre>
 * 说明：高度跟随 contentLayout 测量高度的 ViewPager
 * </pre>
 */
public class WrapContentViewPager extends ViewPager {

    /**
     * Read only during measurement, so assigning it has no visible effect until the next layout
     * pass, for example after requestLayout.
     */
    public LinearLayout contentLayout;

    public WrapContentViewPager(@NonNull Context context) {
        super(context);
    }

    public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentLayout == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int childWidthMeasureSpec = widthMeasureSpec;
        // UNSPECIFIED lets the layout report its full natural height: 480 px of content becomes a
        // 480 px EXACTLY spec for the pager.
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        contentLayout.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        int h = contentLayout.getMeasuredHeight();
        if (h <= 0) {
            h = 0;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
