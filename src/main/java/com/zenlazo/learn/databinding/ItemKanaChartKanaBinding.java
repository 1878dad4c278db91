/*
 * Binds the item_kana_chart_kana layout, a RelativeLayout root carrying three KanaTextView
 * children. bind reuses the root itself as the rlAdapterGridItem field and looks up only the three
 * children. It throws a NullPointerException that names the first ID not found. inflate creates
 * the tree and always finishes through bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemKanaChartKanaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind sets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlAdapterGridItem;

  @NonNull
  public final KanaTextView textHira;

  @NonNull
  public final KanaTextView textKata;

  @NonNull
  public final KanaTextView textRomaji;

  private ItemKanaChartKanaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdapterGridItem, @NonNull KanaTextView textHira,
      @NonNull KanaTextView textKata, @NonNull KanaTextView textRomaji) {
    this.rootView = rootView;
    this.rlAdapterGridItem = rlAdapterGridItem;
    this.textHira = textHira;
    this.textKata = textKata;
    this.textRomaji = textRomaji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaChartKanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaChartKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kana_chart_kana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaChartKanaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is assigned directly instead of searched for, because findChildViewById looks
      // only below the root and would never return the root itself.
      RelativeLayout rlAdapterGridItem = (RelativeLayout) rootView;

      id = R.id.text_hira;
      KanaTextView textHira = ViewBindings.findChildViewById(rootView, id);
      if (textHira == null) {
        break missingId;
      }

      id = R.id.text_kata;
      KanaTextView textKata = ViewBindings.findChildViewById(rootView, id);
      if (textKata == null) {
        break missingId;
      }

      id = R.id.text_romaji;
      KanaTextView textRomaji = ViewBindings.findChildViewById(rootView, id);
      if (textRomaji == null) {
        break missingId;
      }

      return new ItemKanaChartKanaBinding((RelativeLayout) rootView, rlAdapterGridItem, textHira,
          textKata, textRomaji);
    }
    // id holds the ID of whichever KanaTextView lookup failed, for example R.id.text_kata when
    // text_hira was found but text_kata was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
