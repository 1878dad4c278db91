/*
 * Wraps the item_lyrics_mine layout in a holder that finds its CardView root and five child views
 * once and keeps them in final fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. It builds the holder only when all five are found; otherwise it
 * throws, naming the first id that was missing. Callers get an instance from inflate or bind, then
 * read the public fields or getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemLyricsMineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textLyricistComposer;

  @NonNull
  public final TextView textName;

  /**
   * Private, so instances come only from bind, after it has checked that every argument is
   * non-null.
   */
  private ItemLyricsMineBinding(@NonNull CardView rootView, @NonNull ImageView imageDelete,
      @NonNull ImageView imageEdit, @NonNull TextView textArtist,
      @NonNull TextView textLyricistComposer, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.textArtist = textArtist;
    this.textLyricistComposer = textLyricistComposer;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLyricsMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLyricsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_lyrics_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLyricsMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.text_artist;
      TextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_lyricist_composer;
      TextView textLyricistComposer = ViewBindings.findChildViewById(rootView, id);
      if (textLyricistComposer == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. Any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new ItemLyricsMineBinding((CardView) rootView, imageDelete, imageEdit, textArtist,
          textLyricistComposer, textName);
    }
    // This line is reached only through a break, so id holds the first lookup that returned null.
    // For example, if image_delete exists but image_edit does not, the message names image_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
