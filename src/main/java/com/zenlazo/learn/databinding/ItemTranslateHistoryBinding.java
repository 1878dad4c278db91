/*
 * Binds the item_translate_history layout, a LinearLayout holding two text views. inflate creates
 * the tree and hands it to bind, which finds text_dst and then text_src, returning a binding only
 * if both exist and throwing a NullPointerException that names the first one absent. Callers read
 * and set the two texts through the public fields.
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

public final class ItemTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.text_dst and checked first in bind.
   */
  @NonNull
  public final TextView textDst;

  @NonNull
  public final TextView textSrc;

  private ItemTranslateHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView textDst,
      @NonNull TextView textSrc) {
    this.rootView = rootView;
    this.textDst = textDst;
    this.textSrc = textSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent adds the root below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // If both ids are absent, text_dst is the one reported because it is looked up first.
      id = R.id.text_dst;
      TextView textDst = ViewBindings.findChildViewById(rootView, id);
      if (textDst == null) {
        break missingId;
      }

      id = R.id.text_src;
      TextView textSrc = ViewBindings.findChildViewById(rootView, id);
      if (textSrc == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ItemTranslateHistoryBinding((LinearLayout) rootView, textDst, textSrc);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
