/*
 * Binds the fragment_word_detail layout, a RelativeLayout root holding the app's ColorButton and a
 * FrameLayout. bind looks up the button first and then the frame, and builds the binding only when
 * both exist; otherwise it throws naming the missing one.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class FragmentWordDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonContinue;

  /**
   * The FrameLayout with ID content is held as a plain container; nothing here decides what goes
   * into it.
   */
  @NonNull
  public final FrameLayout content;

  private FragmentWordDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonContinue, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the parent is passed to the inflater only to
   * resolve the root's layout params.
   */
  @NonNull
  public static FragmentWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.button_continue;
      ColorButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // Checked after the button, so if both are missing the error names button_continue.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentWordDetailBinding((RelativeLayout) rootView, buttonContinue, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
