/*
 * Wraps the layout_handwriting_item_special resource, whose root is itself a single TextView, so
 * the binding holds only that root and makes no child lookups. inflate passes the inflated root to
 * bind, which checks it for null and casts it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

public final class LayoutHandwritingItemSpecialBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutHandwritingItemSpecialBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHandwritingItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHandwritingItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_handwriting_item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHandwritingItemSpecialBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only thing bind validates; a null root
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a TextView.
    return new LayoutHandwritingItemSpecialBinding((TextView) rootView);
  }
}
