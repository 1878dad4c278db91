/*
 * Gives typed access to the fragment_recite_plan layout: a RelativeLayout root and four child
 * views. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id and either hands all of them to the private constructor or throws for the first one
 * it cannot find. Only bind creates instances, so a binding never holds a null view.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentRecitePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAddPlan;

  @NonNull
  public final FrameLayout layoutAddPlan;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentRecitePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAddPlan, @NonNull FrameLayout layoutAddPlan,
      @NonNull RecyclerView recycler, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddPlan = buttonAddPlan;
    this.layoutAddPlan = layoutAddPlan;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecitePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecitePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and bind needs
    // that root. Attaching to parent is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_recite_plan, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecitePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_add_plan;
      ColorButton buttonAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPlan == null) {
        break missingId;
      }

      id = R.id.layout_add_plan;
      FrameLayout layoutAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPlan == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout, which the layout root is when it comes
      // from inflate. Another view type throws ClassCastException here.
      return new FragmentRecitePlanBinding((RelativeLayout) rootView, buttonAddPlan, layoutAddPlan,
          recycler, toolbar);
    }
    // id still holds the failed lookup. If layout_add_plan is absent, id stays
    // R.id.layout_add_plan, and getResourceName turns it into the package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
