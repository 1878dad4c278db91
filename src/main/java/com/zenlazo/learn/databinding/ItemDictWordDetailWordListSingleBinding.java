/*
 * Binds a layout whose root is a single TextView and exposes that view twice, as the root and as
 * textWord. Both inflate overloads end in bind, which rejects null and performs the cast.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

public final class ItemDictWordDetailWordListSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textWord;

  private ItemDictWordDetailWordListSingleBinding(@NonNull TextView rootView,
      @NonNull TextView textWord) {
    this.rootView = rootView;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailWordListSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailWordListSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict_word_detail_word_list_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailWordListSingleBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass both casts and produce a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: textWord is the root view itself, so textWord and getRoot() refer
    // to the same object. A non-TextView argument throws ClassCastException here.
    TextView textWord = (TextView) rootView;

    return new ItemDictWordDetailWordListSingleBinding((TextView) rootView, textWord);
  }
}
