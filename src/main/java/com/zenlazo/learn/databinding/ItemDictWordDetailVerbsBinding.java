/*
 * Binds a LinearLayout-rooted layout to a nested LinearLayout and a TextView, both required.
 * Either inflate overload inflates the layout, optionally adds it to a parent, and returns bind's
 * result. bind finds the two children in order and either returns the binding or throws, naming
 * the missing one.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemDictWordDetailVerbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVerbs;

  @NonNull
  public final TextView textVerbsTitle;

  private ItemDictWordDetailVerbsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVerbs, @NonNull TextView textVerbsTitle) {
    this.rootView = rootView;
    this.layoutVerbs = layoutVerbs;
    this.textVerbsTitle = textVerbsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailVerbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailVerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach false. Attaching happens
    // through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dict_word_detail_verbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailVerbsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Storing id before each search means the code after this block always reports the view that
    // ended the search. For example, a missing layoutVerbs stops the search there, and
    // textVerbsTitle is not checked.
    missingId: {
      id = R.id.layoutVerbs;
      LinearLayout layoutVerbs = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerbs == null) {
        break missingId;
      }

      id = R.id.textVerbsTitle;
      TextView textVerbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVerbsTitle == null) {
        break missingId;
      }

      // ClassCastException results if the bound view is not a LinearLayout.
      return new ItemDictWordDetailVerbsBinding((LinearLayout) rootView, layoutVerbs,
          textVerbsTitle);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
