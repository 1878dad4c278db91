/*
 * Binds the fragment_web layout, whose RelativeLayout root holds a close image, a progress bar,
 * the app's MyToolbar and a WebView. inflate builds the tree and passes it to bind, which looks up
 * the four views in order and throws on the first one absent, so a returned binding has every
 * field set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView webImgClose;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final MyToolbar webToolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller and supplies views already found, in the same order as the
   * parameters.
   */
  private FragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView webImgClose,
      @NonNull ProgressBar webProgress, @NonNull MyToolbar webToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webImgClose = webImgClose;
    this.webProgress = webProgress;
    this.webToolbar = webToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching is done by addView so root
   * stays the RelativeLayout, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.web_img_close;
      ImageView webImgClose = ViewBindings.findChildViewById(rootView, id);
      if (webImgClose == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      MyToolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      // Last lookup; the return below is reached only once all four views are found.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentWebBinding((RelativeLayout) rootView, webImgClose, webProgress,
          webToolbar, webView);
    }
    // id still holds the ID whose lookup returned null, and its resource name makes the message
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
