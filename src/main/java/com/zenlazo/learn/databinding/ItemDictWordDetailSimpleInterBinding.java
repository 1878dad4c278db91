/*
 * Binds a LinearLayout-rooted layout to its two required TextViews. Both inflate overloads inflate
 * the layout without attaching it through the inflater and then call bind. bind can also be used
 * on an existing view, and it either returns a binding with both fields set or throws, naming
 * whichever required view it could not find first.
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

public final class ItemDictWordDetailSimpleInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textPos;

  private ItemDictWordDetailSimpleInterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInter, @NonNull TextView textPos) {
    this.rootView = rootView;
    this.textInter = textInter;
    this.textPos = textPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailSimpleInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailSimpleInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so that addView below is the only attach
    // step. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dict_word_detail_simple_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailSimpleInterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // textInter is looked up before textPos, and id is set before each lookup. If both are
    // missing, the exception names textInter, because the break happens at the first null.
    missingId: {
      id = R.id.textInter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textPos;
      TextView textPos = ViewBindings.findChildViewById(rootView, id);
      if (textPos == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDictWordDetailSimpleInterBinding((LinearLayout) rootView, textInter, textPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
