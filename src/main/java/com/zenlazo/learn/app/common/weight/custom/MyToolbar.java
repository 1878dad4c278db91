/*
 * Toolbar that shows its title in its own centered TextView added as a child. The initial title
 * comes from a styled attribute and the text color from the theme. It also sets a fixed navigation
 * icon. The setTitle and setTitleTextColor overrides send text and color to that TextView instead
 * of to the Toolbar's built-in title.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.zenlazo.learn.app.common.weight.custom.ResourceIds;
import static splitties.resources.ResourcesKt.styledColor;

/**
 * description ：自定义工具栏
 */
public class MyToolbar extends Toolbar {

    public TextView titleView;

    public String title;

    public MyToolbar(Context context) {
        super(context);
        initView(context, null);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 初始化
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, ResourceIds.TOOLBAR, 0, 0);
        try {
            // title is null when the attribute is absent, and setText with null then shows empty
            // text.
            title = a.getString(21);
        } finally {
            a.recycle();
        }

        // 设置标题
        titleView = new TextView(getContext());
        // The color is resolved from the theme attribute, so it follows the active theme.
        int titleTextColor = styledColor(getContext(), com.zenlazo.learn.R.attr.textColorMajor);
        titleView.setTextColor(titleTextColor);
        // The one-argument setTextSize uses sp units.
        titleView.setTextSize(16f);
        titleView.setText(title);
        Toolbar.LayoutParams titlelayparams = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER gravity in Toolbar params centers the title in the toolbar, whatever the
        // navigation icon's width.
        titlelayparams.gravity = Gravity.CENTER;
        addView(titleView, titlelayparams);
        
        // 设置返回键图标
        setNavigationIcon(2131230952);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The superclass constructor can call setTitle before initView has created titleView. The
        // null check keeps that early call from failing, and initView then sets the attribute
        // title itself.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        // A string resource id goes directly to the custom title view, with the same null guard.
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        // Only the custom title changes color. The Toolbar's built-in title view is never used.
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

}
