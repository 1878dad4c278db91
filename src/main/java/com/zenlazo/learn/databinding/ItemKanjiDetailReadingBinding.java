/*
 * Wraps the item_kanji_detail_reading layout, whose root is a KanaView with no bound children, so
 * the binding only hands back that root. bind performs no child lookups; it rejects null and casts
 * the given view.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaView;

public final class ItemKanjiDetailReadingBinding implements ViewBinding {
  /**
   * Both the binding's content and its root, since the layout binds no child views.
   */
  @NonNull
  private final KanaView rootView;

  private ItemKanjiDetailReadingBinding(@NonNull KanaView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiDetailReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached KanaView with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiDetailReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the KanaView itself; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_kanji_detail_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiDetailReadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is bind's only failure path apart from the KanaView
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemKanjiDetailReadingBinding((KanaView) rootView);
  }
}
