/*
 * Binds the fragment_kana_learned_list layout: a LinearLayout root under which a ColorButton, a
 * RelativeLayout, a RecyclerView and a TextView are found, each exposed as a typed public field.
 * Both inflate overloads pass the new root to bind, which finds the four views in order. It
 * constructs the binding only when none is missing, and otherwise throws a NullPointerException
 * that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class FragmentKanaLearnedListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonReview;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textNum;

  /**
   * Private so that the null checks in bind are the only way in.
   */
  private FragmentKanaLearnedListBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonReview, @NonNull RelativeLayout layoutContent,
      @NonNull RecyclerView recycler, @NonNull TextView textNum) {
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
  public static FragmentKanaLearnedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container to derive the root's layout params from, and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaLearnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kana_learned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaLearnedListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Example: a layout whose RecyclerView lacks the recycler id passes the first two checks and
    // leaves here with id set to R.id.recycler; textNum is not checked.
    missingId: {
      id = R.id.buttonReview;
      ColorButton buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The result is cast to RecyclerView on assignment, so a view with this id of another type
      // throws ClassCastException.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      return new FragmentKanaLearnedListBinding((LinearLayout) rootView, buttonReview,
          layoutContent, recycler, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
