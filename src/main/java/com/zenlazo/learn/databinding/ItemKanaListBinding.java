/*
 * Gives typed access to the four required child views of the item_kana_list row layout, so callers
 * never look them up by id themselves. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child in a fixed order and either builds the binding or throws. The fields
 * are final, so a binding never changes once made.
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

public final class ItemKanaListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to RelativeLayout, so a root of any other type
   * throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final TextView textErrorNum;

  @NonNull
  public final KanaTextView textKana;

  private ItemKanaListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCollect,
      @NonNull ImageView imageEasy, @NonNull TextView textErrorNum,
      @NonNull KanaTextView textKana) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.imageEasy = imageEasy;
    this.textErrorNum = textErrorNum;
    this.textKana = textKana;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params and bind gets
    // the layout's own root, not the parent; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_kana_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id; lookups
    // stop at the first gap, so if image_easy and text_kana are both absent only image_easy is
    // reported.
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_easy;
      ImageView imageEasy = ViewBindings.findChildViewById(rootView, id);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.text_error_num;
      TextView textErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.text_kana;
      KanaTextView textKana = ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      return new ItemKanaListBinding((RelativeLayout) rootView, imageCollect, imageEasy,
          textErrorNum, textKana);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
