/*
 * Binds the reading head view layout, whose only required child is a BannerViewPager under a
 * LinearLayout root. inflate builds R.layout.layout_reading_head_view detached, adds it to parent
 * only when asked (which then needs a non-null parent), and hands the layout's root to bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zhpan.bannerview.BannerViewPager;

public final class LayoutReadingHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  private LayoutReadingHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reading_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingHeadViewBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block: a missing banner_view throws NullPointerException
    // at once, with its resource name in the message.
    int id = R.id.banner_view;
    BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
    if (bannerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the banner is found, so a missing banner is reported before any
    // ClassCastException from a root that is not a LinearLayout.
    return new LayoutReadingHeadViewBinding((LinearLayout) rootView, bannerView);
  }
}
