/*
 * Binds the item_dict_word_collect_sheet layout's ConstraintLayout root, a ColorButton, an
 * AppCompatCheckBox and two TextViews to public final fields. inflate creates the tree and passes
 * its root to bind. bind checks button_default, checkbox_select, text_name and text_num in that
 * order. A missing view raises a NullPointerException naming its id, so no binding is built with a
 * gap.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

/**
 * Unlike the CardView items, the root here is a ConstraintLayout, and getRoot returns it with that
 * type.
 */
public final class ItemDictWordCollectSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonDefault;

  @NonNull
  public final AppCompatCheckBox checkboxSelect;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  private ItemDictWordCollectSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonDefault, @NonNull AppCompatCheckBox checkboxSelect,
      @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.buttonDefault = buttonDefault;
    this.checkboxSelect = checkboxSelect;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordCollectSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordCollectSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while the parent still shapes its layout params; attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.item_dict_word_collect_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordCollectSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Since id is set before each lookup, a break leaves it at the missing view: with
    // checkbox_select and text_num both absent, the message names checkbox_select.
    missingId: {
      id = R.id.button_default;
      ColorButton buttonDefault = ViewBindings.findChildViewById(rootView, id);
      if (buttonDefault == null) {
        break missingId;
      }

      id = R.id.checkbox_select;
      AppCompatCheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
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

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemDictWordCollectSheetBinding((ConstraintLayout) rootView, buttonDefault,
          checkboxSelect, textName, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
