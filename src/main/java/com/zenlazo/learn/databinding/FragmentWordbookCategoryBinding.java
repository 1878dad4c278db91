/*
 * Gives typed access to the views of the wordbook category layout: a refresh button, a divider, a
 * MagicIndicator, a MyToolbar and a ViewPager2 under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds each view by id and either builds the binding or throws
 * naming the first id it could not find. The private constructor makes bind the only way to create
 * an instance.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWordbookCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonRefresh;

  @NonNull
  public final View divider;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWordbookCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonRefresh, @NonNull View divider,
      @NonNull MagicIndicator magicIndicator, @NonNull MyToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.divider = divider;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordbookCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordbookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wordbook_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordbookCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks on the first null, so the code after the
    // block names that view; if divider is missing, the message names divider and the later three
    // ids are never searched.
    missingId: {
      id = R.id.button_refresh;
      AppCompatImageButton buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails if the inflated root is not a
      // ConstraintLayout.
      return new FragmentWordbookCategoryBinding((ConstraintLayout) rootView, buttonRefresh,
          divider, magicIndicator, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
