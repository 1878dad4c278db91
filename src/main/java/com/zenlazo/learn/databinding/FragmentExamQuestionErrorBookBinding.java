/*
 * Binds the four required child views of fragment_exam_question_error_book under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind resolves the recycler, swipe
 * refresh, paper-mode switch and toolbar by id before the private constructor stores them, so any
 * instance has every reference set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView3;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentExamQuestionErrorBookBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchView3 switchPaperMode;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentExamQuestionErrorBookBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwitchView3 switchPaperMode, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.switchPaperMode = switchPaperMode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a given parent only provides layout params. Adding the
    // root afterward keeps the returned view the layout's own root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_exam_question_error_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionErrorBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If recycler and swipe_refresh are found but switch_paper_mode is missing, the break leaves
    // id set to R.id.switch_paper_mode, and the code after the block reports that name.
    missingId: {
      id = R.id.recycler;
      // The result is assigned to SwipeRecyclerView, so a view with this id of a different class
      // throws ClassCastException here rather than being treated as missing.
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switch_paper_mode;
      SwitchView3 switchPaperMode = ViewBindings.findChildViewById(rootView, id);
      if (switchPaperMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout.
      return new FragmentExamQuestionErrorBookBinding((LinearLayout) rootView, recycler,
          swipeRefresh, switchPaperMode, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
