/*
 * Binds the item_lyrics_collect layout, whose root is a CardView holding an ImageView and three
 * TextViews for artist, lyricist and composer, and name. inflate builds the view tree and calls
 * bind. bind resolves the four children by ID and returns an immutable holder with public final
 * fields, or throws naming the first missing ID.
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

public final class ItemLyricsCollectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up by R.id.imageCollect, the same ID name used in item_kanji_note. Each search is
   * confined to its own root, so sharing the name across layouts does not mix up the views.
   */
  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textLyricistComposer;

  @NonNull
  public final TextView textName;

  private ItemLyricsCollectBinding(@NonNull CardView rootView, @NonNull ImageView imageCollect,
      @NonNull TextView textArtist, @NonNull TextView textLyricistComposer,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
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
  public static ItemLyricsCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the CardView is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLyricsCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so root refers to the CardView itself; attaching, if requested, follows by
    // hand.
    View root = inflater.inflate(R.layout.item_lyrics_collect, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLyricsCollectBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the single exit after the block report exactly the first
    // absent view and skip the remaining searches.
    missingId: {
      id = R.id.imageCollect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.textArtist;
      TextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.textLyricistComposer;
      TextView textLyricistComposer = ViewBindings.findChildViewById(rootView, id);
      if (textLyricistComposer == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if rootView has a different class.
      return new ItemLyricsCollectBinding((CardView) rootView, imageCollect, textArtist,
          textLyricistComposer, textName);
    }
    // Builds the error text from the resource name of the ID recorded when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
