/*
 * Wraps the word list layout: a ColorButton, an AppCompatCheckBox, a SwipeRecyclerView, a
 * SwipeRefreshLayout and the toolbar. inflate produces the root and passes it to bind. bind
 * resolves the five ids in turn and either constructs the binding or throws NullPointerException
 * naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds the views of fragment_reading_word_list, each found once at bind time; every field is
 * non-null because bind throws before construction if any view is absent.
 */
public final class FragmentReadingWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonAdd;

  @NonNull
  public final AppCompatCheckBox chkAll;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentReadingWordListBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonAdd, @NonNull AppCompatCheckBox chkAll,
      @NonNull SwipeRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.chkAll = chkAll;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned View is the layout root bind searches; the
    // explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reading_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingWordListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the missing view's id, which the lines after the
    // block report.
    missingId: {
      // These ids are written in camelCase, such as R.id.buttonAdd, unlike the snake_case ids of
      // the other layouts here, so the layout must keep that exact spelling for the lookup to
      // compile.
      id = R.id.buttonAdd;
      ColorButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.chkAll;
      AppCompatCheckBox chkAll = ViewBindings.findChildViewById(rootView, id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all five views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentReadingWordListBinding((LinearLayout) rootView, buttonAdd, chkAll,
          recycler, swipeRefresh, toolbar);
    }
    // For example, if swipeRefresh is absent, buttonAdd, chkAll and recycler are found first, id
    // is R.id.swipeRefresh, and the message ends with com.zenlazo.learn:id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
