/*
 * Binds the spelling review row layout, a ConstraintLayout root holding a KanaSpellView, three
 * image views and three guidelines. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up each child by id and either returns a binding whose fields are all non-null
 * or throws, naming the first id it could not find.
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
import com.zenlazo.learn.app.word.review.view.spell.KanaSpellView;

public final class ItemWordReviewSpellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline24;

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

  /**
   * Typed as the custom KanaSpellView; the generic result of findChildViewById is cast to this
   * type on assignment, so a view with this id but of another class fails with ClassCastException.
   */
  @NonNull
  public final KanaSpellView spellView;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ItemWordReviewSpellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline24, @NonNull Guideline guideline26, @NonNull Guideline guideline28,
      @NonNull ImageView imageEasy, @NonNull ImageView imageTips, @NonNull ImageView imageTipsSound,
      @NonNull KanaSpellView spellView) {
    this.rootView = rootView;
    this.guideline24 = guideline24;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.imageEasy = imageEasy;
    this.imageTips = imageTips;
    this.imageTipsSound = imageTipsSound;
    this.spellView = spellView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordReviewSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_word_review_spell, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewSpellBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // Checks run as guideline24, guideline26, guideline28, image_easy, image_tips,
    // image_tips_sound, then spell_view; once one is missing, the views after it are not looked
    // up.
    missingId: {
      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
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

      id = R.id.spell_view;
      KanaSpellView spellView = ViewBindings.findChildViewById(rootView, id);
      if (spellView == null) {
        break missingId;
      }

      return new ItemWordReviewSpellBinding((ConstraintLayout) rootView, guideline24, guideline26,
          guideline28, imageEasy, imageTips, imageTipsSound, spellView);
    }
    // id holds the last id assigned before the break, so a missing spell_view is reported as
    // spell_view even when the other six views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
