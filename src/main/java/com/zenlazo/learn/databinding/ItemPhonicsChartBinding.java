/*
 * Binds item_phonics_chart, a CardView holding a symbol text view and an example text view. The
 * inflate overloads build the layout and hand the root to bind. bind looks up text_example and
 * then text_symbol, and fails on the first one that is absent. Callers read the two public text
 * views and getRoot after the holder is returned.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemPhonicsChartBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree. It is returned typed as CardView so callers need no
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textExample;

  @NonNull
  public final TextView textSymbol;

  private ItemPhonicsChartBinding(@NonNull CardView rootView, @NonNull TextView textExample,
      @NonNull TextView textSymbol) {
    this.rootView = rootView;
    this.textExample = textExample;
    this.textSymbol = textSymbol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonicsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonicsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached because attachToRoot is false. Adding it to parent is a
    // separate step, so bind always receives the card itself.
    View root = inflater.inflate(R.layout.item_phonics_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonicsChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // text_example is resolved before text_symbol, even though the constructor's parameter order
      // lists textExample first as well. The error reports whichever of the two is missing first
      // in this order.
      id = R.id.text_example;
      TextView textExample = ViewBindings.findChildViewById(rootView, id);
      if (textExample == null) {
        break missingId;
      }

      id = R.id.text_symbol;
      TextView textSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textSymbol == null) {
        break missingId;
      }

      // Both children were found. The cast then requires the root to be a CardView.
      return new ItemPhonicsChartBinding((CardView) rootView, textExample, textSymbol);
    }
    // Resources throws its own NotFoundException if the id has no resource name. In that case that
    // exception replaces the NullPointerException message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
