/*
 * Wraps the item_kana_example layout, whose root is itself a KanaExampleView, and exposes it
 * through getRoot with that concrete type so callers need no cast. There are no child fields; bind
 * only rejects null and casts.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.kana.detail.KanaExampleView;

public final class ItemKanaExampleBinding implements ViewBinding {
  @NonNull
  private final KanaExampleView rootView;

  private ItemKanaExampleBinding(@NonNull KanaExampleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaExampleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kana_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaExampleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is some other view class.
    return new ItemKanaExampleBinding((KanaExampleView) rootView);
  }
}
