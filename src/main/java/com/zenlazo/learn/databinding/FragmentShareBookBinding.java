/*
 * Gives typed access to the views of R.layout.fragment_share_book, a ConstraintLayout with a
 * toolbar, an edit field, a clear icon, a confirm button, two text views and three guidelines. It
 * follows the same flow as the settings binding: inflate, then bind, then the private constructor.
 * Nine lookups must all succeed, and the first missing id raises a NullPointerException naming it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentShareBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnConfirm;

  @NonNull
  public final AppCompatEditText editSharebookId;

  /**
   * Guideline is a View subclass, so the three guidelines are required and looked up by id exactly
   * like the visible widgets.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView textShareCenter;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private and reached only from bind. The three Guideline parameters share a type, so their
   * argument order must match this list.
   */
  private FragmentShareBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnConfirm, @NonNull AppCompatEditText editSharebookId,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline6,
      @NonNull ImageView imageClear, @NonNull TextView textShareCenter,
      @NonNull TextView textTips, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editSharebookId = editSharebookId;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline6 = guideline6;
    this.imageClear = imageClear;
    this.textShareCenter = textShareCenter;
    this.textTips = textTips;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout given to bind, narrowed from ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so bind receives the layout root and not
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_share_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBookBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // Lookups run from btn_confirm to toolbar in order, so only the earliest missing id in that
    // order is reported.
    missingId: {
      id = R.id.btn_confirm;
      ColorButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_sharebook_id;
      AppCompatEditText editSharebookId = ViewBindings.findChildViewById(rootView, id);
      if (editSharebookId == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.text_share_center;
      TextView textShareCenter = ViewBindings.findChildViewById(rootView, id);
      if (textShareCenter == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after all nine lookups have succeeded,
      // and throws ClassCastException for any other root.
      return new FragmentShareBookBinding((ConstraintLayout) rootView, btnConfirm,
          editSharebookId, guideline2, guideline3, guideline6, imageClear, textShareCenter,
          textTips, toolbar);
    }
    // Converts the failing id to its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
