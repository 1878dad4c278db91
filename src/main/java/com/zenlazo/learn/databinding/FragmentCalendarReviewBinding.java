/*
 * Binds the fragment_calendar_review layout to three views under a LinearLayout root: a MyToolbar,
 * a month TextView and a CalendarView. inflate builds the layout and passes its root to bind,
 * which finds each view by id and builds the instance, or throws a NullPointerException naming the
 * missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentCalendarReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyToolbar calendarLayoutToolbar;

    @NonNull
    public final TextView calendarTxtMonth;

    @NonNull
    public final CalendarView calendarViewCalendar;

    private FragmentCalendarReviewBinding(@NonNull LinearLayout rootView,
            @NonNull MyToolbar calendarLayoutToolbar, @NonNull TextView calendarTxtMonth,
            @NonNull CalendarView calendarViewCalendar) {
        this.rootView = rootView;
        this.calendarLayoutToolbar = calendarLayoutToolbar;
        this.calendarTxtMonth = calendarTxtMonth;
        this.calendarViewCalendar = calendarViewCalendar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_calendar_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarReviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // These three ids have the same names as three in the fragment_calendar layout, so they
        // resolve to the same R.id values. Each binding searches only its own inflated tree, so
        // the two do not interfere.
        missingId: {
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

            id = R.id.calendarViewCalendar;
            CalendarView calendarViewCalendar = ViewBindings.findChildViewById(rootView, id);
            if (calendarViewCalendar == null) {
                break missingId;
            }

            // Reached only when all three lookups return non-null views. The cast requires a
            // LinearLayout root.
            return new FragmentCalendarReviewBinding((LinearLayout) rootView, calendarLayoutToolbar,
                    calendarTxtMonth, calendarViewCalendar);
        }
        // id holds the first id that failed, in the order toolbar, month text, calendar, and
        // getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
