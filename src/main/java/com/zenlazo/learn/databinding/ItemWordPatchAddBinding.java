/*
 * Binds the item_word_patch_add layout to typed references for its root ConstraintLayout and five
 * child views: a check box, a KanaView, two TextViews and a KanaTextView. Both inflate methods end
 * in bind. bind finds each child by id in field order and creates the binding only when all five
 * exist; otherwise it throws, naming the first id that is missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.KanaView;

public final class ItemWordPatchAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkSelected;

  @NonNull
  public final KanaView kanaWord;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textTone;

  /**
   * Private; only bind calls it, and only after all five lookups succeeded.
   */
  private ItemWordPatchAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkSelected, @NonNull KanaView kanaWord,
      @NonNull TextView textInter, @NonNull KanaTextView textKanji, @NonNull TextView textTone) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.kanaWord = kanaWord;
    this.textInter = textInter;
    this.textKanji = textKanji;
    this.textTone = textTone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_word_patch_add, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPatchAddBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; the throw below reads it to report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.chk_selected;
      AppCompatCheckBox chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.kana_word;
      KanaView kanaWord = ViewBindings.findChildViewById(rootView, id);
      if (kanaWord == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      KanaTextView textKanji = ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.text_tone;
      TextView textTone = ViewBindings.findChildViewById(rootView, id);
      if (textTone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemWordPatchAddBinding((ConstraintLayout) rootView, chkSelected, kanaWord,
          textInter, textKanji, textTone);
    }
    // For example, if chk_selected is found but kana_word is not, id holds R.id.kana_word, and the
    // message names kana_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
