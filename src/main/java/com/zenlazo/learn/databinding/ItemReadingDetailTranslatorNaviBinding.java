/*
 * Binds item_reading_detail_translator_navi, whose whole layout is a single ColorButton with no
 * child lookups. inflate creates that button and passes it to bind. bind only checks for null and
 * casts, so the returned holder's root is the button itself.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class ItemReadingDetailTranslatorNaviBinding implements ViewBinding {
  @NonNull
  private final ColorButton rootView;

  private ItemReadingDetailTranslatorNaviBinding(@NonNull ColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingDetailTranslatorNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingDetailTranslatorNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the ColorButton rather than parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.item_reading_detail_translator_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingDetailTranslatorNaviBinding bind(@NonNull View rootView) {
    // There are no child ids to search, so a null root is rejected here directly. The exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must itself be a ColorButton; any other type throws ClassCastException.
    return new ItemReadingDetailTranslatorNaviBinding((ColorButton) rootView);
  }
}
