/*
 * Wraps a layout whose root is a single ExampleKanaSingleView, so the binding has no child fields
 * and exposes the view only through getRoot. The inflate overloads create it and pass it to bind,
 * which checks it for null and casts it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaSingleView;

public final class ItemExampleKanaWordBinding implements ViewBinding {
  @NonNull
  private final ExampleKanaSingleView rootView;

  private ItemExampleKanaWordBinding(@NonNull ExampleKanaSingleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExampleKanaSingleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleKanaWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleKanaWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new view, not the parent, is returned; it is added below by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_example_kana_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleKanaWordBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is reported here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException unless the view is an ExampleKanaSingleView; there are no
    // children to look up.
    return new ItemExampleKanaWordBinding((ExampleKanaSingleView) rootView);
  }
}
