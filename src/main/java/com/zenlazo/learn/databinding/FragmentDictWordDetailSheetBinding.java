/*
 * Gives typed access to the fragment_dict_word_detail_sheet views: a LinearLayout root with a
 * FrameLayout and a MyToolbar found under it. Both inflate overloads create the tree and then call
 * bind. bind also works on a tree created elsewhere. It looks up the two ids in order and builds
 * the holder only when both exist.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Holds the views of fragment_dict_word_detail_sheet, each found once at bind time; every field is
 * non-null because bind throws before construction if any view is absent.
 */
public final class FragmentDictWordDetailSheetBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot returns it with no cast. It is the view bind was
   * given, cast once at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentDictWordDetailSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictWordDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictWordDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_dict_word_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictWordDetailSheetBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to the failed lookup. The remaining lookups and
    // the constructor are then skipped.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDictWordDetailSheetBinding((LinearLayout) rootView, content, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
