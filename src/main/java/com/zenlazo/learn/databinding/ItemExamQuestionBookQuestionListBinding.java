/*
 * Gives typed access to the item_exam_question_book_question_list layout: a RelativeLayout root
 * holding an ImageView and two TextViews, for source and title. Both inflate overloads inflate the
 * layout and end in bind, and callers can also use bind on a root they already have. bind looks up
 * each child once and stores it, so later access needs no search.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemExamQuestionBookQuestionListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageCollect;

    @NonNull
    public final TextView textSource;

    @NonNull
    public final TextView textTitle;

    private ItemExamQuestionBookQuestionListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageCollect, @NonNull TextView textSource,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageCollect = imageCollect;
        this.textSource = textSource;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamQuestionBookQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamQuestionBookQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here. Attaching is left to the explicit addView,
        // which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_exam_question_book_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamQuestionBookQuestionListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If image_collect is missing, the break fires on the first check with id equal to
        // R.id.image_collect, and text_source and text_title are never searched.
        missingId: {
            id = R.id.image_collect;
            ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
            if (imageCollect == null) {
                break missingId;
            }

            id = R.id.text_source;
            TextView textSource = ViewBindings.findChildViewById(rootView, id);
            if (textSource == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ItemExamQuestionBookQuestionListBinding((RelativeLayout) rootView,
                    imageCollect, textSource, textTitle);
        }
        // The resource name, in package:type/entry form, makes the message readable, and no partly
        // filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
