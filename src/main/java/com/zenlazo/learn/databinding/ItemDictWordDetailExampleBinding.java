/*
 * Binds the layout for one example row, whose root is a RelativeLayout, to typed references for
 * its three required child views. Callers either inflate through one of the two inflate methods,
 * which both end in bind, or hand an already inflated view straight to bind. Every path either
 * returns a binding whose fields are all non-null or throws.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ClickableWordsTextView;

public final class ItemDictWordDetailExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickableWordsTextView exampleSent;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final View viewDivider;

  private ItemDictWordDetailExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableWordsTextView exampleSent, @NonNull TextView textInter,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.exampleSent = exampleSent;
    this.textInter = textInter;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout
    // parameters. Attaching is done separately by addView, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dict_word_detail_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailExampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found. For example, if exampleSent is found but textInter is
    // not, the exception names R.id.textInter and viewDivider is never looked up.
    missingId: {
      id = R.id.exampleSent;
      ClickableWordsTextView exampleSent = ViewBindings.findChildViewById(rootView, id);
      if (exampleSent == null) {
        break missingId;
      }

      id = R.id.textInter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ItemDictWordDetailExampleBinding((RelativeLayout) rootView, exampleSent, textInter,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
