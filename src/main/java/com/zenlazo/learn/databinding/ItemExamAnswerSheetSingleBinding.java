/*
 * Gives typed access to the item_exam_answer_sheet_single layout, whose root is itself the
 * TextView, so getRoot and textSingle return the same object. Both inflate overloads end in bind,
 * which does no child lookup.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

public final class ItemExamAnswerSheetSingleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textSingle;

    private ItemExamAnswerSheetSingleBinding(@NonNull TextView rootView,
            @NonNull TextView textSingle) {
        this.rootView = rootView;
        this.textSingle = textSingle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamAnswerSheetSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamAnswerSheetSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching happens separately, so
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_exam_answer_sheet_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamAnswerSheetSingleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only bound view, so it is cast rather than searched for. A root that is
        // not a TextView throws ClassCastException.
        TextView textSingle = (TextView) rootView;

        return new ItemExamAnswerSheetSingleBinding((TextView) rootView, textSingle);
    }
}
