/*
 * One Runnable class for two deferred view actions, chosen by type. Type 0 runs
 * MyEditText$initView$1.run on the target; any other type highlights the pressed word of a
 * ClickableWordsTextView and redraws it.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.view.View;

public final class ViewRunnable implements Runnable {

    public final int type;
    public final View target;

    public ViewRunnable(int type, View target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type){
            case 0:
                MyEditText$initView$1.run((MyEditText) target);
                return;
            default:
                int defaultState = ClickableWordsTextView.DEFAULT_STATE;
                // The target must match its type's expected class or the cast throws; the
                // highlight applies only if the touch has not moved and a word is pressed, where
                // -1 means none.
                ClickableWordsTextView view = (ClickableWordsTextView) target;
                if (!view.hasMoved) {
                    int pressedIndex = view.pressedIndex;
                    if (pressedIndex != -1) {
                        view.highlightedIndex = pressedIndex;
                        view.invalidate();
                    }
                }
                return;
        }
    }
}
