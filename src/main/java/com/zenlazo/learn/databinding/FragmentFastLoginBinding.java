/*
 * Binds the fast-login screen's ConstraintLayout root to typed references for sixteen required
 * children: four login entry views, a privacy checkbox and its text, the app icon and name, a
 * last-login-type label, another text view, five guidelines and a custom toolbar. inflate builds
 * the tree from the layout and passes it to bind. bind resolves every child by ID in field order
 * and returns a binding only when all sixteen are present; otherwise it throws, naming the first
 * absent ID.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * The login entries are typed as their container classes, LinearLayout or CardView, so callers see
 * them as those containers rather than as buttons.
 */
public final class FragmentFastLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonPhoneLogin;

  @NonNull
  public final CardView buttonQqLogin;

  @NonNull
  public final CardView buttonWechatLogin;

  @NonNull
  public final LinearLayout buttonWeiboLogin;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  /**
   * Guidelines are Views in the hierarchy, so they are looked up and bound like any other child
   * even though they draw nothing.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView splashImgIcon;

  @NonNull
  public final TextView splashTxtAppName;

  @NonNull
  public final TextView textLastLoginType;

  @NonNull
  public final AppCompatTextView textPrivacy;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentFastLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonPhoneLogin, @NonNull CardView buttonQqLogin,
      @NonNull CardView buttonWechatLogin, @NonNull LinearLayout buttonWeiboLogin,
      @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull Guideline guideline33,
      @NonNull Guideline guideline36, @NonNull Guideline guideline37, @NonNull Guideline guideline39,
      @NonNull Guideline guideline9, @NonNull ImageView splashImgIcon,
      @NonNull TextView splashTxtAppName, @NonNull TextView textLastLoginType,
      @NonNull AppCompatTextView textPrivacy, @NonNull TextView textView3,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonPhoneLogin = buttonPhoneLogin;
    this.buttonQqLogin = buttonQqLogin;
    this.buttonWechatLogin = buttonWechatLogin;
    this.buttonWeiboLogin = buttonWeiboLogin;
    this.checkboxPrivacy = checkboxPrivacy;
    this.guideline33 = guideline33;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline39 = guideline39;
    this.guideline9 = guideline9;
    this.splashImgIcon = splashImgIcon;
    this.splashTxtAppName = splashTxtAppName;
    this.textLastLoginType = textLastLoginType;
    this.textPrivacy = textPrivacy;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  /**
   * The return type narrows the root to ConstraintLayout so callers can use its API without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is returned detached and its layout
    // parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. A non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_fast_login, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the error path, with id left at the failing ID.
    missingId: {
      id = R.id.button_phone_login;
      LinearLayout buttonPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneLogin == null) {
        break missingId;
      }

      id = R.id.button_qq_login;
      CardView buttonQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonQqLogin == null) {
        break missingId;
      }

      id = R.id.button_wechat_login;
      CardView buttonWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonWechatLogin == null) {
        break missingId;
      }

      id = R.id.button_weibo_login;
      LinearLayout buttonWeiboLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeiboLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      // The guidelines are looked up in the order 33, 36, 37, 39, 9. If several are missing, the
      // one reported follows this order, not numeric order.
      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = ViewBindings.findChildViewById(rootView, id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = ViewBindings.findChildViewById(rootView, id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.splash_img_icon;
      ImageView splashImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashImgIcon == null) {
        break missingId;
      }

      id = R.id.splash_txt_app_name;
      TextView splashTxtAppName = ViewBindings.findChildViewById(rootView, id);
      if (splashTxtAppName == null) {
        break missingId;
      }

      id = R.id.text_last_login_type;
      TextView textLastLoginType = ViewBindings.findChildViewById(rootView, id);
      if (textLastLoginType == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      AppCompatTextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentFastLoginBinding((ConstraintLayout) rootView, buttonPhoneLogin,
          buttonQqLogin, buttonWechatLogin, buttonWeiboLogin, checkboxPrivacy, guideline33,
          guideline36, guideline37, guideline39, guideline9, splashImgIcon, splashTxtAppName,
          textLastLoginType, textPrivacy, textView3, toolbar);
    }
    // Example: if the privacy checkbox is missing, the four login entries resolve first. The break
    // then leaves id at R.id.checkbox_privacy, and getResourceName gives its full name for the
    // message, so the later eleven lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
