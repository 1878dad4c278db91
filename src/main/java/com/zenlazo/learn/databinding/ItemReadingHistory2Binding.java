/*
 * Binds the item_reading_history2 layout, whose CardView root holds an image and a title. inflate
 * builds the tree and passes it to bind, which looks up both children and throws if either is
 * absent. Callers then use the two public fields and getRoot instead of calling findViewById
 * themselves.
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

public final class ItemReadingHistory2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textTitle;

  private ItemReadingHistory2Binding(@NonNull CardView rootView, @NonNull ImageView imageAvatar,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the card is sized only by its own layout
    // attributes until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; if attachToParent is true it is added
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_reading_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingHistory2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // image_avatar is looked up before text_title, so when both are absent the error names
    // image_avatar.
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemReadingHistory2Binding((CardView) rootView, imageAvatar, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // as a readable name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
