/*
 * Binds the item_kana_view layout, a LinearLayout root holding two required TextViews. The inflate
 * overloads build the tree and hand it to bind, which finds both children in order and throws
 * naming the first one missing.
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

public final class ItemKanaViewBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kanaViewKana;

  @NonNull
  public final TextView kanaViewWord;

  private ItemKanaViewBinding(@NonNull LinearLayout rootView, @NonNull TextView kanaViewKana,
      @NonNull TextView kanaViewWord) {
    this.rootView = rootView;
    this.kanaViewKana = kanaViewKana;
    this.kanaViewWord = kanaViewWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the LinearLayout itself; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_kana_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id keeps the last attempted lookup, so if kana_view_kana is absent the message names it and
    // kana_view_word is never searched.
    missingId: {
      id = R.id.kana_view_kana;
      TextView kanaViewKana = ViewBindings.findChildViewById(rootView, id);
      if (kanaViewKana == null) {
        break missingId;
      }

      id = R.id.kana_view_word;
      TextView kanaViewWord = ViewBindings.findChildViewById(rootView, id);
      if (kanaViewWord == null) {
        break missingId;
      }

      return new ItemKanaViewBinding((LinearLayout) rootView, kanaViewKana, kanaViewWord);
    }
    // The resource name makes the failure message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
