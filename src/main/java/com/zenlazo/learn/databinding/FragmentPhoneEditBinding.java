/*
 * Gives typed access to the views of the phone-change screen: a toolbar, old and new phone fields
 * each with a clear icon, a verification-code field, a countdown send button and a confirm button.
 * Either inflate call builds the layout and hands its root to bind, or a caller with an already
 * inflated root calls bind directly. bind looks up each child by id and constructs the instance
 * only when all eight are present, so every public field is non-null for the object's whole
 * lifetime.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binds the views of the fragment_phone_edit layout (change the phone number).
 */
public final class FragmentPhoneEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final AppCompatEditText editPhoneOld;

  @NonNull
  public final ImageView imageClearOld;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final AppCompatEditText editVerifyCode;

  @NonNull
  public final CountDownButton btnSendSms;

  @NonNull
  public final ColorButton btnConfirm;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * constructor itself checks nothing.
   */
  private FragmentPhoneEditBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar toolbar, @NonNull AppCompatEditText editPhoneOld, @NonNull ImageView imageClearOld, @NonNull AppCompatEditText editPhone, @NonNull ImageView imageClear, @NonNull AppCompatEditText editVerifyCode, @NonNull CountDownButton btnSendSms, @NonNull ColorButton btnConfirm) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editPhoneOld = editPhoneOld;
    this.imageClearOld = imageClearOld;
    this.editPhone = editPhone;
    this.imageClear = imageClear;
    this.editVerifyCode = editVerifyCode;
    this.btnSendSms = btnSendSms;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is always false here and done separately below; when attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_phone_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneEditBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Each id is assigned before its lookup, and the order of these steps decides which view is
      // named when several are absent.
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_phone_old;
      AppCompatEditText editPhoneOld = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneOld == null) {
        break missingId;
      }

      id = R.id.image_clear_old;
      ImageView imageClearOld = ViewBindings.findChildViewById(rootView, id);
      if (imageClearOld == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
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

      id = R.id.btn_confirm;
      ColorButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new FragmentPhoneEditBinding((LinearLayout) rootView, toolbar, editPhoneOld, imageClearOld, editPhone, imageClear, editVerifyCode, btnSendSms, btnConfirm);
    }
    // Reached only by a break. For example, if the new phone field is absent, the toolbar, old
    // phone field and its clear icon are found first, id holds R.id.edit_phone, and the message
    // ends with its name in package:type/entry form, such as com.zenlazo.learn:id/edit_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
