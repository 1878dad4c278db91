package com.alibaba.sdk.android.feedback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ActionSheet {

    public PopupWindow popupWindow;
    public FrameLayout rootLayout;
    public LinearLayout buttonContainer;
    public Context context;
    public View anchorView;
    public Animation slideAnimation;

    public void setListener(ActionSheetListener listener) {
        // 监听器不会被保存
    }

    public ActionSheet(Context context, View anchorView, String title, String[] options,
            View.OnClickListener onClickListener) {
        this.context = context;
        this.anchorView = anchorView;
        this.buildButtons(title, options, onClickListener);
        this.initPopupWindow();

        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(250);
    }

    public ActionSheet(Context context, View anchorView, String[] options,
            View.OnClickListener onClickListener) {
        this(context, anchorView, null, options, onClickListener);
    }

    public static LinearLayout getButtonContainer(ActionSheet actionSheet) {
        return actionSheet.buttonContainer;
    }

    public static PopupWindow getPopupWindow(ActionSheet actionSheet) {
        return actionSheet.popupWindow;
    }

    public void show() {
        popupWindow.showAtLocation(this.anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        buttonContainer.startAnimation(slideAnimation);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public final void initPopupWindow() {
        popupWindow = new PopupWindow(this.context);
        popupWindow.setContentView(this.rootLayout);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000)); //半透明黑色
    }

    public final void buildButtons(String title, String[] options, View.OnClickListener onClickListener) {
        rootLayout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(layoutParams);

        buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.BOTTOM;
        buttonContainer.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(title)) {
            Button titleButton = new Button(context);
            titleButton.setText(title);
            titleButton.setBackgroundColor(0xFFF5F5F5);
            titleButton.setTextColor(0xFF888888);
            titleButton.setLayoutParams(layoutParams3);
            buttonContainer.addView(titleButton);

            TextView divideLine = new TextView(context);
            divideLine.setHeight(2);
            buttonContainer.addView(divideLine);
        }

        if (options != null) {
            for (String option : options) {
                Button button = new Button(context);
                button.setText(option);
                button.setTag(option);
                button.setBackgroundColor(0xFFF5F5F5);
                button.setTextColor(Color.rgb(28, 128, 255));
                button.setLayoutParams(layoutParams3);
                button.setOnClickListener(onClickListener);
                button.setPadding(0, 30, 0, 30);
                button.setBackgroundResource(AppResources.drawable.ali_feedback_popup_bg);

                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams4.bottomMargin = 20;
                layoutParams4.leftMargin = 20;
                layoutParams4.rightMargin = 20;

                buttonContainer.addView(button, layoutParams4);

                TextView divideLine = new TextView(context);
                divideLine.setHeight(2);
                buttonContainer.addView(divideLine);
            }
        }

        rootLayout.addView(buttonContainer);
        rootLayout.setOnTouchListener(new ActionSheetTouchListener(this));
    }
}
