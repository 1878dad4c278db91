package com.alibaba.sdk.android.feedback;

import android.util.Log;

public final class Logger {

    public static boolean enabled = true;

    public static void debug(String tag, String msg) {
        if (enabled && tag != null && msg != null) {
            Log.d("alifb_" + tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled && tag != null && msg != null) {
            Log.e("alifb_" + tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled && tag != null && msg != null) {
            Log.i("alifb_" + tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (enabled && tag != null && msg != null) {
            Log.v("alifb_" + tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled && tag != null && msg != null) {
            Log.w("alifb_" + tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable th) {
        if (enabled && tag != null && msg != null) {
            Log.e("alifb_" + tag, msg, th);
        }
    }

    public static void warnWithThrowable(String tag, Throwable th) {
        if (enabled && tag != null && th != null) {
            Log.w("alifb_" + tag, th);
        }
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
