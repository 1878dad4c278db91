/*
 * Gives typed access to the item_exam_paper_history layout: a RelativeLayout root holding three
 * TextViews for score, subtitle and title. ItemExamPaperHistory2Binding binds the same IDs under a
 * CardView root, and the two classes cannot be swapped because each casts the root to its own
 * type. Both inflate overloads end in bind, which resolves every child once and keeps the
 * references.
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

public final class ItemExamPaperHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textScore;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    private ItemExamPaperHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textScore, @NonNull TextView textSubtitle,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textScore = textScore;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamPaperHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamPaperHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, and the parent only supplies layout params.
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_exam_paper_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamPaperHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // For example, if text_score and text_subtitle exist but text_title does not, id holds
        // R.id.text_title when the break fires, so the exception names text_title.
        missingId: {
            id = R.id.text_score;
            TextView textScore = ViewBindings.findChildViewById(rootView, id);
            if (textScore == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ItemExamPaperHistoryBinding((RelativeLayout) rootView, textScore,
                    textSubtitle, textTitle);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form, so
        // the message is readable. The exception is thrown instead of returning a binding with a
        // null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
