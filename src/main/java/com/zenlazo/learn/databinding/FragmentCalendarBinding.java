/*
 * Binds the fragment_calendar layout: one ImageView, one MyToolbar, five TextViews and one
 * CalendarView from the com.haibin.calendarview library, all children of a LinearLayout root. The
 * inflate overloads build the layout and pass its root to bind, which looks up each view by id.
 * bind either returns a fully filled instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * The ids here share their names with the fields, unlike the snake_case ids of the background
 * settings layout.
 */
public final class FragmentCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView calendarImgYearMonth;

    @NonNull
    public final MyToolbar calendarLayoutToolbar;

    @NonNull
    public final TextView calendarTxtMonth;

    @NonNull
    public final TextView calendarTxtPunchCard;

    @NonNull
    public final TextView calendarTxtPunchCardGet;

    @NonNull
    public final TextView calendarTxtPunchDays;

    @NonNull
    public final TextView calendarTxtPunchDuration;

    @NonNull
    public final CalendarView calendarViewCalendar;

    /**
     * Only bind calls this, after checking every argument for null, so the fields can be read
     * without null checks.
     */
    private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView calendarImgYearMonth,
            @NonNull MyToolbar calendarLayoutToolbar, @NonNull TextView calendarTxtMonth,
            @NonNull TextView calendarTxtPunchCard, @NonNull TextView calendarTxtPunchCardGet,
            @NonNull TextView calendarTxtPunchDays, @NonNull TextView calendarTxtPunchDuration,
            @NonNull CalendarView calendarViewCalendar) {
        this.rootView = rootView;
        this.calendarImgYearMonth = calendarImgYearMonth;
        this.calendarLayoutToolbar = calendarLayoutToolbar;
        this.calendarTxtMonth = calendarTxtMonth;
        this.calendarTxtPunchCard = calendarTxtPunchCard;
        this.calendarTxtPunchCardGet = calendarTxtPunchCardGet;
        this.calendarTxtPunchDays = calendarTxtPunchDays;
        this.calendarTxtPunchDuration = calendarTxtPunchDuration;
        this.calendarViewCalendar = calendarViewCalendar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, which is the view bind
        // expects. parent is still passed so the root gets LayoutParams suited to it.
        View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
        // A null parent combined with true fails at addView with a NullPointerException before any
        // binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The eight lookups run in field order. id keeps the last value tried, so after a break it
        // holds the first missing id. Example: if calendarTxtPunchDays is absent, the first five
        // views are found and the error names calendarTxtPunchDays.
        missingId: {
            id = R.id.calendarImgYearMonth;
            ImageView calendarImgYearMonth = ViewBindings.findChildViewById(rootView, id);
            if (calendarImgYearMonth == null) {
                break missingId;
            }

            id = R.id.calendarLayoutToolbar;
            MyToolbar calendarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayoutToolbar == null) {
                break missingId;
            }

            id = R.id.calendarTxtMonth;
            TextView calendarTxtMonth = ViewBindings.findChildViewById(rootView, id);
            if (calendarTxtMonth == null) {
                break missingId;
            }

            id = R.id.calendarTxtPunchCard;
            TextView calendarTxtPunchCard = ViewBindings.findChildViewById(rootView, id);
            if (calendarTxtPunchCard == null) {
                break missingId;
            }

            id = R.id.calendarTxtPunchCardGet;
            TextView calendarTxtPunchCardGet = ViewBindings.findChildViewById(rootView, id);
            if (calendarTxtPunchCardGet == null) {
                break missingId;
            }

            id = R.id.calendarTxtPunchDays;
            TextView calendarTxtPunchDays = ViewBindings.findChildViewById(rootView, id);
            if (calendarTxtPunchDays == null) {
                break missingId;
            }

            id = R.id.calendarTxtPunchDuration;
            TextView calendarTxtPunchDuration = ViewBindings.findChildViewById(rootView, id);
            if (calendarTxtPunchDuration == null) {
                break missingId;
            }

            id = R.id.calendarViewCalendar;
            // CalendarView comes from the external calendar library, so the layout must use that
            // class for this id, or the assignment throws ClassCastException.
            CalendarView calendarViewCalendar = ViewBindings.findChildViewById(rootView, id);
            if (calendarViewCalendar == null) {
                break missingId;
            }

            // Only runs once all eight views are non-null. The cast requires the layout root to be
            // a LinearLayout.
            return new FragmentCalendarBinding((LinearLayout) rootView, calendarImgYearMonth, calendarLayoutToolbar,
                    calendarTxtMonth, calendarTxtPunchCard, calendarTxtPunchCardGet, calendarTxtPunchDays,
                    calendarTxtPunchDuration, calendarViewCalendar);
        }
        // Converts the int id to its full resource name, so the exception message shows the id's
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
