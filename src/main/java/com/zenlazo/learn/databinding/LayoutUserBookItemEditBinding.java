/*
 * Wraps the view tree of layout_user_book_item_edit: a LinearLayout root with a LinearLayout
 * layout_item_share and three TextView children, text_item_delete, text_item_edit and
 * text_item_share. inflate creates the tree and always finishes through bind. bind finds the four
 * views by id and keeps them with the root in final public fields, so each is reachable without
 * further lookups.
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

public final class LayoutUserBookItemEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemShare;

  @NonNull
  public final TextView textItemDelete;

  @NonNull
  public final TextView textItemEdit;

  @NonNull
  public final TextView textItemShare;

  private LayoutUserBookItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemShare, @NonNull TextView textItemDelete,
      @NonNull TextView textItemEdit, @NonNull TextView textItemShare) {
    this.rootView = rootView;
    this.layoutItemShare = layoutItemShare;
    this.textItemDelete = textItemDelete;
    this.textItemEdit = textItemEdit;
    this.textItemShare = textItemShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserBookItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserBookItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and attaching is left to the addView call
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_book_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserBookItemEditBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought, so a null find reports the first missing one. For example,
    // if text_item_edit is absent, text_item_share is not searched and the message names
    // text_item_edit.
    missingId: {
      id = R.id.layout_item_share;
      LinearLayout layoutItemShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemShare == null) {
        break missingId;
      }

      id = R.id.text_item_delete;
      TextView textItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (textItemDelete == null) {
        break missingId;
      }

      id = R.id.text_item_edit;
      TextView textItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (textItemEdit == null) {
        break missingId;
      }

      id = R.id.text_item_share;
      TextView textItemShare = ViewBindings.findChildViewById(rootView, id);
      if (textItemShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutUserBookItemEditBinding((LinearLayout) rootView, layoutItemShare,
          textItemDelete, textItemEdit, textItemShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
