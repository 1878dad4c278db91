/*
 * Ties the sheet_reading_setting layout to two SwitchMaterial fields. inflate builds the tree and
 * calls bind, which finds switch_kanji and then switch_translate, throwing if either is absent.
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

public final class SheetReadingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchKanji;

  @NonNull
  public final SwitchMaterial switchTranslate;

  /**
   * Private; bind is the only caller and passes only non-null switches.
   */
  private SheetReadingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchKanji, @NonNull SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.switchKanji = switchKanji;
    this.switchTranslate = switchTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReadingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReadingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind receives the layout root; parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.sheet_reading_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReadingSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = ViewBindings.findChildViewById(rootView, id);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchMaterial switchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new SheetReadingSettingBinding((LinearLayout) rootView, switchKanji, switchTranslate);
    }
    // Only a break reaches here, so id holds whichever of the two ids failed; when both are absent
    // it is switch_kanji, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
