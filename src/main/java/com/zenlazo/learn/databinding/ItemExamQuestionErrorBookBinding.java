/*
 * Binds a card layout to typed references for its five child views: a menu image, a name
 * container, a ColorButton and two text views. The inflate overloads create the view tree and pass
 * it to bind. bind checks each child in turn and constructs the binding only when all five are
 * present, so each field is non-null on any returned instance. A missing child aborts bind with an
 * exception naming that child's id, and the root must be a CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class ItemExamQuestionErrorBookBinding implements ViewBinding {
  /**
   * The CardView root, exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final ColorButton textDef;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  private ItemExamQuestionErrorBookBinding(@NonNull CardView rootView,
      @NonNull ImageView imageMenu, @NonNull RelativeLayout layoutName,
      @NonNull ColorButton textDef, @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.layoutName = layoutName;
    this.textDef = textDef;
    this.textName = textName;
    this.textNum = textNum;
  }

  /**
   * Typed as CardView so card-specific methods are reachable without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ItemExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here because attaching during inflate would return the parent instead
    // of the card. The card is added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_question_error_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order image_menu, layout_name, text_def, text_name, text_num. If, say,
   * text_def is absent, id still holds R.id.text_def when the block is left, and that is the id
   * reported.
   */
  @NonNull
  public static ItemExamQuestionErrorBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.text_def;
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

      // Cast only after every lookup succeeds; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemExamQuestionErrorBookBinding((CardView) rootView, imageMenu, layoutName,
          textDef, textName, textNum);
    }
    // Only reached through break, with id set to the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
