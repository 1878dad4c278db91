/*
 * Holds typed references to the five child views of the fragment_grammar_book_grammar_list layout,
 * whose top element must be a RelativeLayout. inflate inflates that layout, optionally adds it to
 * a parent, and passes the root to bind. bind looks up each view by ID and either returns a
 * complete object or throws a NullPointerException naming the first ID not found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentGrammarBookGrammarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAddPlan;

  @NonNull
  public final FrameLayout layoutAddPlan;

  /**
   * Typed as SwipeRecyclerView, so the view under the recycler ID must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentGrammarBookGrammarListBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAddPlan, @NonNull FrameLayout layoutAddPlan,
      @NonNull SwipeRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddPlan = buttonAddPlan;
    this.layoutAddPlan = layoutAddPlan;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrammarBookGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no parent-derived LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarBookGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which is what bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_grammar_book_grammar_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarBookGrammarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the ID that was not found and the code
    // after this block can name it.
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
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentGrammarBookGrammarListBinding((RelativeLayout) rootView, buttonAddPlan,
          layoutAddPlan, recycler, swipeRefresh, toolbar);
    }
    // Resolves id to its resource name, for example one ending in id/swipe_refresh when that view
    // is missing, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
