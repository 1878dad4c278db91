/*
 * Binds the fragment_about layout, a RelativeLayout root with eight required children: five
 * TextViews, an ImageView, a MyToolbar and a LinearLayout. Callers either inflate it through one
 * of the two inflate overloads or pass an existing tree to bind. Both routes end in bind, which
 * resolves every id under the root before building the instance. The binding holds only final
 * references, so its views stay fixed to the tree it was made from.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutBtnPrivacy;

  @NonNull
  public final TextView aboutBtnUserAgreement;

  @NonNull
  public final ImageView aboutImgLogo;

  @NonNull
  public final MyToolbar aboutLayoutToolbar;

  @NonNull
  public final TextView aboutTxtAppName;

  @NonNull
  public final TextView aboutTxtBeian;

  @NonNull
  public final TextView aboutTxtVersion;

  @NonNull
  public final LinearLayout splashLayoutBottom;

  /**
   * Private, so instances come only from bind once all eight lookups have passed.
   */
  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutBtnPrivacy,
      @NonNull TextView aboutBtnUserAgreement, @NonNull ImageView aboutImgLogo,
      @NonNull MyToolbar aboutLayoutToolbar, @NonNull TextView aboutTxtAppName,
      @NonNull TextView aboutTxtBeian, @NonNull TextView aboutTxtVersion,
      @NonNull LinearLayout splashLayoutBottom) {
    this.rootView = rootView;
    this.aboutBtnPrivacy = aboutBtnPrivacy;
    this.aboutBtnUserAgreement = aboutBtnUserAgreement;
    this.aboutImgLogo = aboutImgLogo;
    this.aboutLayoutToolbar = aboutLayoutToolbar;
    this.aboutTxtAppName = aboutTxtAppName;
    this.aboutTxtBeian = aboutTxtBeian;
    this.aboutTxtVersion = aboutTxtVersion;
    this.splashLayoutBottom = splashLayoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params, and
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent.
    // attachToParent is handled by the addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null. If about_img_logo were missing, about_layout_toolbar and
    // later ids would never be searched, and the message would name about_img_logo.
    missingId: {
      id = R.id.about_btn_privacy;
      TextView aboutBtnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtnPrivacy == null) {
        break missingId;
      }

      id = R.id.about_btn_user_agreement;
      TextView aboutBtnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtnUserAgreement == null) {
        break missingId;
      }

      id = R.id.about_img_logo;
      ImageView aboutImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutImgLogo == null) {
        break missingId;
      }

      id = R.id.about_layout_toolbar;
      // The generic lookup is cast to MyToolbar at this assignment, so a view of another type
      // under this id throws ClassCastException rather than breaking out.
      MyToolbar aboutLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.about_txt_app_name;
      TextView aboutTxtAppName = ViewBindings.findChildViewById(rootView, id);
      if (aboutTxtAppName == null) {
        break missingId;
      }

      id = R.id.about_txt_beian;
      TextView aboutTxtBeian = ViewBindings.findChildViewById(rootView, id);
      if (aboutTxtBeian == null) {
        break missingId;
      }

      id = R.id.about_txt_version;
      TextView aboutTxtVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutTxtVersion == null) {
        break missingId;
      }

      id = R.id.splash_layout_bottom;
      LinearLayout splashLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (splashLayoutBottom == null) {
        break missingId;
      }

      // The cast requires the fragment_about root to be a RelativeLayout.
      return new FragmentAboutBinding((RelativeLayout) rootView, aboutBtnPrivacy,
          aboutBtnUserAgreement, aboutImgLogo, aboutLayoutToolbar, aboutTxtAppName, aboutTxtBeian,
          aboutTxtVersion, splashLayoutBottom);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
