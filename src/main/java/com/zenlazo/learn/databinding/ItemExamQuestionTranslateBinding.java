/*
 * Binds a translation-item layout rooted at a LinearLayout to a KanaTextView title and a TextView
 * translation. inflate builds the tree and bind looks up both children, title first. bind returns
 * a binding only when both children are found and otherwise throws with the missing id.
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
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemExamQuestionTranslateBinding implements ViewBinding {
  /**
   * The LinearLayout root, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KanaTextView textTitle;

  @NonNull
  public final TextView textTranslation;

  private ItemExamQuestionTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull KanaTextView textTitle, @NonNull TextView textTranslation) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textTranslation = textTranslation;
  }

  /**
   * Typed as LinearLayout to spare callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the root itself; addView below attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_question_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With text_title present but text_translation absent, the second lookup breaks with id equal to
   * R.id.text_translation, and that name appears in the exception.
   */
  @NonNull
  public static ItemExamQuestionTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_title;
      KanaTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_translation;
      TextView textTranslation = ViewBindings.findChildViewById(rootView, id);
      if (textTranslation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemExamQuestionTranslateBinding((LinearLayout) rootView, textTitle,
          textTranslation);
    }
    // Reached only after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
