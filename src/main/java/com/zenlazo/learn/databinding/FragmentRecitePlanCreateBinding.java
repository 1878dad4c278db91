/*
 * Gives typed access to the fragment_recite_plan_create layout: a ConstraintLayout root and 18
 * child views, including a toolbar, a wheel view, a checkbox, a confirm button and several
 * TextViews. Each inflate overload builds the tree from the layout resource and passes its root to
 * bind. bind finds the children by id in a fixed order and either builds the binding or throws for
 * the first missing id. Because the constructor is private and bind calls it only after every
 * lookup succeeds, each public field is non-null for the life of the binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView;

public final class FragmentRecitePlanCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonConfirm;

  /**
   * Declared as a TextView, so the view carrying button_preview must be a TextView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView buttonPreview;

  /**
   * The view with checkbox_recite_shuffled must be an AppCompatCheckBox or a subclass for bind to
   * accept it.
   */
  @NonNull
  public final AppCompatCheckBox checkboxReciteShuffled;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Declared as a plain View, so any view type carrying the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * A Guideline is a view in the tree, so bind finds it by id like the other children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LinearLayout layoutReciteShuffled;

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
  public final TextView textReciteShuffled;

  @NonNull
  public final TextView textWordNum;

  /**
   * Uses the app's own toolbar class, so the layout must declare MyToolbar or a subclass under
   * this id.
   */
  @NonNull
  public final MyToolbar toolbar;

  /**
   * The layout must declare WordPlanWheelView or a subclass under wheel_plan, or bind fails on the
   * assignment.
   */
  @NonNull
  public final WordPlanWheelView wheelPlan;

  /**
   * Stores the views and does no checks of its own. bind calls it only after all 18 lookups have
   * returned non-null.
   */
  private FragmentRecitePlanCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonConfirm, @NonNull TextView buttonPreview,
      @NonNull AppCompatCheckBox checkboxReciteShuffled,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull View divider, @NonNull Guideline guideline, @NonNull ImageView imageCover,
      @NonNull LinearLayout layoutReciteShuffled, @NonNull TextView textDaily,
      @NonNull TextView textDailyTitle, @NonNull TextView textEndDay,
      @NonNull TextView textEndDayTitle, @NonNull TextView textName,
      @NonNull TextView textReciteShuffled, @NonNull TextView textWordNum,
      @NonNull MyToolbar toolbar, @NonNull WordPlanWheelView wheelPlan) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonPreview = buttonPreview;
    this.checkboxReciteShuffled = checkboxReciteShuffled;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.divider = divider;
    this.guideline = guideline;
    this.imageCover = imageCover;
    this.layoutReciteShuffled = layoutReciteShuffled;
    this.textDaily = textDaily;
    this.textDailyTitle = textDailyTitle;
    this.textEndDay = textEndDay;
    this.textEndDayTitle = textEndDayTitle;
    this.textName = textName;
    this.textReciteShuffled = textReciteShuffled;
    this.textWordNum = textWordNum;
    this.toolbar = toolbar;
    this.wheelPlan = wheelPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecitePlanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container. It inflates detached and leaves adding the
    // root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecitePlanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects. parent, when
    // given, is still used for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_recite_plan_create, parent, false);
    if (attachToParent) {
      // Done by hand because inflating attached would return parent instead of the layout root.
      // Passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecitePlanCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the code after this block and skips construction. The block ends
    // in a return, so it is left either by returning or by breaking.
    missingId: {
      // Lookups run in the order listed. If button_confirm and wheel_plan are both missing, only
      // button_confirm is reported, because the first break ends the search.
      id = R.id.button_confirm;
      ColorButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_preview;
      TextView buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.checkbox_recite_shuffled;
      AppCompatCheckBox checkboxReciteShuffled = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReciteShuffled == null) {
        break missingId;
      }

      // Looked up by id beneath the root like any other child, independently of the root
      // ConstraintLayout.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.layout_recite_shuffled;
      LinearLayout layoutReciteShuffled = ViewBindings.findChildViewById(rootView, id);
      if (layoutReciteShuffled == null) {
        break missingId;
      }

      id = R.id.text_daily;
      TextView textDaily = ViewBindings.findChildViewById(rootView, id);
      if (textDaily == null) {
        break missingId;
      }

      id = R.id.text_daily_title;
      TextView textDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDailyTitle == null) {
        break missingId;
      }

      id = R.id.text_end_day;
      TextView textEndDay = ViewBindings.findChildViewById(rootView, id);
      if (textEndDay == null) {
        break missingId;
      }

      id = R.id.text_end_day_title;
      TextView textEndDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEndDayTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_recite_shuffled;
      TextView textReciteShuffled = ViewBindings.findChildViewById(rootView, id);
      if (textReciteShuffled == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wheel_plan;
      WordPlanWheelView wheelPlan = ViewBindings.findChildViewById(rootView, id);
      if (wheelPlan == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout. A root inflated from this layout is one,
      // but a view of another type passed straight to bind throws ClassCastException here.
      return new FragmentRecitePlanCreateBinding((ConstraintLayout) rootView, buttonConfirm,
          buttonPreview, checkboxReciteShuffled, constraintLayout, constraintLayout3, divider,
          guideline, imageCover, layoutReciteShuffled, textDaily, textDailyTitle, textEndDay,
          textEndDayTitle, textName, textReciteShuffled, textWordNum, toolbar, wheelPlan);
    }
    // Reached only through a break, when id holds the lookup that failed. For example, a missing
    // text_word_num leaves id at R.id.text_word_num, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failure names the exact
    // view instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
