/*
 * Binds the item_conversation layout's RelativeLayout root and six child views to public final
 * fields, so callers reach them without repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind can also be called directly on a root inflated elsewhere,
 * such as a recycled list row. bind stops at the first missing view and throws, so no instance
 * exists with a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaView2;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton imageCopy;

  @NonNull
  public final AppCompatImageButton imagePlay;

  @NonNull
  public final AppCompatImageButton imageShare;

  @NonNull
  public final KanaView2 kanaSent;

  @NonNull
  public final TextView textInter;

  private ItemConversationBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageButton imageCopy, @NonNull AppCompatImageButton imagePlay,
      @NonNull AppCompatImageButton imageShare, @NonNull KanaView2 kanaSent,
      @NonNull TextView textInter) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageCopy = imageCopy;
    this.imagePlay = imagePlay;
    this.imageShare = imageShare;
    this.kanaSent = kanaSent;
    this.textInter = textInter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false together with the parent lets the inflater size the root's layout params for
    // that parent without attaching it. Attaching happens below, so bind sees the same tree either
    // way.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The success path returns inside this block, so the code after it runs only once a lookup
    // fails. Lookup order decides what is reported: with image_copy and kana_sent both absent, the
    // message names image_copy.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_copy;
      AppCompatImageButton imageCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.image_play;
      AppCompatImageButton imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_share;
      AppCompatImageButton imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.kana_sent;
      KanaView2 kanaSent = ViewBindings.findChildViewById(rootView, id);
      if (kanaSent == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemConversationBinding((RelativeLayout) rootView, divider, imageCopy, imagePlay,
          imageShare, kanaSent, textInter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
