/*
 * Binds the activity_splash layout: a FrameLayout root holding splash and privacy sections, two
 * buttons, two images, four texts and three guidelines. The inflate overloads hand the root to
 * bind, which resolves thirteen required children in a fixed order. It stops at the first missing
 * child and throws with that child's resource name. Every field is final and set once in the
 * private constructor, so a binding never holds a partial set of views.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot. bind casts the root to this type only after every child
   * is found, so a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorButton buttonAgree;

  @NonNull
  public final ColorButton buttonDisagree;

  /**
   * Guidelines are views in the hierarchy, so they are found and required like any other child.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final Guideline guideline9;

  /**
   * Both the privacy and the splash sections are required children, and bind fails if either is
   * absent.
   */
  @NonNull
  public final ConstraintLayout layoutPrivacy;

  @NonNull
  public final ConstraintLayout layoutSplash;

  @NonNull
  public final ImageView splashImgIcon;

  @NonNull
  public final ImageView splashImgIcon2;

  @NonNull
  public final TextView splashTxtAppName;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textPrivacyTitle;

  @NonNull
  public final TextView textView3;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ColorButton buttonAgree,
      @NonNull ColorButton buttonDisagree, @NonNull Guideline guideline33,
      @NonNull Guideline guideline34, @NonNull Guideline guideline9,
      @NonNull ConstraintLayout layoutPrivacy, @NonNull ConstraintLayout layoutSplash,
      @NonNull ImageView splashImgIcon, @NonNull ImageView splashImgIcon2,
      @NonNull TextView splashTxtAppName, @NonNull TextView textPrivacy,
      @NonNull TextView textPrivacyTitle, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonDisagree = buttonDisagree;
    this.guideline33 = guideline33;
    this.guideline34 = guideline34;
    this.guideline9 = guideline9;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSplash = layoutSplash;
    this.splashImgIcon = splashImgIcon;
    this.splashImgIcon2 = splashImgIcon2;
    this.splashTxtAppName = splashTxtAppName;
    this.textPrivacy = textPrivacy;
    this.textPrivacyTitle = textPrivacyTitle;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. When attaching is asked for, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces thirteen separate throws. Every failed lookup breaks to the code
    // after the block, and id still holds the ID that failed. For example, a layout without
    // guideline34 gets past the first three lookups and then throws naming guideline34, leaving
    // the other nine unsearched.
    missingId: {
      id = R.id.button_agree;
      ColorButton buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.button_disagree;
      ColorButton buttonDisagree = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisagree == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = ViewBindings.findChildViewById(rootView, id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      ConstraintLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_splash;
      ConstraintLayout layoutSplash = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.splash_img_icon;
      ImageView splashImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashImgIcon == null) {
        break missingId;
      }

      id = R.id.splash_img_icon2;
      ImageView splashImgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (splashImgIcon2 == null) {
        break missingId;
      }

      id = R.id.splash_txt_appName;
      TextView splashTxtAppName = ViewBindings.findChildViewById(rootView, id);
      if (splashTxtAppName == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_privacy_title;
      TextView textPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a wrong root type shows up as
      // ClassCastException rather than a missing-ID error.
      return new ActivitySplashBinding((FrameLayout) rootView, buttonAgree, buttonDisagree,
          guideline33, guideline34, guideline9, layoutPrivacy, layoutSplash, splashImgIcon,
          splashImgIcon2, splashTxtAppName, textPrivacy, textPrivacyTitle, textView3);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message gives
    // a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
