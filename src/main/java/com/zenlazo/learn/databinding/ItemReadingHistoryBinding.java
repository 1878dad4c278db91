/*
 * Gives typed access to the three child views of the item_reading_history layout. Both inflate
 * overloads end in bind, and bind checks image_avatar, text_title and text_translation in that
 * order, building the binding only when all three are found. The first one absent stops the
 * search, and its resource name goes into a NullPointerException. getRoot returns the
 * RelativeLayout root, which callers add to a container or hand to a list holder.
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

public final class ItemReadingHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTranslation;

  private ItemReadingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull TextView textTitle,
      @NonNull TextView textTranslation) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textTitle = textTitle;
    this.textTranslation = textTranslation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination for which the
    // null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_reading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Each lookup reassigns id before searching, so when the block is left early, id names exactly
    // the view that was not found.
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

      id = R.id.text_translation;
      TextView textTranslation = ViewBindings.findChildViewById(rootView, id);
      if (textTranslation == null) {
        break missingId;
      }

      // The RelativeLayout cast matches the field type; a layout with a different root class would
      // throw ClassCastException here.
      return new ItemReadingHistoryBinding((RelativeLayout) rootView, imageAvatar, textTitle,
          textTranslation);
    }
    // Reached only through a break, since a full match returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
