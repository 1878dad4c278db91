/*
 * Binds the footer_lyrics_detail layout, a LinearLayout root holding two required ColorButton
 * children. The inflate overloads build the tree and route it through bind. bind finds both
 * buttons under the root, checking button_add before button_translate, and throws a
 * NullPointerException naming the first one that is missing.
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

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class FooterLyricsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonAdd;

  @NonNull
  public final ColorButton buttonTranslate;

  private FooterLyricsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonAdd, @NonNull ColorButton buttonTranslate) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonTranslate = buttonTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLyricsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLyricsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind expects,
    // then attaches by hand when asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.footer_lyrics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLyricsDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_add;
      ColorButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_translate;
      ColorButton buttonTranslate = ViewBindings.findChildViewById(rootView, id);
      if (buttonTranslate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FooterLyricsDetailBinding((LinearLayout) rootView, buttonAdd, buttonTranslate);
    }
    // Names the absent button, such as package:id/button_translate when only button_add was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
