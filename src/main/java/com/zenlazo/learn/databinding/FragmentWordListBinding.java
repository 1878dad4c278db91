/*
 * Gives typed, null-checked access to the views of the fragment_word_list layout. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each required child by id and
 * hands the whole set to the private constructor. The object keeps only final references fixed at
 * bind time, so it never looks views up again, and getRoot returns the top view for placing in the
 * hierarchy.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWordListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWordListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imageDownload, @NonNull ImageView imageSetting,
      @NonNull MagicIndicator magicIndicator, @NonNull MyToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageDownload = imageDownload;
    this.imageSetting = imageSetting;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater even when attaching, and the view is added by hand below; a given
    // parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_word_list, parent, false);
    // Passing true with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordListBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out so the first missing id is reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_download;
      ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWordListBinding((ConstraintLayout) rootView, divider, imageDownload,
          imageSetting, magicIndicator, toolbar, viewPager);
    }
    // id still holds the failed lookup's id: if image_setting is absent after divider and
    // image_download were found, id is R.id.image_setting and getResourceName gives its
    // package:id/image_setting name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
