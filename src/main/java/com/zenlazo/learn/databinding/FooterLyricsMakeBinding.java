/*
 * Binds the footer_lyrics_make layout, whose root is the only view the binding exposes. bind looks
 * up no child ids, so any view tree with a LinearLayout root passes.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

public final class FooterLyricsMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterLyricsMakeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLyricsMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLyricsMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_lyrics_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLyricsMakeBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root, and
    // it throws before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new FooterLyricsMakeBinding((LinearLayout) rootView);
  }
}
