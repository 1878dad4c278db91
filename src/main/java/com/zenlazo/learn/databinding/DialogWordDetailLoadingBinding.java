/*
 * Holds typed references to the views of the dialog_word_detail_loading layout, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up eight required child ids in a fixed order and passes them, with the root, to the
 * private constructor. bind can also be called directly on a view that was already inflated. Every
 * reference is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class DialogWordDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final Group groupError;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageLoadError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textLoadingTips;

  private DialogWordDetailLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonRetry, @NonNull Group groupError, @NonNull Group groupLoading,
      @NonNull Guideline guideline29, @NonNull ImageView imageClose,
      @NonNull ImageView imageLoadError, @NonNull ProgressBar progressBar,
      @NonNull TextView textLoadingTips) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.groupError = groupError;
    this.groupLoading = groupLoading;
    this.guideline29 = guideline29;
    this.imageClose = imageClose;
    this.imageLoadError = imageLoadError;
    this.progressBar = progressBar;
    this.textLoadingTips = textLoadingTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent rather than the
    // inflated view when it attaches. Passing parent still lets the root's layout params be built
    // for that container.
    View root = inflater.inflate(R.layout.dialog_word_detail_loading, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordDetailLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching and breaks out on the first null, so only the first
    // absent view in this order is reported. For example, if button_retry is found but group_error
    // is not, id still holds R.id.group_error when the block exits.
    missingId: {
      id = R.id.button_retry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_load_error;
      ImageView imageLoadError = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_loading_tips;
      TextView textLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingTips == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogWordDetailLoadingBinding((FrameLayout) rootView, buttonRetry, groupError,
          groupLoading, guideline29, imageClose, imageLoadError, progressBar, textLoadingTips);
    }
    // getResourceName gives the full name, such as package:id/group_error, so the message names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
