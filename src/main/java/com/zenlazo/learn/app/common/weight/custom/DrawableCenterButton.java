/*
 * Text view that centres a left compound drawable together with its text by shifting the canvas
 * before the normal drawing.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterButton extends AppCompatTextView{

    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables.length > 0){
            Drawable leftDrawable = drawables[0];
            if (leftDrawable != null){
                float textWidth = getPaint().measureText(getText().toString());
                float drawablePadding = getCompoundDrawablePadding();
                float drawableWidth = leftDrawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // The shift is half the leftover width. Width 300, text 100, icon 24 and padding 8
                // give a body of 132 and a shift of 84. The background is drawn before onDraw, so
                // it does not move.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
