/*
 * Wraps a layout whose root is itself a KanaColorButton with no child views to look up, so the
 * binding only exposes that root. Both inflate overloads end in bind, which checks for null and
 * casts.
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

public final class ItemDictWordDetailKanaBinding implements ViewBinding {
  @NonNull
  private final KanaColorButton rootView;

  private ItemDictWordDetailKanaBinding(@NonNull KanaColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailKanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict_word_detail_kana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailKanaBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a null root, so this check makes a null argument fail
    // immediately with the message "rootView". A non-null view of another type instead fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDictWordDetailKanaBinding((KanaColorButton) rootView);
  }
}
