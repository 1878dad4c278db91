/*
 * Binds four child views of the fragment_kana_detail layout to typed public fields under a
 * RelativeLayout root. Both inflate overloads end in bind, which checks the four ids in order and
 * builds the binding only when all are present, so no instance holds a null field. A missing view
 * ends in a NullPointerException naming its id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;

public final class FragmentKanaDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final HandwritingView2 hwrView;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentKanaDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull HandwritingView2 hwrView, @NonNull ImageView imageSetting,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.hwrView = hwrView;
    this.imageSetting = imageSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent, if any, only supplies layout params, and
    // addView does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kana_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Example: with content and hwrView present but imageSetting absent, id ends at
    // R.id.imageSetting and toolbar is never looked up.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hwrView;
      HandwritingView2 hwrView = ViewBindings.findChildViewById(rootView, id);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even when all four
      // views exist.
      return new FragmentKanaDetailBinding((RelativeLayout) rootView, content, hwrView,
          imageSetting, toolbar);
    }
    // Only reached by breaking out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
