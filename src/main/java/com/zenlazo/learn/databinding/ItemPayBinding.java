/*
 * Binds item_pay, whose RelativeLayout root holds a check image and a VIP type text view. inflate
 * creates the layout and calls bind, which finds both children by id. bind returns a holder only
 * if both exist; otherwise it throws with the missing view's resource name. The holder keeps no
 * state beyond these final references.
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

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textVipType;

  private ItemPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCheck,
      @NonNull TextView textVipType) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.textVipType = textVipType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build
    // RelativeLayout-appropriate params from parent. It returns the RelativeLayout root itself,
    // not the parent.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // image_check is searched first. If both views are absent, the error names image_check, not
      // text_vip_type.
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.text_vip_type;
      TextView textVipType = ViewBindings.findChildViewById(rootView, id);
      if (textVipType == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ItemPayBinding((RelativeLayout) rootView, imageCheck, textVipType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
