/*
 * Binds the item_kana_chart_play layout, which has no required children: bind only null-checks the
 * root, casts it to RelativeLayout and stores it twice, as rootView and as rlAdapterGridItem.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

public final class ItemKanaChartPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdapterGridItem;

  private ItemKanaChartPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdapterGridItem) {
    this.rootView = rootView;
    this.rlAdapterGridItem = rlAdapterGridItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaChartPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaChartPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kana_chart_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaChartPlayBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so this explicit check is the only
    // NullPointerException bind throws, and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
    RelativeLayout rlAdapterGridItem = (RelativeLayout) rootView;

    return new ItemKanaChartPlayBinding((RelativeLayout) rootView, rlAdapterGridItem);
  }
}
