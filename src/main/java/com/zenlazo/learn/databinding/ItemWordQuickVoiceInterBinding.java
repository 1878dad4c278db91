/*
 * Binds the item_word_quick_voice_inter layout, whose root is a LinearLayout, to its two TextViews
 * with the ids text_inter and text_pos. Both inflate methods end in bind, which checks the two ids
 * in that order and throws, naming the first one that is absent.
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

public final class ItemWordQuickVoiceInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textPos;

  private ItemWordQuickVoiceInterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInter, @NonNull TextView textPos) {
    this.rootView = rootView;
    this.textInter = textInter;
    this.textPos = textPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordQuickVoiceInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordQuickVoiceInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns the new root and not the parent.
    View root = inflater.inflate(R.layout.item_word_quick_voice_inter, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordQuickVoiceInterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_inter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_pos;
      TextView textPos = ViewBindings.findChildViewById(rootView, id);
      if (textPos == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ItemWordQuickVoiceInterBinding((LinearLayout) rootView, textInter, textPos);
    }
    // id is still text_inter if that lookup failed, or text_pos if only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
