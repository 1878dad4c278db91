/*
 * Binds the item_recite_plan layout, whose ConstraintLayout root holds two text views used as
 * buttons, a cover image, a progress bar and four text views. Both inflate overloads delegate to
 * bind. bind looks up the eight children in a fixed sequence from button_delete to text_word_num
 * and builds the binding only after all eight are found. The first lookup that fails ends the
 * sequence, and a NullPointerException names that id. Every view field is final and non-null once
 * construction returns, so callers can update progress and labels through the binding without
 * further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemRecitePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so click handling and text updates go through TextView methods.
   */
  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonSync;

  @NonNull
  public final ImageView imageCover;

  /**
   * Any progress values set on it through this field come from callers; the binding only holds the
   * reference.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDaily;

  @NonNull
  public final TextView textLearning;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWordNum;

  private ItemRecitePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonDelete, @NonNull TextView buttonSync, @NonNull ImageView imageCover,
      @NonNull ProgressBar progressBar, @NonNull TextView textDaily, @NonNull TextView textLearning,
      @NonNull TextView textName, @NonNull TextView textWordNum) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonSync = buttonSync;
    this.imageCover = imageCover;
    this.progressBar = progressBar;
    this.textDaily = textDaily;
    this.textLearning = textLearning;
    this.textName = textName;
    this.textWordNum = textWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecitePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecitePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the ConstraintLayout root itself;
    // attaching is decided by attachToParent below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_recite_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecitePlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The order of lookups sets which id is reported: if both button_delete and text_name are
      // absent, button_delete is named because it is checked first.
      id = R.id.button_delete;
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_sync;
      TextView buttonSync = ViewBindings.findChildViewById(rootView, id);
      if (buttonSync == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      // progress_bar sits fourth in the sequence, so reaching it means both buttons and the cover
      // image were found.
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

      id = R.id.text_learning;
      TextView textLearning = ViewBindings.findChildViewById(rootView, id);
      if (textLearning == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only when the layout's root is that class; otherwise this
      // throws ClassCastException after all eight lookups succeed.
      return new ItemRecitePlanBinding((ConstraintLayout) rootView, buttonDelete, buttonSync,
          imageCover, progressBar, textDaily, textLearning, textName, textWordNum);
    }
    // Only a failed lookup leads here, and id then holds the failed one; if text_word_num alone is
    // absent, the message ends in id/text_word_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
