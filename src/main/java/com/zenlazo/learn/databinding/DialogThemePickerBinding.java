/*
 * Binds the dialog_theme_picker layout: a LinearLayout root with nine colour rows, a
 * RelativeLayout button panel and a cancel button. Inflation always goes through bind, which
 * resolves these eleven children in a fixed order and throws naming the first absent ID, so a
 * returned binding carries no null fields. The root is kept privately and returned by getRoot, and
 * the children are public final fields that are read directly.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class DialogThemePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns each lookup to its declared type. If a layout change gives this ID another view
   * class, it fails with ClassCastException instead of a missing-ID error.
   */
  @NonNull
  public final RelativeLayout buttonPanel;

  /**
   * Each colour choice is bound as a whole LinearLayout row, not as a button.
   */
  @NonNull
  public final LinearLayout themePickerBlue;

  @NonNull
  public final LinearLayout themePickerBrown;

  /**
   * This is the only button-typed field. The colour choices are layouts.
   */
  @NonNull
  public final AppCompatButton themePickerCancel;

  @NonNull
  public final LinearLayout themePickerGreen;

  @NonNull
  public final LinearLayout themePickerOrange;

  @NonNull
  public final LinearLayout themePickerPink;

  /**
   * A second pink row, bound and required separately from themePickerPink.
   */
  @NonNull
  public final LinearLayout themePickerPink2;

  @NonNull
  public final LinearLayout themePickerPurple;

  @NonNull
  public final LinearLayout themePickerRed;

  @NonNull
  public final LinearLayout themePickerYellow;

  private DialogThemePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonPanel, @NonNull LinearLayout themePickerBlue,
      @NonNull LinearLayout themePickerBrown, @NonNull AppCompatButton themePickerCancel,
      @NonNull LinearLayout themePickerGreen, @NonNull LinearLayout themePickerOrange,
      @NonNull LinearLayout themePickerPink, @NonNull LinearLayout themePickerPink2,
      @NonNull LinearLayout themePickerPurple, @NonNull LinearLayout themePickerRed,
      @NonNull LinearLayout themePickerYellow) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.themePickerBlue = themePickerBlue;
    this.themePickerBrown = themePickerBrown;
    this.themePickerCancel = themePickerCancel;
    this.themePickerGreen = themePickerGreen;
    this.themePickerOrange = themePickerOrange;
    this.themePickerPink = themePickerPink;
    this.themePickerPink2 = themePickerPink2;
    this.themePickerPurple = themePickerPurple;
    this.themePickerRed = themePickerRed;
    this.themePickerYellow = themePickerYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the dialog's own root is returned. Attaching is done
    // below by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_theme_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemePickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, buttonPanel first and theme_picker_yellow last. Each one
    // sets id before searching, so the labeled break leaves the failing ID for the message. For
    // example, with theme_picker_pink2 absent, seven lookups succeed, the eighth throws, and
    // purple, red and yellow are never searched.
    missingId: {
      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.theme_picker_blue;
      LinearLayout themePickerBlue = ViewBindings.findChildViewById(rootView, id);
      if (themePickerBlue == null) {
        break missingId;
      }

      id = R.id.theme_picker_brown;
      LinearLayout themePickerBrown = ViewBindings.findChildViewById(rootView, id);
      if (themePickerBrown == null) {
        break missingId;
      }

      id = R.id.theme_picker_cancel;
      AppCompatButton themePickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (themePickerCancel == null) {
        break missingId;
      }

      id = R.id.theme_picker_green;
      LinearLayout themePickerGreen = ViewBindings.findChildViewById(rootView, id);
      if (themePickerGreen == null) {
        break missingId;
      }

      id = R.id.theme_picker_orange;
      LinearLayout themePickerOrange = ViewBindings.findChildViewById(rootView, id);
      if (themePickerOrange == null) {
        break missingId;
      }

      id = R.id.theme_picker_pink;
      LinearLayout themePickerPink = ViewBindings.findChildViewById(rootView, id);
      if (themePickerPink == null) {
        break missingId;
      }

      id = R.id.theme_picker_pink2;
      LinearLayout themePickerPink2 = ViewBindings.findChildViewById(rootView, id);
      if (themePickerPink2 == null) {
        break missingId;
      }

      id = R.id.theme_picker_purple;
      LinearLayout themePickerPurple = ViewBindings.findChildViewById(rootView, id);
      if (themePickerPurple == null) {
        break missingId;
      }

      id = R.id.theme_picker_red;
      LinearLayout themePickerRed = ViewBindings.findChildViewById(rootView, id);
      if (themePickerRed == null) {
        break missingId;
      }

      id = R.id.theme_picker_yellow;
      LinearLayout themePickerYellow = ViewBindings.findChildViewById(rootView, id);
      if (themePickerYellow == null) {
        break missingId;
      }

      // The root is not among the eleven lookups. It is only cast here, after every child has been
      // found, so a wrong root type fails with ClassCastException.
      return new DialogThemePickerBinding((LinearLayout) rootView, buttonPanel, themePickerBlue,
          themePickerBrown, themePickerCancel, themePickerGreen, themePickerOrange, themePickerPink,
          themePickerPink2, themePickerPurple, themePickerRed, themePickerYellow);
    }
    // getResourceName expands the integer ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
