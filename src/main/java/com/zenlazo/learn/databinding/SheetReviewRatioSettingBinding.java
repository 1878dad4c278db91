/*
 * Ties the sheet_review_ratio_setting layout to a RadioGroup and eight MaterialRadioButton fields,
 * radioRatio1 through radioRatio7 plus radioRatioNoLimit. inflate builds the tree from the layout
 * resource and passes the root to bind. bind searches for each of the nine views in declaration
 * order and either returns a fully filled binding or throws, naming the first view it could not
 * find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlazo.learn.R;

public final class SheetReviewRatioSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final MaterialRadioButton radioRatio1;

  @NonNull
  public final MaterialRadioButton radioRatio2;

  @NonNull
  public final MaterialRadioButton radioRatio3;

  @NonNull
  public final MaterialRadioButton radioRatio4;

  @NonNull
  public final MaterialRadioButton radioRatio5;

  @NonNull
  public final MaterialRadioButton radioRatio6;

  @NonNull
  public final MaterialRadioButton radioRatio7;

  @NonNull
  public final MaterialRadioButton radioRatioNoLimit;

  /**
   * Private; only bind constructs instances, after checking all nine lookups, so no field here is
   * ever null.
   */
  private SheetReviewRatioSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupType, @NonNull MaterialRadioButton radioRatio1,
      @NonNull MaterialRadioButton radioRatio2, @NonNull MaterialRadioButton radioRatio3,
      @NonNull MaterialRadioButton radioRatio4, @NonNull MaterialRadioButton radioRatio5,
      @NonNull MaterialRadioButton radioRatio6, @NonNull MaterialRadioButton radioRatio7,
      @NonNull MaterialRadioButton radioRatioNoLimit) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioRatio1 = radioRatio1;
    this.radioRatio2 = radioRatio2;
    this.radioRatio3 = radioRatio3;
    this.radioRatio4 = radioRatio4;
    this.radioRatio5 = radioRatio5;
    this.radioRatio6 = radioRatio6;
    this.radioRatio7 = radioRatio7;
    this.radioRatioNoLimit = radioRatioNoLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReviewRatioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReviewRatioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root, not parent; the root is attached
    // by hand below only when asked.
    View root = inflater.inflate(R.layout.sheet_review_ratio_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReviewRatioSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any null result breaks out of this block, skipping the return and landing on the throw with
    // id left at the failed lookup.
    missingId: {
      id = R.id.group_type;
      RadioGroup groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.radio_ratio_1;
      MaterialRadioButton radioRatio1 = ViewBindings.findChildViewById(rootView, id);
      if (radioRatio1 == null) {
        break missingId;
      }

      id = R.id.radio_ratio_2;
      MaterialRadioButton radioRatio2 = ViewBindings.findChildViewById(rootView, id);
      if (radioRatio2 == null) {
        break missingId;
      }

      id = R.id.radio_ratio_3;
      MaterialRadioButton radioRatio3 = ViewBindings.findChildViewById(rootView, id);
      if (radioRatio3 == null) {
        break missingId;
      }

      id = R.id.radio_ratio_4;
      MaterialRadioButton radioRatio4 = ViewBindings.findChildViewById(rootView, id);
      if (radioRatio4 == null) {
        break missingId;
      }

      id = R.id.radio_ratio_5;
      MaterialRadioButton radioRatio5 = ViewBindings.findChildViewById(rootView, id);
      if (radioRatio5 == null) {
        break missingId;
      }

      id = R.id.radio_ratio_6;
      MaterialRadioButton radioRatio6 = ViewBindings.findChildViewById(rootView, id);
      if (radioRatio6 == null) {
        break missingId;
      }

      id = R.id.radio_ratio_7;
      MaterialRadioButton radioRatio7 = ViewBindings.findChildViewById(rootView, id);
      if (radioRatio7 == null) {
        break missingId;
      }

      id = R.id.radio_ratio_no_limit;
      MaterialRadioButton radioRatioNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (radioRatioNoLimit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new SheetReviewRatioSettingBinding((LinearLayout) rootView, groupType, radioRatio1,
          radioRatio2, radioRatio3, radioRatio4, radioRatio5, radioRatio6, radioRatio7,
          radioRatioNoLimit);
    }
    // Example: with groupType and radio_ratio_1 to radio_ratio_4 found but radio_ratio_5 absent,
    // id was last set to R.id.radio_ratio_5, so that resource name is reported, and radio_ratio_6,
    // radio_ratio_7 and radio_ratio_no_limit are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
