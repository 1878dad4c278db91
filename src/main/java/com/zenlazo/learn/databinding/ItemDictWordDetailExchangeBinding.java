/*
 * Binds a LinearLayout-rooted layout to its two required children, a KanaTextView and a
 * ColorButton. Both inflate overloads inflate the layout and pass the result to bind. bind can
 * also be called directly on a view inflated elsewhere, and it either returns a fully populated
 * binding or throws.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemDictWordDetailExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KanaTextView textContent;

  @NonNull
  public final ColorButton textTitle;

  private ItemDictWordDetailExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull KanaTextView textContent, @NonNull ColorButton textTitle) {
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
  public static ItemDictWordDetailExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, and the explicit addView
    // below does that instead. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_dict_word_detail_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break jumps to the code below with id holding the
    // missing view's id. If textContent is absent, textTitle is never searched and the message
    // names textContent.
    missingId: {
      id = R.id.textContent;
      KanaTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTitle;
      ColorButton textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ItemDictWordDetailExchangeBinding((LinearLayout) rootView, textContent, textTitle);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
