/*
 * Binds the activity_error layout, either by inflating it or by taking a root that is already
 * inflated, and resolves three required children by ID into final fields. Both inflate overloads
 * end in bind, which is the one place the hierarchy is checked. Callers therefore get either a
 * full binding or an exception that names the first missing ID.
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
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is not looked up by ID. bind casts the root itself, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout llError;

  @NonNull
  public final TextView textRestart;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final MyToolbar toolbar;

  private ActivityErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llError,
      @NonNull TextView textRestart, @NonNull TextView textView7, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.llError = llError;
    this.textRestart = textRestart;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Adding the view
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before it searches, so a break leaves id naming the first absent
    // view. For example, if textView7 is missing, toolbar is never searched and the message names
    // textView7.
    missingId: {
      ConstraintLayout llError = (ConstraintLayout) rootView;

      id = R.id.text_restart;
      TextView textRestart = ViewBindings.findChildViewById(rootView, id);
      if (textRestart == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityErrorBinding((ConstraintLayout) rootView, llError, textRestart, textView7,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
