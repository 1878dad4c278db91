/*
 * Binds a LinearLayout-rooted layout to a divider View, a FlowLayout and a TextView, all required.
 * Both inflate overloads run bind on the inflated view. bind searches for each child in turn and
 * either returns a binding with all three fields set or throws, naming the first child it could
 * not find.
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
import com.nex3z.flowlayout.FlowLayout;

public final class ItemDictWordDetailWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FlowLayout layoutWords;

  @NonNull
  public final TextView textTag;

  private ItemDictWordDetailWordListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FlowLayout layoutWords, @NonNull TextView textTag) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutWords = layoutWords;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the view gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true, addView does it, and
    // a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.item_dict_word_detail_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailWordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its search, so the labelled break leaves id on the view that was
    // not found. For example, with divider present but layoutWords absent, the exception names
    // R.id.layoutWords and textTag is skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutWords;
      FlowLayout layoutWords = ViewBindings.findChildViewById(rootView, id);
      if (layoutWords == null) {
        break missingId;
      }

      id = R.id.textTag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ItemDictWordDetailWordListBinding((LinearLayout) rootView, divider, layoutWords,
          textTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
