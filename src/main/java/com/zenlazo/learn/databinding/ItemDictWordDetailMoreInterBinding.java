/*
 * Wraps a layout made of a single TextView with no children, exposing it only through getRoot. The
 * inflate overloads inflate the layout and pass it to bind, which rejects null and casts the view
 * to TextView.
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

public final class ItemDictWordDetailMoreInterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDictWordDetailMoreInterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailMoreInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailMoreInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict_word_detail_more_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailMoreInterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any view that is not a TextView. The null check above
    // is needed because the cast alone would accept null.
    return new ItemDictWordDetailMoreInterBinding((TextView) rootView);
  }
}
