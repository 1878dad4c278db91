/*
 * Gives typed access to the item_exam_paper_history2 layout: a CardView root holding three
 * TextViews for score, subtitle and title. It binds the same three IDs as
 * ItemExamPaperHistoryBinding, but under a CardView root instead of a RelativeLayout. Both inflate
 * overloads end in bind, which finds each child once and stores it in a final field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemExamPaperHistory2Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView textScore;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    private ItemExamPaperHistory2Binding(@NonNull CardView rootView, @NonNull TextView textScore,
            @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textScore = textScore;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamPaperHistory2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamPaperHistory2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and attaching happens below. attachToParent
        // true therefore needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_exam_paper_history2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamPaperHistory2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Children are looked up in the order text_score, text_subtitle, text_title, and id tracks
        // the current one. On the first miss the break skips the constructor, and the code below
        // reports that ID.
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

            // The cast throws ClassCastException when the root is not a CardView, even if all
            // three children exist.
            return new ItemExamPaperHistory2Binding((CardView) rootView, textScore, textSubtitle,
                    textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
