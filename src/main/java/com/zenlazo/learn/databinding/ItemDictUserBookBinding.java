/*
 * Binds the item_dict_user_book layout's CardView root and three TextView children to public final
 * fields. inflate produces the tree and delegates to bind. bind checks text_def, text_name and
 * text_num in that order and throws a NullPointerException naming the first one absent.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

/**
 * The constructor is private, so construction goes only through bind, and a caller holding an
 * instance can rely on every field being non-null.
 */
public final class ItemDictUserBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textDef;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  private ItemDictUserBookBinding(@NonNull CardView rootView, @NonNull TextView textDef,
      @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.textDef = textDef;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictUserBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictUserBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict_user_book, parent, false);
    // A true flag with a null parent fails at addView; the inflater call above never attaches the
    // root by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictUserBookBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_def;
      TextView textDef = ViewBindings.findChildViewById(rootView, id);
      if (textDef == null) {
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

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new ItemDictUserBookBinding((CardView) rootView, textDef, textName, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
