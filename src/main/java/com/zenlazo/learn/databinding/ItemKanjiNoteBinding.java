/*
 * Holds typed references to the views of the item_kanji_note layout, whose root is a
 * RelativeLayout. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up four child views by ID and builds the holder. bind can also be called directly on a
 * view that was already inflated from the same layout. Callers then reach the children through the
 * public final fields and the root through getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemKanjiNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is assigned once in the constructor and is never null, because bind throws before
   * constructing if any lookup fails.
   */
  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final KanaTextView textReading;

  private ItemKanjiNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCollect,
      @NonNull KanaTextView textKanji, @NonNull TextView textNote,
      @NonNull KanaTextView textReading) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textKanji = textKanji;
    this.textNote = textNote;
    this.textReading = textReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root rather
    // than parent. parent only supplies layout params here, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.item_kanji_note, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the ID of the first view
    // not found, and the later lookups are skipped.
    missingId: {
      id = R.id.imageCollect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.textKanji;
      KanaTextView textKanji = ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.textNote;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.textReading;
      KanaTextView textReading = ViewBindings.findChildViewById(rootView, id);
      if (textReading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemKanjiNoteBinding((RelativeLayout) rootView, imageCollect, textKanji, textNote,
          textReading);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message names
    // the absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
