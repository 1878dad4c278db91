/*
 * Shows and hides the soft keyboard through the InputMethodManager obtained from the application
 * object AppKtx.app. Hiding needs a window token, so the activity overload finds or creates a
 * focused view and passes it to the view overload; showing focuses the view first and then forces
 * the keyboard up.
 */
package com.zenlazo.learn.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zenlazo.learn.common.base.AppKtx;

public final class KeyboardUtils {
    public static int state;

    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager systemService = (InputMethodManager) AppKtx.app.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService == null) {
            return;
        }
        // Flag 0 hides the keyboard regardless of how it was shown.
        systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(@NonNull FragmentActivity fragmentActivity) {
        View focusView;
        Window window = fragmentActivity.getWindow();
        View currentFocus = window.getCurrentFocus();
        // With no focused view, a zero-size EditText tagged keyboardTagView is added to the decor
        // view once, found by its tag on later calls, and given focus.
        if (currentFocus == null) {
            View decorView = window.getDecorView();
            View findViewWithTag = decorView.findViewWithTag("keyboardTagView");
            if (findViewWithTag == null) {
                // add an invisible EditText so there is a view to take the focus
                EditText editText2 = new EditText(window.getContext());
                editText2.setTag("keyboardTagView");
                ((ViewGroup) decorView).addView(editText2, 0, 0);
                focusView = editText2;
            } else {
                focusView = findViewWithTag;
            }
            focusView.requestFocus();
        } else {
            focusView = currentFocus;
        }
        hideKeyboard(focusView);
    }

    public static boolean isKeyboardActive() {
        return ((InputMethodManager) AppKtx.app.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
    }

    public static void showKeyboard(@NonNull View view) {
        InputMethodManager systemService = (InputMethodManager) AppKtx.app.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // such as the main thread.
        systemService.showSoftInput(view, 0, new ResultReceiver(new Handler()) {
            @Override
            public final void onReceiveResult(int i, Bundle bundle) {
                // Codes 1 and 3 are RESULT_UNCHANGED_HIDDEN and RESULT_HIDDEN: if the keyboard
                // ended up hidden, it is toggled once more to bring it up.
                if (i == 1 || i == 3) {
                    InputMethodManager systemService = (InputMethodManager) AppKtx.app.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (systemService != null) {
                        systemService.toggleSoftInput(0, 0);
                    }
                }
            }
        });
        // Flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY, forcing the keyboard open right
        // after the showSoftInput request.
        systemService.toggleSoftInput(2, 1);
    }
}
