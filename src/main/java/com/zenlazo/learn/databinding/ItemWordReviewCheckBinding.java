/*
 * Binds the item_word_review_check layout to typed references for its root ConstraintLayout and
 * ten child views: two ColorButtons, four Guidelines, three ImageViews and a KanaTextView. Both
 * inflate methods end in bind. bind finds every child by id, starting with the two buttons, and
 * creates the binding only when none is missing. When a lookup fails, it throws an exception
 * carrying the resource name of the first id it could not find.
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
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemWordReviewCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonNotRemember;

  @NonNull
  public final ColorButton buttonRemember;

  /**
   * The four Guideline fields are required just like the visible views. Removing or renaming one
   * of these ids in the layout makes bind throw.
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
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsSound;

  @NonNull
  public final KanaTextView textQuestion;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private ItemWordReviewCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonNotRemember, @NonNull ColorButton buttonRemember,
      @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull Guideline guideline26, @NonNull Guideline guideline28, @NonNull ImageView imageEasy,
      @NonNull ImageView imageTips, @NonNull ImageView imageTipsSound,
      @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.buttonNotRemember = buttonNotRemember;
    this.buttonRemember = buttonRemember;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.imageEasy = imageEasy;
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
  public static ItemWordReviewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller gets a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the new root instead of the parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_word_review_check, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewCheckBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first absent view. If both button_remember
      // and image_tips are missing, only button_remember is reported.
      id = R.id.button_not_remember;
      ColorButton buttonNotRemember = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotRemember == null) {
        break missingId;
      }

      id = R.id.button_remember;
      ColorButton buttonRemember = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemember == null) {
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

      // Casting requires the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new ItemWordReviewCheckBinding((ConstraintLayout) rootView, buttonNotRemember,
          buttonRemember, guideline24, guideline25, guideline26, guideline28, imageEasy, imageTips,
          imageTipsSound, textQuestion);
    }
    // Reached only by a break. For example, if guideline26 is missing, id equals R.id.guideline26,
    // and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
