/*
 * Gives typed access to the views of the item_exam_answer_sheet_ctype layout: a LinearLayout root
 * holding a LinearLayout and a TextView. Both inflate overloads create the view tree and hand it
 * to bind, and bind also accepts a root inflated elsewhere. bind looks up each child once, so the
 * returned object only holds references and can be kept for the life of that view tree.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemExamAnswerSheetCtypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutStype;

    @NonNull
    public final TextView textCtype;

    private ItemExamAnswerSheetCtypeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutStype, @NonNull TextView textCtype) {
        this.rootView = rootView;
        this.layoutStype = layoutStype;
        this.textCtype = textCtype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamAnswerSheetCtypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamAnswerSheetCtypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is done
        // below instead, so attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_exam_answer_sheet_ctype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamAnswerSheetCtypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a labelled break leaves it naming the first missing
        // child, and the message below reports that child.
        missingId: {
            id = R.id.layout_stype;
            LinearLayout layoutStype = ViewBindings.findChildViewById(rootView, id);
            if (layoutStype == null) {
                break missingId;
            }

            id = R.id.text_ctype;
            TextView textCtype = ViewBindings.findChildViewById(rootView, id);
            if (textCtype == null) {
                break missingId;
            }

            return new ItemExamAnswerSheetCtypeBinding((LinearLayout) rootView, layoutStype,
                    textCtype);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
