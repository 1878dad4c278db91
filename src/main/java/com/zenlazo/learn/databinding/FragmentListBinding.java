/*
 * Binds the fragment_list layout to typed fields for its LinearLayout root, a SwipeRecyclerView, a
 * SwipeRefreshLayout, a TextView and a MyToolbar. Both inflate overloads end in bind. bind is also
 * the entry point for a tree inflated elsewhere. A holder exists only when all four children were
 * found, so callers can use every field without null checks.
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
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds the views of fragment_list; all fields are non-null because bind throws
 * before construction if any view is absent.
 */
public final class FragmentListBinding implements ViewBinding {
  /**
   * Set from the view given to bind. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private FragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textEdit, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textEdit = textEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and the caller must add
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, which bind
    // searches and casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    // The add happens before bind. If bind then throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view in check order; a root that is not a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves id set to the absent view and breaks out here.
    missingId: {
      // Ids are checked alphabetically, so a tree missing both recycler and toolbar reports
      // recycler.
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

      // For example, a tree holding recycler and swipe_refresh but no textEdit breaks here with id
      // equal to R.id.textEdit, and toolbar is never looked up.
      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four lookups succeeded, and the view given to bind becomes rootView.
      return new FragmentListBinding((LinearLayout) rootView, recycler, swipeRefresh,
          textEdit, toolbar);
    }
    // Converts the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return type true on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
