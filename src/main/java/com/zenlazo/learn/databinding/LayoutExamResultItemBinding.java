/*
 * Binds the layout_exam_result_item layout, a FrameLayout root with a ProgressBar and five
 * TextViews, to final fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds each child by id and returns a binding only when all six are present; otherwise it
 * throws, naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class LayoutExamResultItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCorrectNum;

  @NonNull
  public final TextView textErrorNum;

  @NonNull
  public final TextView textNotDoNum;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private LayoutExamResultItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView textCorrectNum,
      @NonNull TextView textErrorNum, @NonNull TextView textNotDoNum, @NonNull TextView textScore,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textCorrectNum = textCorrectNum;
    this.textErrorNum = textErrorNum;
    this.textNotDoNum = textNotDoNum;
    this.textScore = textScore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.layout_exam_result_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its lookup lets the code after the block report exactly the view that
    // was missing, for example text_score when the first three lookups succeed.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_correct_num;
      TextView textCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (textCorrectNum == null) {
        break missingId;
      }

      id = R.id.text_error_num;
      TextView textErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.text_not_do_num;
      TextView textNotDoNum = ViewBindings.findChildViewById(rootView, id);
      if (textNotDoNum == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new LayoutExamResultItemBinding((FrameLayout) rootView, progressBar, textCorrectNum,
          textErrorNum, textNotDoNum, textScore, textTitle);
    }
    // Reached only through a break, with id holding the failed lookup; the message ends with the
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
