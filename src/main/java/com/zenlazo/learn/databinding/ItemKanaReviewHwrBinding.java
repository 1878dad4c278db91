/*
 * Binds the item_kana_review_hwr layout, whose root is a ConstraintLayout with twelve required
 * children: five Guidelines, a HandwritingView2, three ImageViews, two TextViews and a
 * KanaTextView. inflate creates the tree, optionally adds it to a parent, and delegates to bind.
 * bind looks up each child in a fixed order and stops at the first one missing. The binding holds
 * only final references, so it never changes after bind returns it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;

public final class ItemKanaReviewHwrBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed root to ConstraintLayout, so it must be this
   * layout's root or the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every Guideline here, it is required by bind, so removing it from the layout turns every
   * bind into an exception.
   */
  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final HandwritingView2 hwrView;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsSound;

  /**
   * textHideKana and textKana are typed as plain TextView while textQuestion is a KanaTextView;
   * each local type must match the layout's view class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView textHideKana;

  @NonNull
  public final TextView textKana;

  @NonNull
  public final KanaTextView textQuestion;

  private ItemKanaReviewHwrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline19, @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull Guideline guideline26, @NonNull Guideline guideline28,
      @NonNull HandwritingView2 hwrView, @NonNull ImageView imageEasy,
      @NonNull ImageView imageTips, @NonNull ImageView imageTipsSound,
      @NonNull TextView textHideKana, @NonNull TextView textKana,
      @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.guideline19 = guideline19;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.hwrView = hwrView;
    this.imageEasy = imageEasy;
    this.imageTips = imageTips;
    this.imageTipsSound = imageTipsSound;
    this.textHideKana = textHideKana;
    this.textKana = textKana;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaReviewHwrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaReviewHwrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; the parent, when
    // given, only shapes layout params. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kana_review_hwr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaReviewHwrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block gives a single failure exit: id always names the lookup that just ran, so
    // a break carries the missing id out. If hwr_view and text_kana were both absent, only
    // hwr_view would be reported.
    missingId: {
      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.hwr_view;
      HandwritingView2 hwrView = ViewBindings.findChildViewById(rootView, id);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.image_easy;
      ImageView imageEasy = ViewBindings.findChildViewById(rootView, id);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.image_tips;
      ImageView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.image_tips_sound;
      ImageView imageTipsSound = ViewBindings.findChildViewById(rootView, id);
      if (imageTipsSound == null) {
        break missingId;
      }

      id = R.id.text_hide_kana;
      TextView textHideKana = ViewBindings.findChildViewById(rootView, id);
      if (textHideKana == null) {
        break missingId;
      }

      id = R.id.text_kana;
      TextView textKana = ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_question;
      KanaTextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned non-null views.
      return new ItemKanaReviewHwrBinding((ConstraintLayout) rootView, guideline19, guideline24,
          guideline25, guideline26, guideline28, hwrView, imageEasy, imageTips, imageTipsSound,
          textHideKana, textKana, textQuestion);
    }
    // getResourceName maps the numeric id back to its name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
