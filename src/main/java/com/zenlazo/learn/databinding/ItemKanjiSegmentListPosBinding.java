/*
 * Wraps the item_kanji_segment_list_pos layout, whose root is itself a ColorButton with no child
 * views looked up. inflate creates the button from the layout and bind casts it, so the binding
 * exposes nothing but getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class ItemKanjiSegmentListPosBinding implements ViewBinding {
  @NonNull
  private final ColorButton rootView;

  private ItemKanjiSegmentListPosBinding(@NonNull ColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiSegmentListPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiSegmentListPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the button itself; attaching to parent,
    // when asked, happens by hand below, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_kanji_segment_list_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiSegmentListPosBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, there are no child IDs to report here, so the only check
    // is on the root itself, named in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ColorButton fails this cast with ClassCastException.
    return new ItemKanjiSegmentListPosBinding((ColorButton) rootView);
  }
}
