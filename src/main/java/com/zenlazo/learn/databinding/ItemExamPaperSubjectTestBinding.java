/*
 * Gives typed access to the item_exam_paper_subject_test layout: a RelativeLayout root holding an
 * AppCompatCheckBox and two TextViews, for the score and the subject title. Both inflate overloads
 * produce the view tree and pass it to bind, which also accepts a root inflated elsewhere. bind
 * finds each child once and keeps it in a final field, so the binding can be held for the life of
 * that view tree.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemExamPaperSubjectTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkSubject;

    @NonNull
    public final TextView textScore;

    @NonNull
    public final TextView textSubjectTitle;

    private ItemExamPaperSubjectTestBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox checkSubject, @NonNull TextView textScore,
            @NonNull TextView textSubjectTitle) {
        this.rootView = rootView;
        this.checkSubject = checkSubject;
        this.textScore = textScore;
        this.textSubjectTitle = textSubjectTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent while passing false lets the root take layout params from it. The
        // view is added below only when asked, so a null parent requires attachToParent false.
        View root = inflater.inflate(R.layout.item_exam_paper_subject_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamPaperSubjectTestBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run checkbox first, then score, then title. id is reassigned before each one, so
        // the first missing view is the one reported.
        missingId: {
            id = R.id.check_subject;
            AppCompatCheckBox checkSubject = ViewBindings.findChildViewById(rootView, id);
            if (checkSubject == null) {
                break missingId;
            }

            id = R.id.text_score;
            TextView textScore = ViewBindings.findChildViewById(rootView, id);
            if (textScore == null) {
                break missingId;
            }

            id = R.id.text_subject_title;
            TextView textSubjectTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubjectTitle == null) {
                break missingId;
            }

            // All three children were found, so only a root that is not a RelativeLayout can still
            // fail here, with ClassCastException.
            return new ItemExamPaperSubjectTestBinding((RelativeLayout) rootView, checkSubject,
                    textScore, textSubjectTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
