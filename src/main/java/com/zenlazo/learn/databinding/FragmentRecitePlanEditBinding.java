/*
 * Binds the fragment_recite_plan_edit layout to typed fields: a ConstraintLayout root and 19 child
 * views, among them a progress bar, a wheel view, reset and add-word TextViews and a confirm
 * button. Inflation and binding share one path: inflate builds the tree and bind resolves every
 * child by id in declaration order. bind then either constructs the binding or throws, naming the
 * first id it could not find. Only bind reaches the private constructor, so every field is set
 * once and is never null afterwards.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentRecitePlanEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAddWord;

  @NonNull
  public final ColorButton buttonConfirm;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageCover;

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
  public final TextView textPlanList;

  @NonNull
  public final TextView textPlanReciteAll;

  @NonNull
  public final TextView textWordNum;

  @NonNull
  public final TextView textWordNumTitle;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final WordPlanWheelView wheelPlan;

  private FragmentRecitePlanEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAddWord, @NonNull ColorButton buttonConfirm,
      @NonNull TextView buttonReset, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider, @NonNull Guideline guideline, @NonNull ImageView imageCover,
      @NonNull ProgressBar progressBar, @NonNull TextView textDaily,
      @NonNull TextView textDailyTitle, @NonNull TextView textEndDay,
      @NonNull TextView textEndDayTitle, @NonNull TextView textName,
      @NonNull TextView textPlanList, @NonNull TextView textPlanReciteAll,
      @NonNull TextView textWordNum, @NonNull TextView textWordNumTitle,
      @NonNull MyToolbar toolbar, @NonNull WordPlanWheelView wheelPlan) {
    // Only bind calls this, after all 19 lookups have returned non-null. The constructor only
    // stores the views.
    this.rootView = rootView;
    this.buttonAddWord = buttonAddWord;
    this.buttonConfirm = buttonConfirm;
    this.buttonReset = buttonReset;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.guideline = guideline;
    this.imageCover = imageCover;
    this.progressBar = progressBar;
    this.textDaily = textDaily;
    this.textDailyTitle = textDailyTitle;
    this.textEndDay = textEndDay;
    this.textEndDayTitle = textEndDayTitle;
    this.textName = textName;
    this.textPlanList = textPlanList;
    this.textPlanReciteAll = textPlanReciteAll;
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
  public static FragmentRecitePlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container. The root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecitePlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, and bind can cast
    // it. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_recite_plan_edit, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the return value the layout root. attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecitePlanEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves this block and skips the constructor call. Because the block's last
    // statement returns, the code after it runs only on a failed lookup.
    missingId: {
      // The order here decides which id is reported. If both button_add_word and progress_bar are
      // missing, the message names button_add_word.
      id = R.id.button_add_word;
      TextView buttonAddWord = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddWord == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      ColorButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_reset;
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
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      // A missing progress_bar stops the search here, so later views such as text_daily are never
      // looked up.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.text_plan_list;
      TextView textPlanList = ViewBindings.findChildViewById(rootView, id);
      if (textPlanList == null) {
        break missingId;
      }

      id = R.id.text_plan_recite_all;
      TextView textPlanReciteAll = ViewBindings.findChildViewById(rootView, id);
      if (textPlanReciteAll == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      id = R.id.text_word_num_title;
      TextView textWordNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWordNumTitle == null) {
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

      // The cast needs rootView to be a ConstraintLayout, as the root of this layout is. A view of
      // another type passed straight to bind throws ClassCastException.
      return new FragmentRecitePlanEditBinding((ConstraintLayout) rootView, buttonAddWord,
          buttonConfirm, buttonReset, constraintLayout, divider, guideline, imageCover, progressBar,
          textDaily, textDailyTitle, textEndDay, textEndDayTitle, textName, textPlanList,
          textPlanReciteAll, textWordNum, textWordNumTitle, toolbar, wheelPlan);
    }
    // id holds the last lookup tried. A missing text_plan_list leaves id at R.id.text_plan_list,
    // and its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
