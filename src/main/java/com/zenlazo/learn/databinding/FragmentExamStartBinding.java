/*
 * Binds the exam-start screen's layout to typed references: a RelativeLayout root and eight
 * required child views. Callers either go through one of the inflate overloads, which end in bind,
 * or call bind on a view tree they already have. bind resolves each child by ID once, so later
 * access is a plain field read. An instance holds only final view references and no other state.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.CountDownTextView;
import com.zenlazo.learn.app.common.weight.loading.AVLoadingIndicatorView;

/**
 * Each public field is final and set once in the private constructor, so a binding always points
 * at the views of the tree it was built from.
 */
public final class FragmentExamStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageButton buttonSheet;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final AVLoadingIndicatorView progressAudio;

  @NonNull
  public final CountDownTextView textCountdown;

  @NonNull
  public final TextView textDoneAndAll;

  @NonNull
  public final TextView textSubmit;

  @NonNull
  public final ViewPager viewPager;

  private FragmentExamStartBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull AppCompatImageButton buttonSheet,
      @NonNull RelativeLayout layoutTitle, @NonNull AVLoadingIndicatorView progressAudio,
      @NonNull CountDownTextView textCountdown, @NonNull TextView textDoneAndAll,
      @NonNull TextView textSubmit, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSheet = buttonSheet;
    this.layoutTitle = layoutTitle;
    this.progressAudio = progressAudio;
    this.textCountdown = textCountdown;
    this.textDoneAndAll = textDoneAndAll;
    this.textSubmit = textSubmit;
    this.viewPager = viewPager;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's own layout parameters are not resolved against any
    // container, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the inflated root. Attaching is done by hand below, so bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_exam_start, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both freshly inflated trees and existing trees go through the same lookups in bind.
    return bind(root);
  }

  @NonNull
  public static FragmentExamStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the ID that was being tried.
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_sheet;
      AppCompatImageButton buttonSheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSheet == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.progress_audio;
      AVLoadingIndicatorView progressAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressAudio == null) {
        break missingId;
      }

      id = R.id.text_countdown;
      CountDownTextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.text_done_and_all;
      TextView textDoneAndAll = ViewBindings.findChildViewById(rootView, id);
      if (textDoneAndAll == null) {
        break missingId;
      }

      id = R.id.text_submit;
      TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new FragmentExamStartBinding((RelativeLayout) rootView, buttonBack, buttonSheet,
          layoutTitle, progressAudio, textCountdown, textDoneAndAll, textSubmit, viewPager);
    }
    // Example: if button_back is found but button_sheet is not, the break happens after id was set
    // to R.id.button_sheet, so the message names button_sheet and the remaining six lookups never
    // run. getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
