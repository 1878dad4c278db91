/*
 * Binds the item_kanjibook_category_second layout: a RelativeLayout root holding three TextViews
 * for a description, a name and a word count. inflate produces the root and delegates to bind.
 * bind finds the three views by ID and stops at the first one missing, throwing with that view's
 * resource name. The resulting holder is immutable and exposes the views as public final fields.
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

public final class ItemKanjibookCategorySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null after bind; all three text fields are resolved before the constructor runs.
   */
  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWordNum;

  private ItemKanjibookCategorySecondBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDesc, @NonNull TextView textName, @NonNull TextView textWordNum) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.textName = textName;
    this.textWordNum = textWordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjibookCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjibookCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root, not parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.item_kanjibook_category_second, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjibookCategorySecondBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a break jumps out it already names the failing
    // view, for example R.id.textWordNum if only the third lookup fails.
    missingId: {
      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textWordNum;
      TextView textWordNum = ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for a root of any other
      // class.
      return new ItemKanjibookCategorySecondBinding((RelativeLayout) rootView, textDesc, textName,
          textWordNum);
    }
    // Converts the recorded ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
