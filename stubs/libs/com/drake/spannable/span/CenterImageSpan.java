// Stand-in for the Spannable library (com.drake), which the registry does not serve: only the
// members the app calls.
package com.drake.spannable.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image centred on the line's text; with text visibility on, the covered text is drawn over it. */
public class CenterImageSpan extends ImageSpan {

    private boolean textVisibility;

    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenterImageSpan setTextVisibility(boolean visibility) {
        textVisibility = visibility;
        return this;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        int width = bounds.width();
        if (textVisibility) {
            width = Math.max(width, Math.round(paint.measureText(text, start, end)));
        }
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int center = (textFm.ascent + textFm.descent) / 2;
            fm.ascent = Math.min(textFm.ascent, center - bounds.height() / 2);
            fm.descent = Math.max(textFm.descent, center + bounds.height() / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        int width = getSize(paint, text, start, end, null);
        Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
        float centerY = y + (textFm.ascent + textFm.descent) / 2f;
        canvas.save();
        canvas.translate(x + (width - bounds.width()) / 2f, centerY - bounds.height() / 2f);
        drawable.draw(canvas);
        canvas.restore();
        if (textVisibility) {
            float textWidth = paint.measureText(text, start, end);
            canvas.drawText(text, start, end, x + (width - textWidth) / 2f, y, paint);
        }
    }
}
