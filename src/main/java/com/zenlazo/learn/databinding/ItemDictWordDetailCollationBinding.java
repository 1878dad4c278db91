/*
 * Binds the item_dict_word_detail_collation layout's LinearLayout root and its two TextViews,
 * text_inter and text_word, to public final fields. inflate builds the tree and calls bind, which
 * throws a NullPointerException naming the first of the two ids not found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemDictWordDetailCollationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textWord;

  private ItemDictWordDetailCollationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInter, @NonNull TextView textWord) {
    this.rootView = rootView;
    this.textInter = textInter;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailCollationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailCollationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict_word_detail_collation, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailCollationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If text_inter is missing, the break happens before text_word is searched, so only text_inter
    // is named even when both are absent.
    missingId: {
      id = R.id.text_inter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_word;
      TextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, else it throws ClassCastException.
      return new ItemDictWordDetailCollationBinding((LinearLayout) rootView, textInter, textWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
