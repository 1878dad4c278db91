// Stand-in for the CalendarView library (com.haibin), which the registry does not serve: only the
// members the app calls or overrides.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** Paints and cell size shared by the month and week views; subclasses draw the cells. */
public abstract class BaseView extends View {

    /**
     * Colours and text sizes are fixed in this stub; in the real library, these paints take them
     * from the CalendarView's layout attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected final Paint mCurMonthLunarTextPaint = textPaint(0xFF999999);
    protected final Paint mSchemeTextPaint = textPaint(Color.WHITE);
    protected final Paint mSchemeLunarTextPaint = textPaint(Color.WHITE);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mSelectedLunarTextPaint = textPaint(Color.WHITE);
    protected final Paint mCurDayTextPaint = textPaint(0xFFE53935);
    protected final Paint mSelectedPaint = fillPaint(0xFF42A5F5);
    protected final Paint mSchemePaint = fillPaint(0xFF66BB6A);

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(15 * density);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mSchemeLunarTextPaint, mSelectedLunarTextPaint}) {
            p.setTextSize(10 * density);
        }
    }

    /** Runs before the cells are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Sets the cell size for rows rows of 7 cells, and the text baseline within a cell. */
    void measureCells(int rows) {
        mItemWidth = getWidth() / 7;
        // Rows share the view's height equally here; in the real library, the cell height comes
        // from the calendar's item-height attribute, whatever the view's height.
        mItemHeight = getHeight() / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
    }

    boolean isSelected(Calendar day) {
        return calendarView != null && day.toString().equals(calendarView.getSelectedCalendar().toString());
    }

    /** The scheme of day, with mSchemePaint set to its colour; null when day has none. */
    Calendar schemeOf(Calendar day) {
        Calendar scheme = calendarView == null ? null : calendarView.schemes.get(day.toString());
        if (scheme != null) {
            mSchemePaint.setColor(scheme.getSchemeColor());
        }
        return scheme;
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }
}
