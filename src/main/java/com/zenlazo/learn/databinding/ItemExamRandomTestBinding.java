/*
 * Wraps a layout whose root view is itself a KanaColorButton, so the binding has no child fields
 * and getRoot is the only way to reach the view. The inflate overloads create that view and bind
 * checks and casts it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;

public final class ItemExamRandomTestBinding implements ViewBinding {
  @NonNull
  private final KanaColorButton rootView;

  private ItemExamRandomTestBinding(@NonNull KanaColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamRandomTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamRandomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the button itself is returned; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_random_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamRandomTestBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a named
    // NullPointerException for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the whole layout; a view of any other type
    // throws ClassCastException.
    return new ItemExamRandomTestBinding((KanaColorButton) rootView);
  }
}
