/*
 * Gives typed access to the item_exam_paper_category_second layout: a RelativeLayout root with two
 * TextViews, text_title and text_vip. Both inflate overloads inflate the layout and end in bind,
 * and bind can also take an existing root. Each child is found once during bind and kept in a
 * public final field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemExamPaperCategorySecondBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textVip;

    private ItemExamPaperCategorySecondBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textTitle, @NonNull TextView textVip) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textVip = textVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamPaperCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamPaperCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so layout params come from the parent while adding
        // the view stays under attachToParent. A null parent works only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.item_exam_paper_category_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamPaperCategorySecondBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its ID before searching. If text_title is found but text_vip is not, id
        // still holds R.id.text_vip when the break fires, and that name goes into the message.
        missingId: {
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_vip;
            TextView textVip = ViewBindings.findChildViewById(rootView, id);
            if (textVip == null) {
                break missingId;
            }

            return new ItemExamPaperCategorySecondBinding((RelativeLayout) rootView, textTitle,
                    textVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
