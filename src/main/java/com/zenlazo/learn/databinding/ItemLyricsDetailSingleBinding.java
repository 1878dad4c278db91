/*
 * Binds the item_lyrics_detail_single layout: a LinearLayout root holding an ExampleKanaView, a
 * translation TextView and two plain Views. The inflate overloads create the layout and pass its
 * root to bind. bind finds all four children by ID before constructing the holder, so every public
 * field is non-null on a returned binding. A missing child makes bind throw a NullPointerException
 * naming its resource ID.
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
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView;

public final class ItemLyricsDetailSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExampleKanaView kanaSent;

  @NonNull
  public final TextView textTranslate;

  /**
   * Declared as plain View, so bind accepts any view class under this ID without a narrowing cast.
   */
  @NonNull
  public final View viewEmptyHolder;

  /**
   * Also a plain View, looked up only by ID, so any view class under that ID is accepted.
   */
  @NonNull
  public final View viewPlaceHolder;

  private ItemLyricsDetailSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ExampleKanaView kanaSent, @NonNull TextView textTranslate,
      @NonNull View viewEmptyHolder, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.kanaSent = kanaSent;
    this.textTranslate = textTranslate;
    this.viewEmptyHolder = viewEmptyHolder;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLyricsDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLyricsDetailSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the LinearLayout root rather than parent.
    View root = inflater.inflate(R.layout.item_lyrics_detail_single, parent, false);
    // parent must be non-null when attaching is requested, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLyricsDetailSingleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first child not found; for example, if only viewPlaceHolder is
    // absent, the first three lookups succeed and the message names viewPlaceHolder.
    missingId: {
      id = R.id.kanaSent;
      // Matching is by ID under rootView; kanaSent is also the ID name in item_lyrics_make, but
      // each binding searches only its own tree.
      ExampleKanaView kanaSent = ViewBindings.findChildViewById(rootView, id);
      if (kanaSent == null) {
        break missingId;
      }

      id = R.id.textTranslate;
      TextView textTranslate = ViewBindings.findChildViewById(rootView, id);
      if (textTranslate == null) {
        break missingId;
      }

      id = R.id.viewEmptyHolder;
      View viewEmptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyHolder == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLyricsDetailSingleBinding((LinearLayout) rootView, kanaSent, textTranslate,
          viewEmptyHolder, viewPlaceHolder);
    }
    // Only reached after a break; the recorded ID is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
