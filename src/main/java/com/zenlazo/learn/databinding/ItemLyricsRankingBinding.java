/*
 * Holds the CardView root of item_lyrics_ranking together with a cover image and three text views,
 * all resolved once and kept final. inflate builds the view tree from the layout and, if asked,
 * attaches it to a parent. It then hands the root to bind, which checks the four children in order
 * and either returns a filled holder or throws, naming the first absent id. The fields are ready
 * to use as soon as either factory returns.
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

public final class ItemLyricsRankingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRanking;

  private ItemLyricsRankingBinding(@NonNull CardView rootView, @NonNull ImageView imageCover,
      @NonNull TextView textArtist, @NonNull TextView textName, @NonNull TextView textRanking) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textArtist = textArtist;
    this.textName = textName;
    this.textRanking = textRanking;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The root's layout params are then not generated from any container, and
   * the caller must attach the view itself.
   */
  @NonNull
  public static ItemLyricsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLyricsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, so the returned View is always the layout's own
    // root. When attaching is requested, the add is done afterwards by hand.
    View root = inflater.inflate(R.layout.item_lyrics_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLyricsRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.text_artist;
      TextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_ranking;
      TextView textRanking = ViewBindings.findChildViewById(rootView, id);
      if (textRanking == null) {
        break missingId;
      }

      // All four lookups succeeded by this point. The root must be a CardView, or the cast fails.
      return new ItemLyricsRankingBinding((CardView) rootView, imageCover, textArtist, textName,
          textRanking);
    }
    // getResourceName turns the recorded id back into its package-qualified resource name, so the
    // exception names the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
