/*
 * Binds the item_kana_review_choice layout, a ConstraintLayout whose ten required children include
 * a KanaChoicePanelView, four Guidelines, four ImageViews and a KanaTextView. Inflation always
 * runs through bind. bind resolves each child in declaration order and constructs the binding only
 * once all are found, so every public field is non-null. A tree inflated by other code can also be
 * wrapped by calling bind directly, as long as it is built from this layout.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.kana.review.view.choice.panel.KanaChoicePanelView;

public final class ItemKanaReviewChoiceBinding implements ViewBinding {
  /**
   * getRoot returns this; the ConstraintLayout cast in bind makes a root of another type fail with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KanaChoicePanelView choiceView;

  /**
   * The Guidelines are bound like any other view, so deleting one from the layout makes bind throw
   * even if no caller reads the field.
   */
  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final ImageView imageSound;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsSound;

  @NonNull
  public final KanaTextView textQuestion;

  private ItemKanaReviewChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull KanaChoicePanelView choiceView, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline28, @NonNull ImageView imageEasy, @NonNull ImageView imageSound,
      @NonNull ImageView imageTips, @NonNull ImageView imageTipsSound,
      @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.choiceView = choiceView;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.imageEasy = imageEasy;
    this.imageSound = imageSound;
    this.imageTips = imageTips;
    this.imageTipsSound = imageTipsSound;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaReviewChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equals inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaReviewChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately so the inflated
    // root, not the parent, is what bind receives. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_kana_review_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaReviewChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records its id before searching, so breaking out leaves the first missing id in
    // id; later views are never looked up once one is absent.
    missingId: {
      id = R.id.choice_view;
      // The generic lookup is assigned to a typed local, so a view with this id but another class
      // throws ClassCastException here rather than returning null.
      KanaChoicePanelView choiceView = ViewBindings.findChildViewById(rootView, id);
      if (choiceView == null) {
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

      id = R.id.image_easy;
      ImageView imageEasy = ViewBindings.findChildViewById(rootView, id);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.image_sound;
      ImageView imageSound = ViewBindings.findChildViewById(rootView, id);
      if (imageSound == null) {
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

      id = R.id.text_question;
      KanaTextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, which is what lets the constructor take every
      // child as non-null.
      return new ItemKanaReviewChoiceBinding((ConstraintLayout) rootView, choiceView, guideline24,
          guideline25, guideline26, guideline28, imageEasy, imageSound, imageTips, imageTipsSound,
          textQuestion);
    }
    // Converts the saved numeric id to its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
