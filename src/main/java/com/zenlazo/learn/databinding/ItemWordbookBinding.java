/*
 * Binds a wordbook list row, a ConstraintLayout root holding a share image and four text views.
 * inflate builds the layout and passes it to bind, which fetches the five children by id in
 * declaration order. bind builds the binding only when all five are found, and otherwise throws
 * NullPointerException with the missing view's resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemWordbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView textLearning;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textVip;

  /**
   * Callers read the views directly through the public final fields and cannot reassign them.
   */
  private ItemWordbookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageShare,
      @NonNull TextView textLearning, @NonNull TextView textName, @NonNull TextView textNum,
      @NonNull TextView textVip) {
    this.rootView = rootView;
    this.imageShare = imageShare;
    this.textLearning = textLearning;
    this.textName = textName;
    this.textNum = textNum;
    this.textVip = textVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the row root that bind expects.
    View root = inflater.inflate(R.layout.item_wordbook, parent, false);
    // When true, parent must be non-null; the row is added with addView after inflation, keeping
    // the layout params derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordbookBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // Across five lookups, the first null among image_share, text_learning, text_name, text_num
    // and text_vip ends the block.
    missingId: {
      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.text_learning;
      TextView textLearning = ViewBindings.findChildViewById(rootView, id);
      if (textLearning == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast fails after all lookups have succeeded.
      return new ItemWordbookBinding((ConstraintLayout) rootView, imageShare, textLearning,
          textName, textNum, textVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
