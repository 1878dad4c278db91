/*
 * Binds fifteen views of the fragment_kana_plan_edit layout to typed public fields under a
 * ConstraintLayout root; among them are a nested ConstraintLayout, a Guideline, a ProgressBar and
 * a WordPlanWheelView. Either inflate overload inflates the layout and passes the root to bind,
 * which can also be used on its own for an already inflated tree. bind looks the views up one by
 * one in a fixed order and calls the private constructor only when every lookup has returned a
 * view, so the fields can be read without null checks. The first missing id is turned into a
 * resource name and reported in a NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView;

public final class FragmentKanaPlanEditBinding implements ViewBinding {
  /**
   * Separate from the constraintLayout field below; this is the root that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonConfirm;

  @NonNull
  public final TextView buttonReset;

  /**
   * A child found by its own id inside the root, not the root itself, though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDaily;

  @NonNull
  public final TextView textDailyTitle;

  @NonNull
  public final TextView textEndDay;

  @NonNull
  public final TextView textEndDayTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWordNum;

  @NonNull
  public final TextView textWordNumTitle;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final WordPlanWheelView wheelPlan;

  /**
   * Called only from bind once all fifteen lookups succeed; it just stores the references.
   */
  private FragmentKanaPlanEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonConfirm, @NonNull TextView buttonReset,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull ProgressBar progressBar, @NonNull TextView textDaily,
      @NonNull TextView textDailyTitle, @NonNull TextView textEndDay,
      @NonNull TextView textEndDayTitle, @NonNull TextView textName, @NonNull TextView textWordNum,
      @NonNull TextView textWordNumTitle, @NonNull MyToolbar toolbar,
      @NonNull WordPlanWheelView wheelPlan) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonReset = buttonReset;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.textDaily = textDaily;
    this.textDailyTitle = textDailyTitle;
    this.textEndDay = textEndDay;
    this.textEndDayTitle = textEndDayTitle;
    this.textName = textName;
    this.textWordNum = textWordNum;
    this.textWordNumTitle = textWordNumTitle;
    this.toolbar = toolbar;
    this.wheelPlan = wheelPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaPlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so a parent only provides layout params for the root.
    // addView then attaches it when requested, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_kana_plan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaPlanEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Example: if every view up to textEndDay is found but textEndDayTitle is not, the block is
    // left with id set to R.id.textEndDayTitle. The nine views already found are discarded and the
    // five later ids go unchecked.
    missingId: {
      id = R.id.buttonConfirm;
      ColorButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is a View, so it is found and required just like the visible views; a layout
      // without it fails the whole bind.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textDaily;
      TextView textDaily = ViewBindings.findChildViewById(rootView, id);
      if (textDaily == null) {
        break missingId;
      }

      id = R.id.textDailyTitle;
      TextView textDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDailyTitle == null) {
        break missingId;
      }

      id = R.id.textEndDay;
      TextView textEndDay = ViewBindings.findChildViewById(rootView, id);
      if (textEndDay == null) {
        break missingId;
      }

      id = R.id.textEndDayTitle;
      TextView textEndDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEndDayTitle == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textWordNum;
      TextView textWordNum = ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      id = R.id.textWordNumTitle;
      TextView textWordNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWordNumTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wheelPlan;
      // Assigning to WordPlanWheelView casts the found view, so a view with this id of another
      // class throws ClassCastException here.
      WordPlanWheelView wheelPlan = ViewBindings.findChildViewById(rootView, id);
      if (wheelPlan == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException after
      // all lookups have passed.
      return new FragmentKanaPlanEditBinding((ConstraintLayout) rootView, buttonConfirm,
          buttonReset, constraintLayout, divider, guideline, progressBar, textDaily, textDailyTitle,
          textEndDay, textEndDayTitle, textName, textWordNum, textWordNumTitle, toolbar,
          wheelPlan);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
