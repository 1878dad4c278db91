/*
 * Gives typed access to the nine child views of the fragment_email_update layout and to its
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent, and hands it to
 * bind. bind can also be called directly on an existing tree. bind looks up each id in a fixed
 * order, starting with the toolbar, and constructs the holder only after every lookup succeeds, so
 * no instance is ever partly filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binds the views of the fragment_email_update layout (bind or change the e-mail).
 */
public final class FragmentEmailUpdateBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is the only field not found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final AppCompatEditText editVerifyCode;

  @NonNull
  public final CountDownButton btnSendSms;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatCheckBox checkPwd;

  @NonNull
  public final ColorButton btnLogin;

  /**
   * Private, so instances come only from bind, and only after all nine lookups have returned
   * non-null views.
   */
  private FragmentEmailUpdateBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar toolbar, @NonNull TextView textTitle, @NonNull AppCompatEditText editEmail, @NonNull ImageView imageClear, @NonNull AppCompatEditText editVerifyCode, @NonNull CountDownButton btnSendSms, @NonNull AppCompatEditText editPassword, @NonNull AppCompatCheckBox checkPwd, @NonNull ColorButton btnLogin) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
    this.editEmail = editEmail;
    this.imageClear = imageClear;
    this.editVerifyCode = editVerifyCode;
    this.btnSendSms = btnSendSms;
    this.editPassword = editPassword;
    this.checkPwd = checkPwd;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent. The
    // parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_email_update, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a lookup throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEmailUpdateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // For example, if toolbar and text_title are found but edit_email is not, the break leaves
      // id equal to R.id.edit_email. The later six lookups never run, and the message names
      // edit_email.
      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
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

      // The cast throws ClassCastException if bind was given a view that is not a LinearLayout,
      // even when every child was found.
      return new FragmentEmailUpdateBinding((LinearLayout) rootView, toolbar, textTitle, editEmail, imageClear, editVerifyCode, btnSendSms, editPassword, checkPwd, btnLogin);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in :id/
    // followed by the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
