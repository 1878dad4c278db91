/*
 * Wraps the item_grammar_connection layout, whose root is a single TextView, so callers can
 * inflate or bind it and get that TextView back through getRoot. Both inflate overloads end in
 * bind, which rejects null and casts the root.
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

public final class ItemGrammarConnectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGrammarConnectionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and the
    // addView below does any attaching; when attachToParent is true, a null parent throws a
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_grammar_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarConnectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGrammarConnectionBinding((TextView) rootView);
  }
}
