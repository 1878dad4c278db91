/*
 * Binds the item_dict_user_book_edit layout's CardView root to six children: three
 * DrawableCenterButton controls, a ColorButton under the text_def id, and two TextViews. inflate
 * builds the tree and passes the root to bind. bind resolves the ids in field order and returns a
 * binding only when all six are present. A missing id ends in a NullPointerException carrying that
 * id's resource name, so callers see the first absent view rather than a null field later.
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
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.DrawableCenterButton;

public final class ItemDictUserBookEditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DrawableCenterButton buttonDefEdit;

  @NonNull
  public final DrawableCenterButton buttonDelete;

  @NonNull
  public final DrawableCenterButton buttonNameEdit;

  @NonNull
  public final ColorButton textDef;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  private ItemDictUserBookEditBinding(@NonNull CardView rootView,
      @NonNull DrawableCenterButton buttonDefEdit,
      @NonNull DrawableCenterButton buttonDelete,
      @NonNull DrawableCenterButton buttonNameEdit, @NonNull ColorButton textDef,
      @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.buttonDefEdit = buttonDefEdit;
    this.buttonDelete = buttonDelete;
    this.buttonNameEdit = buttonNameEdit;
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
  public static ItemDictUserBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictUserBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still using the parent for its layout
    // params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_dict_user_book_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictUserBookEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup writes its id first, so the break leaves id at the failing view. With
    // button_delete and text_num both absent, button_delete is named because it is checked
    // earlier.
    missingId: {
      id = R.id.button_def_edit;
      DrawableCenterButton buttonDefEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDefEdit == null) {
        break missingId;
      }

      id = R.id.button_delete;
      DrawableCenterButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_name_edit;
      DrawableCenterButton buttonNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonNameEdit == null) {
        break missingId;
      }

      id = R.id.text_def;
      // Each typed local relies on the generic lookup's implicit cast. A view of another class
      // under text_def therefore throws ClassCastException here rather than breaking out to the
      // missing-view message.
      ColorButton textDef = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemDictUserBookEditBinding((CardView) rootView, buttonDefEdit, buttonDelete,
          buttonNameEdit, textDef, textName, textNum);
    }
    // Resolving the name uses the root view's Resources, which come from the context the view was
    // inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
