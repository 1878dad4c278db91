package com.alibaba.sdk.android.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

public class TitleBar {

    public static int textColor;
    public static int backgroundColor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void setTextColor(int tColor) {
        textColor = tColor;
    }

    public static int getTextColor() {
        return textColor;
    }

    public static void setBackgroundColor(int bgColor) {
        backgroundColor = bgColor;
    }

    /**
     * 通过Activity找到标题文字控件并设置标题名称
     *
     * @param context 需要设置标题的Activity
     * @param title   标题名称
     */
    public static void setTitleText(Context context, String title) {
        Activity activity = (Activity) context;

        TextView titleText = (TextView) activity.findViewById(AppResources.id.title_text);
        if (titleText != null) {
            titleText.setTextColor(getTextColor());
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    public static void setBackground(Context context, int color) {
        backgroundColor = color;
        Activity activity = (Activity) context;
        View titleView = activity.findViewById(AppResources.id.title);
        if (titleView != null) {
            titleView.setBackgroundColor(color);
        }

        View viewRoot = activity.findViewById(AppResources.id.activityRoot);
        if (viewRoot != null) {
            viewRoot.setBackgroundColor(color);
        }
    }

    public static void setTitleButtonText(Context context, String text) {
        Activity activity = (Activity) context;

        TextView titleButton = (TextView) activity.findViewById(AppResources.id.title_button);
        if (titleButton != null) {
            titleButton.setTextColor(getTextColor());
            titleButton.setText(text);
            titleButton.setVisibility(View.VISIBLE);
        }

        FeedbackAPI.getFeedbackUnreadCount(new TitleUnreadCountCallback(context));
    }

    public static void setTitleBackground(Context context) {
        Activity activity = (Activity) context;

        View title = activity.findViewById(AppResources.id.title);
        if (title != null) {
            title.setBackgroundColor(backgroundColor);
        }
    }

    public static void showRedPoint(Context context) {
        displayRedPoint(context);
    }

    public static void displayRedPoint(Context context) {
        Activity activity = (Activity) context;

        View view = activity.findViewById(AppResources.id.red_point);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideTitleButton(Context context) {
        Activity activity = (Activity) context;

        TextView titleButton = (TextView) activity.findViewById(AppResources.id.title_button);
        if (titleButton != null) {
            titleButton.setVisibility(View.INVISIBLE);
        }
        hideRedPoint(context);
    }

    public static void dismissRedPoint(Context context) {
        hideRedPoint(context);
    }

    public static void hideRedPoint(Context context) {
        Activity activity = (Activity) context;
        View view = activity.findViewById(AppResources.id.red_point);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void postRedPointUpdate(boolean show, Context context) {
        mainHandler.post(new RedPointUpdateTask(show, context));
    }
}
