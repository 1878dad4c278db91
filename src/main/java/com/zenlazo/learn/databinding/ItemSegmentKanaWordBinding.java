/*
 * Binds the item_segment_kana_word layout: a LinearLayout holding an ExampleKanaSingleView and a
 * text view. Both inflate overloads hand the new tree to bind. bind finds kana_word, then
 * text_pos, and throws naming the first one absent. Because the fields are final and set only by
 * the private constructor, each binding holds exactly the two views that bind found.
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
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaSingleView;

public final class ItemSegmentKanaWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with its custom type, so callers can use ExampleKanaSingleView methods without
   * casting.
   */
  @NonNull
  public final ExampleKanaSingleView kanaWord;

  @NonNull
  public final TextView textPos;

  private ItemSegmentKanaWordBinding(@NonNull LinearLayout rootView,
      @NonNull ExampleKanaSingleView kanaWord, @NonNull TextView textPos) {
    this.rootView = rootView;
    this.kanaWord = kanaWord;
    this.textPos = textPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentKanaWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentKanaWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the LinearLayout root;
    // attaching, if requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_segment_kana_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentKanaWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // kana_word is checked before text_pos, so when both are absent only kana_word is reported.
      id = R.id.kana_word;
      ExampleKanaSingleView kanaWord = ViewBindings.findChildViewById(rootView, id);
      if (kanaWord == null) {
        break missingId;
      }

      id = R.id.text_pos;
      TextView textPos = ViewBindings.findChildViewById(rootView, id);
      if (textPos == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSegmentKanaWordBinding((LinearLayout) rootView, kanaWord, textPos);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
