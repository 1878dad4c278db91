/*
 * Holds typed references to the views of the fragment_user_info layout so callers reach them
 * through fields instead of repeated lookups. The two inflate overloads build the view tree and
 * hand it to bind. bind can also be called directly on a tree inflated elsewhere. It resolves each
 * of the 25 child views by ID in a fixed order, then passes all of them to the private
 * constructor. A binding is only built when every view was found, so every public field is
 * non-null, and getRoot gives back the outermost LinearLayout.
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

public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userInfoImgUserIcon;

  @NonNull
  public final RelativeLayout userInfoLayoutEmail;

  /**
   * Declared as a TextView, unlike the other userInfoLayout fields, because bind looks it up as
   * one; changing the layout element's type means changing this field, the constructor parameter
   * and the lookup together.
   */
  @NonNull
  public final TextView userInfoLayoutLogoff;

  @NonNull
  public final RelativeLayout userInfoLayoutLogout;

  @NonNull
  public final RelativeLayout userInfoLayoutNickname;

  @NonNull
  public final RelativeLayout userInfoLayoutPhone;

  @NonNull
  public final RelativeLayout userInfoLayoutQq;

  /**
   * Typed as the app's MyToolbar, so the layout element with this ID must be that class or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyToolbar userInfoLayoutToolbar;

  @NonNull
  public final RelativeLayout userInfoLayoutUserIcon;

  @NonNull
  public final RelativeLayout userInfoLayoutUserId;

  @NonNull
  public final RelativeLayout userInfoLayoutVip;

  @NonNull
  public final RelativeLayout userInfoLayoutWeibo;

  @NonNull
  public final RelativeLayout userInfoLayoutWeixin;

  @NonNull
  public final TextView userInfoTxtCopy;

  @NonNull
  public final TextView userInfoTxtEmail;

  @NonNull
  public final TextView userInfoTxtEmailTitle;

  @NonNull
  public final TextView userInfoTxtEmailVerify;

  @NonNull
  public final TextView userInfoTxtNickname;

  @NonNull
  public final TextView userInfoTxtPhone;

  @NonNull
  public final TextView userInfoTxtPhoneVerify;

  @NonNull
  public final TextView userInfoTxtQq;

  @NonNull
  public final TextView userInfoTxtUserId;

  @NonNull
  public final TextView userInfoTxtVip;

  @NonNull
  public final TextView userInfoTxtWeibo;

  @NonNull
  public final TextView userInfoTxtWeixin;

  /**
   * Private so instances come only from bind, which guarantees every argument is a view already
   * found in the tree; the parameter order must match the call at the end of bind exactly, since
   * many arguments share a type and a swap would still compile.
   */
  private FragmentUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userInfoImgUserIcon, @NonNull RelativeLayout userInfoLayoutEmail,
      @NonNull TextView userInfoLayoutLogoff, @NonNull RelativeLayout userInfoLayoutLogout,
      @NonNull RelativeLayout userInfoLayoutNickname, @NonNull RelativeLayout userInfoLayoutPhone,
      @NonNull RelativeLayout userInfoLayoutQq, @NonNull MyToolbar userInfoLayoutToolbar,
      @NonNull RelativeLayout userInfoLayoutUserIcon, @NonNull RelativeLayout userInfoLayoutUserId,
      @NonNull RelativeLayout userInfoLayoutVip, @NonNull RelativeLayout userInfoLayoutWeibo,
      @NonNull RelativeLayout userInfoLayoutWeixin, @NonNull TextView userInfoTxtCopy,
      @NonNull TextView userInfoTxtEmail, @NonNull TextView userInfoTxtEmailTitle,
      @NonNull TextView userInfoTxtEmailVerify, @NonNull TextView userInfoTxtNickname,
      @NonNull TextView userInfoTxtPhone, @NonNull TextView userInfoTxtPhoneVerify,
      @NonNull TextView userInfoTxtQq, @NonNull TextView userInfoTxtUserId,
      @NonNull TextView userInfoTxtVip, @NonNull TextView userInfoTxtWeibo,
      @NonNull TextView userInfoTxtWeixin) {
    this.rootView = rootView;
    this.userInfoImgUserIcon = userInfoImgUserIcon;
    this.userInfoLayoutEmail = userInfoLayoutEmail;
    this.userInfoLayoutLogoff = userInfoLayoutLogoff;
    this.userInfoLayoutLogout = userInfoLayoutLogout;
    this.userInfoLayoutNickname = userInfoLayoutNickname;
    this.userInfoLayoutPhone = userInfoLayoutPhone;
    this.userInfoLayoutQq = userInfoLayoutQq;
    this.userInfoLayoutToolbar = userInfoLayoutToolbar;
    this.userInfoLayoutUserIcon = userInfoLayoutUserIcon;
    this.userInfoLayoutUserId = userInfoLayoutUserId;
    this.userInfoLayoutVip = userInfoLayoutVip;
    this.userInfoLayoutWeibo = userInfoLayoutWeibo;
    this.userInfoLayoutWeixin = userInfoLayoutWeixin;
    this.userInfoTxtCopy = userInfoTxtCopy;
    this.userInfoTxtEmail = userInfoTxtEmail;
    this.userInfoTxtEmailTitle = userInfoTxtEmailTitle;
    this.userInfoTxtEmailVerify = userInfoTxtEmailVerify;
    this.userInfoTxtNickname = userInfoTxtNickname;
    this.userInfoTxtPhone = userInfoTxtPhone;
    this.userInfoTxtPhoneVerify = userInfoTxtPhoneVerify;
    this.userInfoTxtQq = userInfoTxtQq;
    this.userInfoTxtUserId = userInfoTxtUserId;
    this.userInfoTxtVip = userInfoTxtVip;
    this.userInfoTxtWeibo = userInfoTxtWeibo;
    this.userInfoTxtWeixin = userInfoTxtWeixin;
  }

  /**
   * Returns the same LinearLayout instance that bind was given, narrowed from View by the cast in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToRoot false, so the parent only supplies
   * the root's layout params. Attaching, when asked, is done separately by addView. That way root
   * stays the layout's own top view rather than the parent the inflater would return, and bind
   * receives the right view.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // When attachToParent is true, parent must be non-null for the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in turn and stops at the first one missing, so only one absent ID is
   * reported per call even if several are gone. Example: if user_info_layout_email is absent, the
   * image lookup succeeds. id is then set to the email ID and that lookup returns null. Control
   * then leaves the block, and that ID's name goes into the exception.
   */
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block used as a single exit: every failed check breaks out of it and the only normal
    // exit is the return at its end, so the code after the block runs only on failure.
    missingId: {
      id = R.id.user_info_img_user_icon;
      // findChildViewById searches beneath rootView and returns null when nothing matches; its
      // result is cast to the declared type on assignment, so a view of the wrong class fails here
      // with a ClassCastException rather than the missing-view error.
      ImageView userInfoImgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImgUserIcon == null) {
        break missingId;
      }

      id = R.id.user_info_layout_email;
      RelativeLayout userInfoLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutEmail == null) {
        break missingId;
      }

      id = R.id.user_info_layout_logoff;
      TextView userInfoLayoutLogoff = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutLogoff == null) {
        break missingId;
      }

      id = R.id.user_info_layout_logout;
      RelativeLayout userInfoLayoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutLogout == null) {
        break missingId;
      }

      id = R.id.user_info_layout_nickname;
      RelativeLayout userInfoLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutNickname == null) {
        break missingId;
      }

      id = R.id.user_info_layout_phone;
      RelativeLayout userInfoLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutPhone == null) {
        break missingId;
      }

      id = R.id.user_info_layout_qq;
      RelativeLayout userInfoLayoutQq = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutQq == null) {
        break missingId;
      }

      id = R.id.user_info_layout_toolbar;
      MyToolbar userInfoLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.user_info_layout_user_icon;
      RelativeLayout userInfoLayoutUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutUserIcon == null) {
        break missingId;
      }

      id = R.id.user_info_layout_user_id;
      RelativeLayout userInfoLayoutUserId = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutUserId == null) {
        break missingId;
      }

      id = R.id.user_info_layout_vip;
      RelativeLayout userInfoLayoutVip = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutVip == null) {
        break missingId;
      }

      id = R.id.user_info_layout_weibo;
      RelativeLayout userInfoLayoutWeibo = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutWeibo == null) {
        break missingId;
      }

      id = R.id.user_info_layout_weixin;
      RelativeLayout userInfoLayoutWeixin = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutWeixin == null) {
        break missingId;
      }

      id = R.id.user_info_txt_copy;
      TextView userInfoTxtCopy = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtCopy == null) {
        break missingId;
      }

      id = R.id.user_info_txt_email;
      TextView userInfoTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtEmail == null) {
        break missingId;
      }

      id = R.id.user_info_txt_email_title;
      TextView userInfoTxtEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtEmailTitle == null) {
        break missingId;
      }

      id = R.id.user_info_txt_email_verify;
      TextView userInfoTxtEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtEmailVerify == null) {
        break missingId;
      }

      id = R.id.user_info_txt_nickname;
      TextView userInfoTxtNickname = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtNickname == null) {
        break missingId;
      }

      id = R.id.user_info_txt_phone;
      TextView userInfoTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtPhone == null) {
        break missingId;
      }

      id = R.id.user_info_txt_phone_verify;
      TextView userInfoTxtPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtPhoneVerify == null) {
        break missingId;
      }

      id = R.id.user_info_txt_qq;
      TextView userInfoTxtQq = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtQq == null) {
        break missingId;
      }

      id = R.id.user_info_txt_user_id;
      TextView userInfoTxtUserId = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtUserId == null) {
        break missingId;
      }

      id = R.id.user_info_txt_vip;
      TextView userInfoTxtVip = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtVip == null) {
        break missingId;
      }

      id = R.id.user_info_txt_weibo;
      TextView userInfoTxtWeibo = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtWeibo == null) {
        break missingId;
      }

      id = R.id.user_info_txt_weixin;
      TextView userInfoTxtWeixin = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtWeixin == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a different root type
      // fails here with a ClassCastException.
      return new FragmentUserInfoBinding((LinearLayout) rootView, userInfoImgUserIcon,
          userInfoLayoutEmail, userInfoLayoutLogoff, userInfoLayoutLogout, userInfoLayoutNickname,
          userInfoLayoutPhone, userInfoLayoutQq, userInfoLayoutToolbar, userInfoLayoutUserIcon,
          userInfoLayoutUserId, userInfoLayoutVip, userInfoLayoutWeibo, userInfoLayoutWeixin,
          userInfoTxtCopy, userInfoTxtEmail, userInfoTxtEmailTitle, userInfoTxtEmailVerify,
          userInfoTxtNickname, userInfoTxtPhone, userInfoTxtPhoneVerify, userInfoTxtQq,
          userInfoTxtUserId, userInfoTxtVip, userInfoTxtWeibo, userInfoTxtWeixin);
    }
    // Reached only after a break, so id is the ID whose lookup failed; getResourceName turns it
    // into a readable package:type/entry name for the message, and throws
    // Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding is never built with a null field, so callers can use the fields
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
