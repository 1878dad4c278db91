/*
 * Wraps the fragment_mine layout in a typed holder. inflate turns the layout resource into a view
 * tree, and bind looks up 38 child views by id and hands them, with the root, to the private
 * constructor. Callers then read the public final fields instead of searching the tree themselves.
 * Every path to an instance runs through bind, so each field is set once and is non-null for the
 * life of the object. bind needs the root to be a RelativeLayout and every listed id to exist
 * beneath it; the first absent id stops the lookup and raises an exception naming that id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.SwitchView3;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; all view access goes through the final fields below.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the tree, the same object that was passed to bind and cast to RelativeLayout there; it
   * is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id mine_img_calendar. Like every public field here it is assigned once in the
   * constructor and never reassigned, so callers may keep the reference for as long as they keep
   * the binding.
   */
  @NonNull
  public final ImageView mineImgCalendar;

  @NonNull
  public final ImageView mineImgCollect;

  @NonNull
  public final ImageView mineImgNightMode;

  @NonNull
  public final ImageView mineImgUserIcon;

  @NonNull
  public final ImageView mineImgUserInfo;

  @NonNull
  public final ImageView mineImgWordNote;

  @NonNull
  public final RelativeLayout mineLayoutCalendar;

  /**
   * Found under id mine_layout_calendar_punch and declared as a TextView, so the element with that
   * id in the XML must be a TextView or a subclass.
   */
  @NonNull
  public final TextView mineLayoutCalendarPunch;

  @NonNull
  public final RelativeLayout mineLayoutCollect;

  @NonNull
  public final RelativeLayout mineLayoutNightMode;

  /**
   * Found under id mine_layout_open_vip and declared as a CardView.
   */
  @NonNull
  public final CardView mineLayoutOpenVip;

  /**
   * SwipeRefreshLayout found under id mine_layout_refresh. It is one of the descendants searched
   * by bind, not the root, which is always the RelativeLayout.
   */
  @NonNull
  public final SwipeRefreshLayout mineLayoutRefresh;

  @NonNull
  public final RelativeLayout mineLayoutUserInfo;

  /**
   * Bound from id mine_layout_user_info2, which is looked up separately from
   * mine_layout_user_info; both must be present.
   */
  @NonNull
  public final RelativeLayout mineLayoutUserInfo2;

  @NonNull
  public final RelativeLayout mineLayoutWordNote;

  /**
   * Declared as the androidx appcompat Toolbar and bound from id mine_toolbar.
   */
  @NonNull
  public final Toolbar mineToolbar;

  @NonNull
  public final TextView mineTxtAbout;

  @NonNull
  public final TextView mineTxtBackground;

  @NonNull
  public final TextView mineTxtBookShare;

  @NonNull
  public final TextView mineTxtFeedback;

  @NonNull
  public final TextView mineTxtFeedbackNum;

  @NonNull
  public final TextView mineTxtFreeVip;

  @NonNull
  public final TextView mineTxtNightMode;

  @NonNull
  public final TextView mineTxtOpenVip;

  @NonNull
  public final TextView mineTxtPunchDays;

  @NonNull
  public final TextView mineTxtRate;

  @NonNull
  public final TextView mineTxtSetting;

  @NonNull
  public final TextView mineTxtShare;

  @NonNull
  public final TextView mineTxtTheme;

  @NonNull
  public final TextView mineTxtTodayDuration;

  @NonNull
  public final TextView mineTxtTodayStudy;

  @NonNull
  public final TextView mineTxtTotalDuration;

  @NonNull
  public final TextView mineTxtTotalStudy;

  @NonNull
  public final TextView mineTxtUserInfo;

  @NonNull
  public final TextView mineTxtUserName;

  /**
   * Declared as ColorButton and bound from id mine_txt_vip_state. The txt in the id does not
   * decide the type; the declared class does.
   */
  @NonNull
  public final ColorButton mineTxtVipState;

  @NonNull
  public final TextView mineTxtWordNote;

  /**
   * SwitchView3 bound from id switchNightMode. This is the only id in this class written in camel
   * case rather than with underscores, so the R.id name must match it exactly.
   */
  @NonNull
  public final SwitchView3 switchNightMode;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mineImgCalendar,
      @NonNull ImageView mineImgCollect, @NonNull ImageView mineImgNightMode,
      @NonNull ImageView mineImgUserIcon, @NonNull ImageView mineImgUserInfo,
      @NonNull ImageView mineImgWordNote, @NonNull RelativeLayout mineLayoutCalendar,
      @NonNull TextView mineLayoutCalendarPunch, @NonNull RelativeLayout mineLayoutCollect,
      @NonNull RelativeLayout mineLayoutNightMode, @NonNull CardView mineLayoutOpenVip,
      @NonNull SwipeRefreshLayout mineLayoutRefresh, @NonNull RelativeLayout mineLayoutUserInfo,
      @NonNull RelativeLayout mineLayoutUserInfo2, @NonNull RelativeLayout mineLayoutWordNote,
      @NonNull Toolbar mineToolbar, @NonNull TextView mineTxtAbout,
      @NonNull TextView mineTxtBackground, @NonNull TextView mineTxtBookShare,
      @NonNull TextView mineTxtFeedback, @NonNull TextView mineTxtFeedbackNum,
      @NonNull TextView mineTxtFreeVip, @NonNull TextView mineTxtNightMode,
      @NonNull TextView mineTxtOpenVip, @NonNull TextView mineTxtPunchDays,
      @NonNull TextView mineTxtRate, @NonNull TextView mineTxtSetting,
      @NonNull TextView mineTxtShare, @NonNull TextView mineTxtTheme,
      @NonNull TextView mineTxtTodayDuration, @NonNull TextView mineTxtTodayStudy,
      @NonNull TextView mineTxtTotalDuration, @NonNull TextView mineTxtTotalStudy,
      @NonNull TextView mineTxtUserInfo, @NonNull TextView mineTxtUserName,
      @NonNull ColorButton mineTxtVipState, @NonNull TextView mineTxtWordNote,
      @NonNull SwitchView3 switchNightMode) {
    this.rootView = rootView;
    this.mineImgCalendar = mineImgCalendar;
    this.mineImgCollect = mineImgCollect;
    this.mineImgNightMode = mineImgNightMode;
    this.mineImgUserIcon = mineImgUserIcon;
    this.mineImgUserInfo = mineImgUserInfo;
    this.mineImgWordNote = mineImgWordNote;
    this.mineLayoutCalendar = mineLayoutCalendar;
    this.mineLayoutCalendarPunch = mineLayoutCalendarPunch;
    this.mineLayoutCollect = mineLayoutCollect;
    this.mineLayoutNightMode = mineLayoutNightMode;
    this.mineLayoutOpenVip = mineLayoutOpenVip;
    this.mineLayoutRefresh = mineLayoutRefresh;
    this.mineLayoutUserInfo = mineLayoutUserInfo;
    this.mineLayoutUserInfo2 = mineLayoutUserInfo2;
    this.mineLayoutWordNote = mineLayoutWordNote;
    this.mineToolbar = mineToolbar;
    this.mineTxtAbout = mineTxtAbout;
    this.mineTxtBackground = mineTxtBackground;
    this.mineTxtBookShare = mineTxtBookShare;
    this.mineTxtFeedback = mineTxtFeedback;
    this.mineTxtFeedbackNum = mineTxtFeedbackNum;
    this.mineTxtFreeVip = mineTxtFreeVip;
    this.mineTxtNightMode = mineTxtNightMode;
    this.mineTxtOpenVip = mineTxtOpenVip;
    this.mineTxtPunchDays = mineTxtPunchDays;
    this.mineTxtRate = mineTxtRate;
    this.mineTxtSetting = mineTxtSetting;
    this.mineTxtShare = mineTxtShare;
    this.mineTxtTheme = mineTxtTheme;
    this.mineTxtTodayDuration = mineTxtTodayDuration;
    this.mineTxtTodayStudy = mineTxtTodayStudy;
    this.mineTxtTotalDuration = mineTxtTotalDuration;
    this.mineTxtTotalStudy = mineTxtTotalStudy;
    this.mineTxtUserInfo = mineTxtUserInfo;
    this.mineTxtUserName = mineTxtUserName;
    this.mineTxtVipState = mineTxtVipState;
    this.mineTxtWordNote = mineTxtWordNote;
    this.switchNightMode = switchNightMode;
  }

  /**
   * Narrows the View return of ViewBinding to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater has nothing to resolve the root's layout_*
   * attributes against and drops them. The result is attached to nothing.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot fixed to false, so parent only supplies layout
   * params and the call returns the inflated root rather than parent. The root is added to parent
   * by hand when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child right away, so a layout missing one of the ids fails at
    // inflation time rather than on first use of the field.
    return bind(root);
  }

  /**
   * Works on any view that already holds the fragment_mine hierarchy, including one inflated
   * elsewhere. Each step stores the id in id before searching, so when a lookup returns null and
   * breaks out of the labeled block, id still names the view that was missing.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends in a return, so the error path after it can only be reached through a break
    // missingId from one of the null checks.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so only the first missing id
      // is reported even when several are missing.
      id = R.id.mine_img_calendar;
      // findChildViewById searches below rootView for the id, and the assignment casts the result
      // to the declared class. A view of an unrelated class under this id throws
      // ClassCastException rather than yielding null.
      ImageView mineImgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (mineImgCalendar == null) {
        break missingId;
      }

      id = R.id.mine_img_collect;
      ImageView mineImgCollect = ViewBindings.findChildViewById(rootView, id);
      if (mineImgCollect == null) {
        break missingId;
      }

      id = R.id.mine_img_night_mode;
      ImageView mineImgNightMode = ViewBindings.findChildViewById(rootView, id);
      if (mineImgNightMode == null) {
        break missingId;
      }

      id = R.id.mine_img_user_icon;
      ImageView mineImgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineImgUserIcon == null) {
        break missingId;
      }

      id = R.id.mine_img_user_info;
      ImageView mineImgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineImgUserInfo == null) {
        break missingId;
      }

      id = R.id.mine_img_word_note;
      ImageView mineImgWordNote = ViewBindings.findChildViewById(rootView, id);
      if (mineImgWordNote == null) {
        break missingId;
      }

      id = R.id.mine_layout_calendar;
      RelativeLayout mineLayoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCalendar == null) {
        break missingId;
      }

      id = R.id.mine_layout_calendar_punch;
      TextView mineLayoutCalendarPunch = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCalendarPunch == null) {
        break missingId;
      }

      id = R.id.mine_layout_collect;
      RelativeLayout mineLayoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCollect == null) {
        break missingId;
      }

      id = R.id.mine_layout_night_mode;
      RelativeLayout mineLayoutNightMode = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutNightMode == null) {
        break missingId;
      }

      id = R.id.mine_layout_open_vip;
      CardView mineLayoutOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutOpenVip == null) {
        break missingId;
      }

      // Checked like every other child; a missing refresh layout fails bind just as a missing icon
      // would.
      id = R.id.mine_layout_refresh;
      SwipeRefreshLayout mineLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.mine_layout_user_info;
      RelativeLayout mineLayoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutUserInfo == null) {
        break missingId;
      }

      id = R.id.mine_layout_user_info2;
      RelativeLayout mineLayoutUserInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutUserInfo2 == null) {
        break missingId;
      }

      id = R.id.mine_layout_word_note;
      RelativeLayout mineLayoutWordNote = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutWordNote == null) {
        break missingId;
      }

      id = R.id.mine_toolbar;
      Toolbar mineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mineToolbar == null) {
        break missingId;
      }

      id = R.id.mine_txt_about;
      TextView mineTxtAbout = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtAbout == null) {
        break missingId;
      }

      id = R.id.mine_txt_background;
      TextView mineTxtBackground = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtBackground == null) {
        break missingId;
      }

      id = R.id.mine_txt_book_share;
      TextView mineTxtBookShare = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtBookShare == null) {
        break missingId;
      }

      id = R.id.mine_txt_feedback;
      TextView mineTxtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtFeedback == null) {
        break missingId;
      }

      id = R.id.mine_txt_feedback_num;
      TextView mineTxtFeedbackNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtFeedbackNum == null) {
        break missingId;
      }

      id = R.id.mine_txt_free_vip;
      TextView mineTxtFreeVip = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtFreeVip == null) {
        break missingId;
      }

      id = R.id.mine_txt_night_mode;
      TextView mineTxtNightMode = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtNightMode == null) {
        break missingId;
      }

      id = R.id.mine_txt_open_vip;
      TextView mineTxtOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtOpenVip == null) {
        break missingId;
      }

      id = R.id.mine_txt_punch_days;
      TextView mineTxtPunchDays = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtPunchDays == null) {
        break missingId;
      }

      id = R.id.mine_txt_rate;
      TextView mineTxtRate = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtRate == null) {
        break missingId;
      }

      id = R.id.mine_txt_setting;
      TextView mineTxtSetting = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtSetting == null) {
        break missingId;
      }

      id = R.id.mine_txt_share;
      TextView mineTxtShare = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtShare == null) {
        break missingId;
      }

      id = R.id.mine_txt_theme;
      TextView mineTxtTheme = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtTheme == null) {
        break missingId;
      }

      id = R.id.mine_txt_today_duration;
      TextView mineTxtTodayDuration = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtTodayDuration == null) {
        break missingId;
      }

      id = R.id.mine_txt_today_study;
      TextView mineTxtTodayStudy = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtTodayStudy == null) {
        break missingId;
      }

      id = R.id.mine_txt_total_duration;
      TextView mineTxtTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtTotalDuration == null) {
        break missingId;
      }

      id = R.id.mine_txt_total_study;
      TextView mineTxtTotalStudy = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtTotalStudy == null) {
        break missingId;
      }

      id = R.id.mine_txt_user_info;
      TextView mineTxtUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtUserInfo == null) {
        break missingId;
      }

      id = R.id.mine_txt_user_name;
      TextView mineTxtUserName = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtUserName == null) {
        break missingId;
      }

      // The assignment casts to ColorButton, so the XML element with id mine_txt_vip_state must be
      // that class or a subclass.
      id = R.id.mine_txt_vip_state;
      ColorButton mineTxtVipState = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtVipState == null) {
        break missingId;
      }

      id = R.id.mine_txt_word_note;
      TextView mineTxtWordNote = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtWordNote == null) {
        break missingId;
      }

      // Last lookup. Once it passes, all 38 local references are non-null and the constructor can
      // run.
      id = R.id.switchNightMode;
      SwitchView3 switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout. A view of another type throws ClassCastException here,
      // after all the lookups have already succeeded. The arguments follow the constructor's
      // parameter order exactly.
      return new FragmentMineBinding((RelativeLayout) rootView, mineImgCalendar, mineImgCollect,
          mineImgNightMode, mineImgUserIcon, mineImgUserInfo, mineImgWordNote, mineLayoutCalendar,
          mineLayoutCalendarPunch, mineLayoutCollect, mineLayoutNightMode, mineLayoutOpenVip,
          mineLayoutRefresh, mineLayoutUserInfo, mineLayoutUserInfo2, mineLayoutWordNote,
          mineToolbar, mineTxtAbout, mineTxtBackground, mineTxtBookShare, mineTxtFeedback,
          mineTxtFeedbackNum, mineTxtFreeVip, mineTxtNightMode, mineTxtOpenVip, mineTxtPunchDays,
          mineTxtRate, mineTxtSetting, mineTxtShare, mineTxtTheme, mineTxtTodayDuration,
          mineTxtTodayStudy, mineTxtTotalDuration, mineTxtTotalStudy, mineTxtUserInfo, mineTxtUserName,
          mineTxtVipState, mineTxtWordNote, switchNightMode);
    }
    // Reached only through a break, with id still holding the failing lookup. For example, if
    // mine_img_calendar and mine_img_collect resolve but mine_img_night_mode does not, id equals
    // R.id.mine_img_night_mode and getResourceName returns a name of the form
    // package:id/mine_img_night_mode.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended to the fixed prefix, so the message names exactly which
    // view the layout lacks. No binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
