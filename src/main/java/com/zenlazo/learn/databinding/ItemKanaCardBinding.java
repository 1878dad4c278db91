/*
 * Binds the item_kana_card layout, whose FrameLayout root holds eight required children: two plain
 * Views, a Guideline, an ImageView and four TextViews. inflate builds the tree and passes it to
 * bind, which resolves every child by ID in a fixed order. It throws a NullPointerException naming
 * the first child not found. Fields are public and final, so callers read views straight off the
 * binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemKanaCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any widget type under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  /**
   * ViewBindings.findChildViewById searches below the root, not the root itself, so this and the
   * other children may sit at any depth under the FrameLayout.
   */
  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final TextView textHira;

  @NonNull
  public final TextView textKana;

  @NonNull
  public final TextView textKata;

  @NonNull
  public final TextView textRomaji;

  @NonNull
  public final View view2;

  private ItemKanaCardBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline23, @NonNull ImageView imageVoice, @NonNull TextView textHira,
      @NonNull TextView textKana, @NonNull TextView textKata, @NonNull TextView textRomaji,
      @NonNull View view2) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline23 = guideline23;
    this.imageVoice = imageVoice;
    this.textHira = textHira;
    this.textKana = textKana;
    this.textKata = textKata;
    this.textRomaji = textRomaji;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, only when requested, so the root is never added to the
    // parent twice.
    View root = inflater.inflate(R.layout.item_kana_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaCardBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in order. The first null result breaks out with id still set to that
    // child's ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.text_hira;
      TextView textHira = ViewBindings.findChildViewById(rootView, id);
      if (textHira == null) {
        break missingId;
      }

      id = R.id.text_kana;
      TextView textKana = ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_kata;
      TextView textKata = ViewBindings.findChildViewById(rootView, id);
      if (textKata == null) {
        break missingId;
      }

      id = R.id.text_romaji;
      TextView textRomaji = ViewBindings.findChildViewById(rootView, id);
      if (textRomaji == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException here
      // even when all children were found.
      return new ItemKanaCardBinding((FrameLayout) rootView, divider, guideline23, imageVoice,
          textHira, textKana, textKata, textRomaji, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
