/*
 * Binds the item_kana_chart_row layout: a RelativeLayout root exposed both as rootView and as
 * rlAdapterGridItem, plus one required KanaTextView child. inflate creates the tree and calls
 * bind, which fails with a NullPointerException naming text_title if that child is absent.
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

public final class ItemKanaChartRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdapterGridItem;

  @NonNull
  public final KanaTextView textTitle;

  private ItemKanaChartRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdapterGridItem, @NonNull KanaTextView textTitle) {
    this.rootView = rootView;
    this.rlAdapterGridItem = rlAdapterGridItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaChartRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaChartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so that, when attachToParent is true, only the addView below attaches
    // the root.
    View root = inflater.inflate(R.layout.item_kana_chart_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaChartRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup. This happens before any child search, so a
      // root that is not a RelativeLayout throws ClassCastException before text_title is looked
      // for.
      RelativeLayout rlAdapterGridItem = (RelativeLayout) rootView;

      id = R.id.text_title;
      KanaTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemKanaChartRowBinding((RelativeLayout) rootView, rlAdapterGridItem, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
