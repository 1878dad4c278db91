/*
 * Binds a progress dialog's content view, a CardView root holding a loading-text TextView and a
 * ProgressBar. inflate builds the layout, and bind resolves the two children, then either returns
 * a binding with both set or throws NullPointerException naming the absent one.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView loadingTips;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private LayoutCustomProgressDialogViewBinding(@NonNull CardView rootView,
      @NonNull TextView loadingTips, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTips = loadingTips;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the CardView that bind casts.
    View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // loading_tips is checked before progress_bar, so when both are missing the message names
    // loading_tips.
    missingId: {
      id = R.id.loading_tips;
      TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingTips == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new LayoutCustomProgressDialogViewBinding((CardView) rootView, loadingTips,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
