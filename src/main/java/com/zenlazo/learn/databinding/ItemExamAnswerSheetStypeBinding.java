/*
 * Gives typed access to the item_exam_answer_sheet_stype layout: a LinearLayout root holding a
 * FlowLayout and a TextView. Both inflate overloads build the view tree and pass it to bind, and
 * callers may also call bind with a root inflated elsewhere. The returned object only holds the
 * references found, so the lookups happen once per bind.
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
import com.nex3z.flowlayout.FlowLayout;

public final class ItemExamAnswerSheetStypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlowLayout layoutSingle;

    @NonNull
    public final TextView textStype;

    private ItemExamAnswerSheetStypeBinding(@NonNull LinearLayout rootView,
            @NonNull FlowLayout layoutSingle, @NonNull TextView textStype) {
        this.rootView = rootView;
        this.layoutSingle = layoutSingle;
        this.textStype = textStype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamAnswerSheetStypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamAnswerSheetStypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while never letting the inflater attach gives the root its layout
        // params. The explicit addView below then attaches only when asked.
        View root = inflater.inflate(R.layout.item_exam_answer_sheet_stype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamAnswerSheetStypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order, layout_single then text_stype. id always holds the ID being
        // tried, so a break reports the first one that is absent.
        missingId: {
            id = R.id.layout_single;
            FlowLayout layoutSingle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSingle == null) {
                break missingId;
            }

            id = R.id.text_stype;
            TextView textStype = ViewBindings.findChildViewById(rootView, id);
            if (textStype == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new ItemExamAnswerSheetStypeBinding((LinearLayout) rootView, layoutSingle,
                    textStype);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
