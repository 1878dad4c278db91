/*
 * Binds the empty-state layout to a tip TextView and an ImageView found beneath it; the
 * LinearLayout root is also exposed as llEmpty. inflate loads R.layout.layout_empty detached,
 * optionally adds it to the parent, and passes the root to bind. bind throws a
 * NullPointerException naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView loadingEmptyTips;

  @NonNull
  public final ImageView loadingEmptyimg;

  /**
   * Only bind calls this, with the root passed both as rootView and as llEmpty.
   */
  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull TextView loadingEmptyTips, @NonNull ImageView loadingEmptyimg) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.loadingEmptyTips = loadingEmptyTips;
    this.loadingEmptyimg = loadingEmptyimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before id is first set and throws ClassCastException if the root is not a
      // LinearLayout; no lookup is involved.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.loadingEmptyTips;
      TextView loadingEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyTips == null) {
        break missingId;
      }

      id = R.id.loadingEmptyimg;
      ImageView loadingEmptyimg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyimg == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, llEmpty, loadingEmptyTips,
          loadingEmptyimg);
    }
    // Reached only via break, when id holds the first lookup that returned null, such as
    // R.id.loadingEmptyimg when only the tip text exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
