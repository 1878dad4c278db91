/*
 * Binds a list-item layout rooted at a ConstraintLayout to its two text views, textSource and
 * textTitle. inflate builds the tree and hands it to bind. bind looks up both children and throws
 * on the first that is missing, so a returned binding always holds both views.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemExamQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTitle;

  private ItemExamQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSource, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textSource = textSource;
    this.textTitle = textTitle;
  }

  /**
   * Returns the ConstraintLayout itself, typed so constraint-specific calls need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params for that parent while
    // inflate still returns the root. The manual addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_exam_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * textSource is looked up before textTitle, so when both are missing the message names
   * text_source.
   */
  @NonNull
  public static ItemExamQuestionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemExamQuestionListBinding((ConstraintLayout) rootView, textSource, textTitle);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
