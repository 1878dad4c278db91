/*
 * Binds the fragment_word_learned_list layout: a LinearLayout root containing a ColorButton, a
 * RelativeLayout, a SwipeRecyclerView from the yanzhenjie library and a count text. inflate
 * creates the tree and bind resolves the four views in order, so the binding only exists when all
 * are present and each field is non-null.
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
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentWordLearnedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonReview;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Typed as SwipeRecyclerView, so the recycler element must be that class or a subclass; a plain
   * RecyclerView with this ID would fail the assignment in bind.
   */
  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final TextView textNum;

  private FragmentWordLearnedListBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonReview, @NonNull RelativeLayout layoutContent,
      @NonNull SwipeRecyclerView recycler, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.buttonReview = buttonReview;
    this.layoutContent = layoutContent;
    this.recycler = recycler;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordLearnedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching through addView after inflating keeps the returned binding rooted at the layout's
   * own LinearLayout; with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static FragmentWordLearnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_learned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as button_review, layout_content, recycler, text_num; the first absent one ends
   * the search and becomes the reported ID.
   */
  @NonNull
  public static FragmentWordLearnedListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.button_review;
      ColorButton buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be one.
      return new FragmentWordLearnedListBinding((LinearLayout) rootView, buttonReview,
          layoutContent, recycler, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the view's resource name means no binding with a null field ever reaches a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
