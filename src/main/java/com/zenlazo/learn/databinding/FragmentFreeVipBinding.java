/*
 * Binds the free-VIP screen's ConstraintLayout root to typed references for twenty-three required
 * children: three ColorButton actions, three CardView cards, four images, a banner FrameLayout,
 * nine text labels, a custom toolbar and two plain views. A binding is created either through
 * inflate, which builds the tree and hands it to bind, or by calling bind alone on an existing
 * tree. bind checks every child by ID in field order. It either returns a complete binding or
 * throws for the first gap.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * The fields group by card (button, card, image, text), but each is looked up on its own; nothing
 * in this class ties a button to its card.
 */
public final class FragmentFreeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonAd;

  @NonNull
  public final ColorButton buttonInviteFriend;

  @NonNull
  public final ColorButton buttonRate;

  @NonNull
  public final CardView cardAd;

  @NonNull
  public final CardView cardInvite;

  @NonNull
  public final CardView cardRate;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imageInvite;

  @NonNull
  public final ImageView imageRate;

  @NonNull
  public final ImageView imageUserIcon;

  /**
   * layoutBanner is exposed as a FrameLayout, so callers get its container API and can place child
   * views into it.
   */
  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final TextView textInviteTips;

  @NonNull
  public final TextView textRateAd;

  @NonNull
  public final TextView textRateInvite;

  @NonNull
  public final TextView textRateTips;

  @NonNull
  public final TextView textRateTitle;

  @NonNull
  public final TextView textRewardTips;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textVipState;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * view4 and viewLogin are typed as plain View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View viewLogin;

  /**
   * Only bind reaches this constructor, and only once all twenty-three lookups have returned
   * non-null views.
   */
  private FragmentFreeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonAd, @NonNull ColorButton buttonInviteFriend,
      @NonNull ColorButton buttonRate, @NonNull CardView cardAd, @NonNull CardView cardInvite,
      @NonNull CardView cardRate, @NonNull ImageView imageAd, @NonNull ImageView imageInvite,
      @NonNull ImageView imageRate, @NonNull ImageView imageUserIcon,
      @NonNull FrameLayout layoutBanner, @NonNull TextView textInviteTips,
      @NonNull TextView textRateAd, @NonNull TextView textRateInvite,
      @NonNull TextView textRateTips, @NonNull TextView textRateTitle,
      @NonNull TextView textRewardTips, @NonNull TextView textTips, @NonNull TextView textUserName,
      @NonNull TextView textVipState, @NonNull MyToolbar toolbar, @NonNull View view4,
      @NonNull View viewLogin) {
    this.rootView = rootView;
    this.buttonAd = buttonAd;
    this.buttonInviteFriend = buttonInviteFriend;
    this.buttonRate = buttonRate;
    this.cardAd = cardAd;
    this.cardInvite = cardInvite;
    this.cardRate = cardRate;
    this.imageAd = imageAd;
    this.imageInvite = imageInvite;
    this.imageRate = imageRate;
    this.imageUserIcon = imageUserIcon;
    this.layoutBanner = layoutBanner;
    this.textInviteTips = textInviteTips;
    this.textRateAd = textRateAd;
    this.textRateInvite = textRateInvite;
    this.textRateTips = textRateTips;
    this.textRateTitle = textRateTitle;
    this.textRewardTips = textRewardTips;
    this.textTips = textTips;
    this.textUserName = textUserName;
    this.textVipState = textVipState;
    this.toolbar = toolbar;
    this.view4 = view4;
    this.viewLogin = viewLogin;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated detached, with no parent to
    // supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root itself. With true,
    // LayoutInflater would return the parent instead, and the cast in bind would apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_free_vip, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFreeVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null from any lookup breaks out of this block and skips the constructor; id then still
    // holds the ID that failed.
    missingId: {
      id = R.id.button_ad;
      ColorButton buttonAd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAd == null) {
        break missingId;
      }

      id = R.id.button_invite_friend;
      ColorButton buttonInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonInviteFriend == null) {
        break missingId;
      }

      id = R.id.button_rate;
      ColorButton buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.card_ad;
      CardView cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.card_invite;
      CardView cardInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardInvite == null) {
        break missingId;
      }

      id = R.id.card_rate;
      CardView cardRate = ViewBindings.findChildViewById(rootView, id);
      if (cardRate == null) {
        break missingId;
      }

      id = R.id.image_ad;
      ImageView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.image_invite;
      ImageView imageInvite = ViewBindings.findChildViewById(rootView, id);
      if (imageInvite == null) {
        break missingId;
      }

      id = R.id.image_rate;
      ImageView imageRate = ViewBindings.findChildViewById(rootView, id);
      if (imageRate == null) {
        break missingId;
      }

      id = R.id.image_user_icon;
      ImageView imageUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageUserIcon == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.text_invite_tips;
      TextView textInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (textInviteTips == null) {
        break missingId;
      }

      id = R.id.text_rate_ad;
      TextView textRateAd = ViewBindings.findChildViewById(rootView, id);
      if (textRateAd == null) {
        break missingId;
      }

      id = R.id.text_rate_invite;
      TextView textRateInvite = ViewBindings.findChildViewById(rootView, id);
      if (textRateInvite == null) {
        break missingId;
      }

      id = R.id.text_rate_tips;
      TextView textRateTips = ViewBindings.findChildViewById(rootView, id);
      if (textRateTips == null) {
        break missingId;
      }

      id = R.id.text_rate_title;
      TextView textRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRateTitle == null) {
        break missingId;
      }

      id = R.id.text_reward_tips;
      TextView textRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (textRewardTips == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_vip_state;
      TextView textVipState = ViewBindings.findChildViewById(rootView, id);
      if (textVipState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById infers its result type from the target variable. Here that is View, so a
      // view of any class with this ID is accepted.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_login;
      View viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new FragmentFreeVipBinding((ConstraintLayout) rootView, buttonAd, buttonInviteFriend,
          buttonRate, cardAd, cardInvite, cardRate, imageAd, imageInvite, imageRate, imageUserIcon,
          layoutBanner, textInviteTips, textRateAd, textRateInvite, textRateTips, textRateTitle,
          textRewardTips, textTips, textUserName, textVipState, toolbar, view4, viewLogin);
    }
    // Example: if the first twenty lookups succeed and toolbar is absent, id equals R.id.toolbar
    // at the break. The message then ends with the toolbar's full resource name from
    // getResourceName, and view4 and viewLogin are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
