/*
 * Binds the footer_reading_detail_word_title layout, whose root is a RelativeLayout holding three
 * TextViews and one LinearLayout. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the four ids in order and either returns a complete binding or throws
 * NullPointerException for the first absent id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class FooterReadingDetailWordTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view with id divider must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textWordNum;

  private FooterReadingDetailWordTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView divider, @NonNull LinearLayout layoutContainer,
      @NonNull TextView textMore, @NonNull TextView textWordNum) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutContainer = layoutContainer;
    this.textMore = textMore;
    this.textWordNum = textWordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterReadingDetailWordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterReadingDetailWordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind requires. Attaching
    // is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_reading_detail_word_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterReadingDetailWordTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A lookup that returns null exits the block with id set to that view. For example, if divider
    // and layout_container were found but text_more is missing, text_more is the one reported.
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout, and any other root type throws ClassCastException.
      return new FooterReadingDetailWordTitleBinding((RelativeLayout) rootView, divider,
          layoutContainer, textMore, textWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
