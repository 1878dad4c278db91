/*
 * Binds the login layout's nine child views, from the toolbar and credential fields to the privacy
 * checkbox and the forgot-password link, into final fields. inflate creates the view tree without
 * attaching it, attaches it only on request, and then calls bind. bind checks each id in turn and
 * constructs the binding only after every check passes. A missing id produces a
 * NullPointerException that carries its resource name.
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
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binds the views of the fragment_pwd_login layout (phone or email with password).
 */
public final class FragmentPwdLoginBinding implements ViewBinding {
  /**
   * The root that getRoot hands back; it is the same View object bind received, typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final AppCompatEditText editPhoneEmail;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatCheckBox checkPwd;

  @NonNull
  public final ColorButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  @NonNull
  public final AppCompatTextView textPrivacy;

  @NonNull
  public final TextView textPasswordForgot;

  /**
   * Reached only from bind after all nine lookups succeeded; its two AppCompatCheckBox parameters
   * and two AppCompatEditText parameters must not be swapped, since the compiler cannot tell them
   * apart.
   */
  private FragmentPwdLoginBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar toolbar, @NonNull AppCompatEditText editPhoneEmail, @NonNull ImageView imageClear, @NonNull AppCompatEditText editPassword, @NonNull AppCompatCheckBox checkPwd, @NonNull ColorButton btnLogin, @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull AppCompatTextView textPrivacy, @NonNull TextView textPasswordForgot) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editPhoneEmail = editPhoneEmail;
    this.imageClear = imageClear;
    this.editPassword = editPassword;
    this.checkPwd = checkPwd;
    this.btnLogin = btnLogin;
    this.checkboxPrivacy = checkboxPrivacy;
    this.textPrivacy = textPrivacy;
    this.textPasswordForgot = textPasswordForgot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself rather than the parent, so bind
    // searches the right tree; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdLoginBinding bind(@NonNull View rootView) {
    int id;
    // Declared outside the labelled block so the id survives the break and reaches the error path.
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_phone_email;
      AppCompatEditText editPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneEmail == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.check_pwd;
      AppCompatCheckBox checkPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkPwd == null) {
        break missingId;
      }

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

      // Looked up last, so it is reported only when the eight views before it are all present.
      id = R.id.text_password_forgot;
      TextView textPasswordForgot = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordForgot == null) {
        break missingId;
      }

      return new FragmentPwdLoginBinding((LinearLayout) rootView, toolbar, editPhoneEmail, imageClear, editPassword, checkPwd, btnLogin, checkboxPrivacy, textPrivacy, textPasswordForgot);
    }
    // For example, if check_pwd is missing, the four views before it are found, id is
    // R.id.check_pwd, and the thrown message ends with com.zenlazo.learn:id/check_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
