/*
 * Binds the item_kanji_list row, a RelativeLayout with three required children: an ImageView and
 * two KanaTextViews. The inflate overloads create the tree and pass it to bind. bind resolves the
 * children in order and either returns a binding whose fields are all non-null or throws naming
 * the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemKanjiListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so the given view must be this
   * layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  /**
   * textKanji and textReading must both be KanaTextView in the layout, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final KanaTextView textReading;

  private ItemKanjiListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCollect,
      @NonNull KanaTextView textKanji, @NonNull KanaTextView textReading) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textKanji = textKanji;
    this.textReading = textReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand so bind receives it and
    // not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kanji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the id being searched, so after a break it names the first absent child; if
    // text_kanji and text_reading were both missing, only text_kanji would be reported.
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      KanaTextView textKanji = ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.text_reading;
      KanaTextView textReading = ViewBindings.findChildViewById(rootView, id);
      if (textReading == null) {
        break missingId;
      }

      return new ItemKanjiListBinding((RelativeLayout) rootView, imageCollect, textKanji,
          textReading);
    }
    // Maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
