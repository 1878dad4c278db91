/*
 * Resolves four views from the reading layout and holds them: a SwipeRecyclerView, a
 * SwipeRefreshLayout, a TextView and the toolbar. Creation goes through inflate, which builds the
 * layout and delegates, or straight through bind with an existing root. Both paths end in the same
 * checks, so the object never exists with a missing view.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binding for fragment_reading: the toolbar, the history link and the refreshable article list.
 */
public final class FragmentReadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it was given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textReadingHistory;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentReadingBinding(@NonNull LinearLayout rootView, @NonNull SwipeRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textReadingHistory, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textReadingHistory = textReadingHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach false gives the root the parent's layout params while keeping
    // inflate's return value equal to the layout root; addView then attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The recycler is looked up first here, ahead of the toolbar, so when both are absent the
      // error names recycler.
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

      id = R.id.text_reading_history;
      TextView textReadingHistory = ViewBindings.findChildViewById(rootView, id);
      if (textReadingHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed; a root of another type
      // fails here with ClassCastException.
      return new FragmentReadingBinding((LinearLayout) rootView, recycler, swipeRefresh, textReadingHistory, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
