/*
 * Collects the views of the daily punch screen into one object: a toolbar, a pull-to-refresh
 * container, a month label, a calendar, day and duration counters and five share text views.
 * inflate builds the layout and passes its root to bind. bind resolves the eleven children one at
 * a time and constructs the binding only after all succeed, so callers may use any field without
 * null checks. A missing view ends the process with NullPointerException instead of a partly
 * filled binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binds the views of the fragment_punch layout (daily punch with its calendar and share buttons).
 */
public final class FragmentPunchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyToolbar punchLayoutToolbar;

  @NonNull
  public final SwipeRefreshLayout punchLayoutRefresh;

  @NonNull
  public final TextView punchTxtMonth;

  /**
   * This CalendarView is the type from com.haibin.calendarview, not android.widget.CalendarView,
   * so its API differs from the platform widget.
   */
  @NonNull
  public final CalendarView punchViewCalendar;

  @NonNull
  public final TextView punchTxtPunchDays;

  @NonNull
  public final TextView punchTxtPunchDuration;

  /**
   * The five share views are all plain TextViews; bind tells them apart only by their ids.
   */
  @NonNull
  public final TextView punchTxtImgWxShare;

  @NonNull
  public final TextView punchTxtImgFriendShare;

  @NonNull
  public final TextView punchTxtImgQqShare;

  @NonNull
  public final TextView punchTxtImgQzoneShare;

  @NonNull
  public final TextView punchTxtImgSinaShare;

  private FragmentPunchBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar punchLayoutToolbar, @NonNull SwipeRefreshLayout punchLayoutRefresh, @NonNull TextView punchTxtMonth, @NonNull CalendarView punchViewCalendar, @NonNull TextView punchTxtPunchDays, @NonNull TextView punchTxtPunchDuration, @NonNull TextView punchTxtImgWxShare, @NonNull TextView punchTxtImgFriendShare, @NonNull TextView punchTxtImgQqShare, @NonNull TextView punchTxtImgQzoneShare, @NonNull TextView punchTxtImgSinaShare) {
    this.rootView = rootView;
    this.punchLayoutToolbar = punchLayoutToolbar;
    this.punchLayoutRefresh = punchLayoutRefresh;
    this.punchTxtMonth = punchTxtMonth;
    this.punchViewCalendar = punchViewCalendar;
    this.punchTxtPunchDays = punchTxtPunchDays;
    this.punchTxtPunchDuration = punchTxtPunchDuration;
    this.punchTxtImgWxShare = punchTxtImgWxShare;
    this.punchTxtImgFriendShare = punchTxtImgFriendShare;
    this.punchTxtImgQqShare = punchTxtImgQqShare;
    this.punchTxtImgQzoneShare = punchTxtImgQzoneShare;
    this.punchTxtImgSinaShare = punchTxtImgSinaShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always receives the layout's own root rather than
    // the parent, which inflate returns when it attaches; addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_punch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPunchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if any of the eleven checks breaks out, the code after the
    // block reads the id that failed.
    missingId: {
      id = R.id.punch_layout_toolbar;
      MyToolbar punchLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (punchLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.punch_layout_refresh;
      SwipeRefreshLayout punchLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (punchLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.punch_txt_month;
      TextView punchTxtMonth = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtMonth == null) {
        break missingId;
      }

      id = R.id.punch_view_calendar;
      CalendarView punchViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (punchViewCalendar == null) {
        break missingId;
      }

      id = R.id.punch_txt_punch_days;
      TextView punchTxtPunchDays = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtPunchDays == null) {
        break missingId;
      }

      id = R.id.punch_txt_punch_duration;
      TextView punchTxtPunchDuration = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtPunchDuration == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_wx_share;
      TextView punchTxtImgWxShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgWxShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_friend_share;
      TextView punchTxtImgFriendShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgFriendShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_qq_share;
      TextView punchTxtImgQqShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgQqShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_qzone_share;
      TextView punchTxtImgQzoneShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgQzoneShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_sina_share;
      TextView punchTxtImgSinaShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgSinaShare == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The argument order must match the
      // constructor's parameter order, because several arguments share the TextView type and a
      // swap would still compile.
      return new FragmentPunchBinding((LinearLayout) rootView, punchLayoutToolbar, punchLayoutRefresh, punchTxtMonth, punchViewCalendar, punchTxtPunchDays, punchTxtPunchDuration, punchTxtImgWxShare, punchTxtImgFriendShare, punchTxtImgQqShare, punchTxtImgQzoneShare, punchTxtImgSinaShare);
    }
    // For example, if the calendar is absent, the toolbar, refresh container and month label are
    // found first, id is R.id.punch_view_calendar, and the message ends with a resource name such
    // as com.zenlazo.learn:id/punch_view_calendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
