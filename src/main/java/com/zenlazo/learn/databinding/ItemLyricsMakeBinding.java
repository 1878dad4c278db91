/*
 * Binds the item_lyrics_make layout, a LinearLayout root holding an editable translation field, a
 * LyricsMakeKanaEditView and a plain placeholder View. inflate creates the layout and calls bind.
 * bind looks up the three children by ID in field order and builds an immutable holder. If any
 * child is missing, bind throws a NullPointerException with that child's resource name instead of
 * returning a binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.lyrics.make.LyricsMakeKanaEditView;

public final class ItemLyricsMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editTranslate;

  /**
   * Same ID name, kanaSent, as in item_lyrics_detail_single, but resolved here as a
   * LyricsMakeKanaEditView; a view of another class under this ID throws ClassCastException at
   * lookup.
   */
  @NonNull
  public final LyricsMakeKanaEditView kanaSent;

  @NonNull
  public final View viewEmptyHolder;

  private ItemLyricsMakeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editTranslate, @NonNull LyricsMakeKanaEditView kanaSent,
      @NonNull View viewEmptyHolder) {
    this.rootView = rootView;
    this.editTranslate = editTranslate;
    this.kanaSent = kanaSent;
    this.viewEmptyHolder = viewEmptyHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLyricsMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLyricsMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root needed by bind; adding to parent
    // is a separate step.
    View root = inflater.inflate(R.layout.item_lyrics_make, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLyricsMakeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so breaking out leaves id at the first absent child; for
    // example, a missing kanaSent view reports kanaSent after editTranslate was found.
    missingId: {
      id = R.id.editTranslate;
      AppCompatEditText editTranslate = ViewBindings.findChildViewById(rootView, id);
      if (editTranslate == null) {
        break missingId;
      }

      id = R.id.kanaSent;
      LyricsMakeKanaEditView kanaSent = ViewBindings.findChildViewById(rootView, id);
      if (kanaSent == null) {
        break missingId;
      }

      id = R.id.viewEmptyHolder;
      View viewEmptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemLyricsMakeBinding((LinearLayout) rootView, editTranslate, kanaSent,
          viewEmptyHolder);
    }
    // Resolves the recorded ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
