/*
 * Ties the sheet_listening_setting layout to three SwitchMaterial fields. inflate creates the tree
 * and defers to bind, which checks the switches in the order kanji, source, translate and throws
 * on the first absent one, so a caller gets either all three or no binding at all.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

public final class SheetListeningSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchKanji;

  @NonNull
  public final SwitchMaterial switchSource;

  @NonNull
  public final SwitchMaterial switchTranslate;

  /**
   * Only bind calls this, so the three switch fields are never null once the object exists.
   */
  private SheetListeningSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchKanji, @NonNull SwitchMaterial switchSource,
      @NonNull SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.switchKanji = switchKanji;
    this.switchSource = switchSource;
    this.switchTranslate = switchTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetListeningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the inflater has no container from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetListeningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_listening_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetListeningSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = ViewBindings.findChildViewById(rootView, id);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_source;
      SwitchMaterial switchSource = ViewBindings.findChildViewById(rootView, id);
      if (switchSource == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchMaterial switchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new SheetListeningSettingBinding((LinearLayout) rootView, switchKanji, switchSource,
          switchTranslate);
    }
    // Example: if switch_kanji exists but switch_source does not, id was last set to
    // R.id.switch_source, so the message names that resource rather than switch_translate, which
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
