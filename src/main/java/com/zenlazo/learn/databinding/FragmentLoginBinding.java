/*
 * Gives typed access to the fragment_login views: twelve children under a LinearLayout root.
 * inflate builds the tree from R.layout.fragment_login and passes it to bind. bind also accepts a
 * tree created elsewhere. bind looks up the ids starting with the toolbar and ending with the last
 * of four ImageViews. It constructs the holder only when all twelve exist and throws on the first
 * one missing.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binds the views of the fragment_login layout (phone and verify-code login).
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Both input fields are declared as AppCompatEditText. The views at these ids must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editVerifyCode;

  @NonNull
  public final CountDownButton btnSendSms;

  @NonNull
  public final ColorButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  /**
   * Typed as AppCompatTextView, while text_password_login below is a plain TextView. Each declared
   * type must match, or be a supertype of, the class the layout creates at that id.
   */
  @NonNull
  public final AppCompatTextView textPrivacy;

  @NonNull
  public final TextView textPasswordLogin;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageWechat;

  @NonNull
  public final ImageView imageQq;

  @NonNull
  public final ImageView imageWeibo;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar toolbar, @NonNull AppCompatEditText editPhone, @NonNull AppCompatEditText editVerifyCode, @NonNull CountDownButton btnSendSms, @NonNull ColorButton btnLogin, @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull AppCompatTextView textPrivacy, @NonNull TextView textPasswordLogin, @NonNull ImageView imageEmail, @NonNull ImageView imageWechat, @NonNull ImageView imageQq, @NonNull ImageView imageWeibo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.btnSendSms = btnSendSms;
    this.btnLogin = btnLogin;
    this.checkboxPrivacy = checkboxPrivacy;
    this.textPrivacy = textPrivacy;
    this.textPasswordLogin = textPasswordLogin;
    this.imageEmail = imageEmail;
    this.imageWechat = imageWechat;
    this.imageQq = imageQq;
    this.imageWeibo = imageWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root rather than the parent. That is the view
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // When true, parent must be non-null because addView is called on it. The view is attached
      // before bind can throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it identifies the missing view for the message.
    int id;
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      AppCompatEditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      CountDownButton btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      // For example, a tree with toolbar, edit_phone, edit_verify_code and btn_send_sms but no
      // btn_login breaks here. id is R.id.btn_login, the remaining seven lookups are skipped, and
      // the message names btn_login.
      id = R.id.btn_login;
      ColorButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      AppCompatTextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_password_login;
      TextView textPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordLogin == null) {
        break missingId;
      }

      id = R.id.image_email;
      ImageView imageEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.image_wechat;
      ImageView imageWechat = ViewBindings.findChildViewById(rootView, id);
      if (imageWechat == null) {
        break missingId;
      }

      id = R.id.image_qq;
      ImageView imageQq = ViewBindings.findChildViewById(rootView, id);
      if (imageQq == null) {
        break missingId;
      }

      id = R.id.image_weibo;
      ImageView imageWeibo = ViewBindings.findChildViewById(rootView, id);
      if (imageWeibo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, toolbar, editPhone, editVerifyCode, btnSendSms, btnLogin, checkboxPrivacy, textPrivacy, textPasswordLogin, imageEmail, imageWechat, imageQq, imageWeibo);
    }
    // The id is turned into its package:type/entry name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
