/*
 * Binds the fragment_word_card layout: a LinearLayout root with a settings image, a review count
 * text, MyToolbar and a BannerViewPager from the zhpan bannerview library. Views come from inflate
 * or from an existing tree through bind, which checks the four IDs in order and throws naming the
 * first missing one.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentWordCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * The element with the view_pager ID must be a BannerViewPager or a subclass, since bind assigns
   * the lookup result to this type.
   */
  @NonNull
  public final BannerViewPager viewPager;

  private FragmentWordCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSetting,
      @NonNull TextView textReviewNum, @NonNull MyToolbar toolbar,
      @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.imageSetting = imageSetting;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root's XML layout params are then
   * not applied against any container.
   */
  @NonNull
  public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      // toolbar and view_pager are generic ID names, so the first view beneath the root carrying
      // that ID is taken; lookup order decides which missing one is reported first.
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast ties the binding to that root type; a different root element fails
      // here.
      return new FragmentWordCardBinding((LinearLayout) rootView, imageSetting, textReviewNum,
          toolbar, viewPager);
    }
    // Runs only after a break; the message carries the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
