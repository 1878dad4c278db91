/*
 * Exposes typed fields for the thirteen child views of the fragment_invite_friend layout, whose
 * root must be a LinearLayout. inflate creates that tree and bind fills the fields. bind checks
 * each ID in turn and throws a NullPointerException naming the first absent one, so an instance
 * only exists when all thirteen were found. The fields are final and set once, so a new tree needs
 * a new binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonSubmit;

  /**
   * An EditText, so its getText returns an Editable holding what the user has typed.
   */
  @NonNull
  public final EditText editInviteCode;

  @NonNull
  public final ImageView imageFriendShare;

  @NonNull
  public final ImageView imageQqShare;

  @NonNull
  public final ImageView imageQzoneShare;

  @NonNull
  public final ImageView imageSinaShare;

  @NonNull
  public final ImageView imageWxShare;

  @NonNull
  public final LinearLayout layoutInviteCode;

  /**
   * Typed as CardView; the view under redeem_code_btn_submit must be a CardView or subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView redeemCodeBtnSubmit;

  /**
   * Typed as ColorButton rather than TextView; the view under text_invite_code must be a
   * ColorButton or subclass.
   */
  @NonNull
  public final ColorButton textInviteCode;

  @NonNull
  public final TextView textInviteInputTips;

  @NonNull
  public final TextView textInviteTips;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Takes the views in the same order bind finds them; all must be non-null.
   */
  private FragmentInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonSubmit, @NonNull EditText editInviteCode,
      @NonNull ImageView imageFriendShare, @NonNull ImageView imageQqShare,
      @NonNull ImageView imageQzoneShare, @NonNull ImageView imageSinaShare,
      @NonNull ImageView imageWxShare, @NonNull LinearLayout layoutInviteCode,
      @NonNull CardView redeemCodeBtnSubmit, @NonNull ColorButton textInviteCode,
      @NonNull TextView textInviteInputTips, @NonNull TextView textInviteTips,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editInviteCode = editInviteCode;
    this.imageFriendShare = imageFriendShare;
    this.imageQqShare = imageQqShare;
    this.imageQzoneShare = imageQzoneShare;
    this.imageSinaShare = imageSinaShare;
    this.imageWxShare = imageWxShare;
    this.layoutInviteCode = layoutInviteCode;
    this.redeemCodeBtnSubmit = redeemCodeBtnSubmit;
    this.textInviteCode = textInviteCode;
    this.textInviteInputTips = textInviteInputTips;
    this.textInviteTips = textInviteTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, since bind needs that root and not parent.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    // Needs a non-null parent; adding happens before bind, so a failed bind leaves the view
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID that could not be
    // found.
    missingId: {
      id = R.id.button_submit;
      ColorButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edit_invite_code;
      EditText editInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (editInviteCode == null) {
        break missingId;
      }

      id = R.id.image_friend_share;
      ImageView imageFriendShare = ViewBindings.findChildViewById(rootView, id);
      if (imageFriendShare == null) {
        break missingId;
      }

      id = R.id.image_qq_share;
      ImageView imageQqShare = ViewBindings.findChildViewById(rootView, id);
      if (imageQqShare == null) {
        break missingId;
      }

      id = R.id.image_qzone_share;
      ImageView imageQzoneShare = ViewBindings.findChildViewById(rootView, id);
      if (imageQzoneShare == null) {
        break missingId;
      }

      id = R.id.image_sina_share;
      ImageView imageSinaShare = ViewBindings.findChildViewById(rootView, id);
      if (imageSinaShare == null) {
        break missingId;
      }

      id = R.id.image_wx_share;
      ImageView imageWxShare = ViewBindings.findChildViewById(rootView, id);
      if (imageWxShare == null) {
        break missingId;
      }

      id = R.id.layout_invite_code;
      LinearLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.redeem_code_btn_submit;
      CardView redeemCodeBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeBtnSubmit == null) {
        break missingId;
      }

      id = R.id.text_invite_code;
      ColorButton textInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (textInviteCode == null) {
        break missingId;
      }

      id = R.id.text_invite_input_tips;
      TextView textInviteInputTips = ViewBindings.findChildViewById(rootView, id);
      if (textInviteInputTips == null) {
        break missingId;
      }

      id = R.id.text_invite_tips;
      TextView textInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (textInviteTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new FragmentInviteFriendBinding((LinearLayout) rootView, buttonSubmit, editInviteCode,
          imageFriendShare, imageQqShare, imageQzoneShare, imageSinaShare, imageWxShare,
          layoutInviteCode, redeemCodeBtnSubmit, textInviteCode, textInviteInputTips, textInviteTips,
          toolbar);
    }
    // For a tree without edit_invite_code, the message would end with id/edit_invite_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that catches this to detect a wrong layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
