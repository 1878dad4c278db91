/*
 * Binds an option-item layout rooted at a RelativeLayout to three children: a KanaColorButton, an
 * ImageView and a KanaTextView. inflate creates the tree and bind looks each child up in turn,
 * building the binding only when all three are found. The first absent child stops bind with an
 * exception naming its id, so a returned binding has no null fields.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemExamQuestionOptionBinding implements ViewBinding {
  /**
   * The RelativeLayout root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KanaColorButton buttonOption;

  @NonNull
  public final ImageView imageOption;

  @NonNull
  public final KanaTextView textNo;

  private ItemExamQuestionOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull KanaColorButton buttonOption, @NonNull ImageView imageOption,
      @NonNull KanaTextView textNo) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.imageOption = imageOption;
    this.textNo = textNo;
  }

  /**
   * Typed as RelativeLayout so callers can use its methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root rather than the parent; the
    // optional addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_exam_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks button_option, then image_option, then text_no. If only text_no is missing, the other
   * two are found and id ends at R.id.text_no, which the throw reports.
   */
  @NonNull
  public static ItemExamQuestionOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_option;
      KanaColorButton buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = R.id.image_option;
      ImageView imageOption = ViewBindings.findChildViewById(rootView, id);
      if (imageOption == null) {
        break missingId;
      }

      id = R.id.text_no;
      KanaTextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemExamQuestionOptionBinding((RelativeLayout) rootView, buttonOption, imageOption,
          textNo);
    }
    // Reached only when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
