/*
 * Gives typed access to the artist, composer and lyricist text views of the lyrics detail header
 * under a LinearLayout root. Inflation always ends in bind, which finds the three views by id in
 * that order and builds the binding only when all are present; otherwise it throws naming the
 * first missing id.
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

public final class HeaderLyricsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textComposer;

  @NonNull
  public final TextView textLyricist;

  private HeaderLyricsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView textArtist,
      @NonNull TextView textComposer, @NonNull TextView textLyricist) {
    this.rootView = rootView;
    this.textArtist = textArtist;
    this.textComposer = textComposer;
    this.textLyricist = textLyricist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLyricsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLyricsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the manual addView below runs only when asked; parent still
    // gives the root its layout params.
    View root = inflater.inflate(R.layout.header_lyrics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLyricsDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The id variable holds whichever lookup failed; for a layout missing only text_lyricist, the
    // two earlier lookups succeed and the message names text_lyricist.
    missingId: {
      id = R.id.text_artist;
      TextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_composer;
      TextView textComposer = ViewBindings.findChildViewById(rootView, id);
      if (textComposer == null) {
        break missingId;
      }

      id = R.id.text_lyricist;
      TextView textLyricist = ViewBindings.findChildViewById(rootView, id);
      if (textLyricist == null) {
        break missingId;
      }

      // All three views were found; the root is cast to LinearLayout.
      return new HeaderLyricsDetailBinding((LinearLayout) rootView, textArtist, textComposer,
          textLyricist);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
