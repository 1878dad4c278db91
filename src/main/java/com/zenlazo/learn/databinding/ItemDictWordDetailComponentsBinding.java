/*
 * Binds the item_dict_word_detail_components layout's LinearLayout root, a TextView under
 * text_content and a ColorButton under text_title to public final fields. inflate builds the tree
 * and passes its root to bind. bind looks up both ids in that order and throws a
 * NullPointerException naming the first one absent.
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
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class ItemDictWordDetailComponentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textContent;

  /**
   * Typed ColorButton, so the view under text_title must be a ColorButton or a subclass, or the
   * lookup's cast throws ClassCastException.
   */
  @NonNull
  public final ColorButton textTitle;

  private ItemDictWordDetailComponentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textContent, @NonNull ColorButton textTitle) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only informs layout params, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.item_dict_word_detail_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailComponentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The success path returns inside the block, so the lines after it run only after a failed
    // lookup, with id naming that view.
    missingId: {
      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      ColorButton textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemDictWordDetailComponentsBinding((LinearLayout) rootView, textContent,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
