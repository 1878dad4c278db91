/*
 * Text view that builds its own text colours and its rounded, stroked background from custom
 * attributes. It has one look for normal, one shared by pressed, focused or selected, and one for
 * disabled. The constructor reads every value into final fields. It then turns them into a
 * ColorStateList for the text and a StateListDrawable of three GradientDrawables for the
 * background. Nothing is rebuilt later, so the look is fixed once the view is constructed.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlazo.learn.app.common.weight.custom.ResourceIds;

/**
 * a simple button with different style for each state
 */
public class ColorButton extends AppCompatTextView {

    /**
     * The colour and size fields are all filled once in the constructor from the attribute array,
     * by index. Colours default to white and sizes to 0.
     */
    public final int normalBackgroundColor;
    public final int pressedBackgroundColor;
    public final int disabledBackgroundColor;
    public final int normalTextColor;
    public final int pressedTextColor;
    public final int disabledTextColor;
    public final int normalStrokeColor;
    public final int pressedStrokeColor;
    public final int disabledStrokeColor;
    public final int normalStrokeWidth;
    public final int pressedStrokeWidth;
    public final int disabledStrokeWidth;
    /** corner radiis */
    public final int cornerRadius;
    /**
     * Per-corner radii: 0 means fall back to cornerRadius, so one corner cannot be made square
     * while cornerRadius is non-zero.
     */
    public final int topLeftCornerRadius;
    public final int topRightCornerRadius;
    public final int bottomRightCornerRadius;
    public final int bottomLeftCornerRadius;

    /**
     * get a array with 8 parameters for corner radius
     * @return array
     */
    private float[] getCornerRadiiFloats() {
        // Each corner adds two equal values, an x and a y radius, so corners are circular. With
        // cornerRadius 8, topLeft 0 and topRight 4, the array begins 8, 8, 4, 4.
        return new float[]{
                topLeftCornerRadius == 0 ? cornerRadius : topLeftCornerRadius, topLeftCornerRadius == 0 ? cornerRadius : topLeftCornerRadius,
                topRightCornerRadius == 0 ? cornerRadius : topRightCornerRadius, topRightCornerRadius == 0 ? cornerRadius : topRightCornerRadius,
                bottomLeftCornerRadius == 0 ? cornerRadius : bottomLeftCornerRadius, bottomLeftCornerRadius == 0 ? cornerRadius : bottomLeftCornerRadius,
                bottomRightCornerRadius == 0 ? cornerRadius : bottomRightCornerRadius, bottomRightCornerRadius == 0 ? cornerRadius : bottomRightCornerRadius
        };
    }

    public ColorButton(Context context) {
        this(context, null);
    }

    public ColorButton(Context context, AttributeSet attrs) {
        super(context,attrs,0);
        // The indices passed to the getters below are positions in ResourceIds.COLOR_BUTTON, so
        // reordering that array changes which attribute feeds which field.
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.COLOR_BUTTON, 0, 0);
        try {
            normalBackgroundColor = t.getColor(9,Color.parseColor("#ffffff" ));
            pressedBackgroundColor = t.getColor(13, Color.parseColor("#ffffff"));
            disabledBackgroundColor = t.getColor(5,Color.parseColor("#ffffff" ));
            normalTextColor = t.getColor(12, Color.parseColor("#ffffff"));
            pressedTextColor = t.getColor(16,Color.parseColor("#ffffff" ));
            disabledTextColor = t.getColor(8,  Color.parseColor("#ffffff"));
            normalStrokeColor = t.getColor(10,  Color.parseColor("#ffffff" ));
            pressedStrokeColor = t.getColor(14,Color.parseColor("#ffffff" ));
            disabledStrokeColor = t.getColor(6,  Color.parseColor("#ffffff" ));
            normalStrokeWidth = t.getDimensionPixelSize(11,  0);
            pressedStrokeWidth = t.getDimensionPixelSize(15,  0);
            disabledStrokeWidth = t.getDimensionPixelSize(7,  0);
            cornerRadius = t.getDimensionPixelSize(2,  0);
            topLeftCornerRadius = t.getDimensionPixelSize(3,0);
            topRightCornerRadius = t.getDimensionPixelSize(4, 0);
            bottomRightCornerRadius = t.getDimensionPixelSize(0, 0);
            bottomLeftCornerRadius = t.getDimensionPixelSize(1, 0);
        } finally {
            // Recycled in finally so the array is returned even if a getter throws; it must not be
            // read after this.
            t.recycle();
        }
        // ColorStateList takes the first entry whose states all match, so the empty set must stay
        // last. A view that is both disabled and selected matches the selected entry first and
        // shows the pressed colours.
        final int[][] states = new int[][] {
                new int[] { android.R.attr.state_selected },
                new int[] { android.R.attr.state_focused },
                new int[] { android.R.attr.state_pressed },
                new int[] { -android.R.attr.state_enabled },
                new int[] {}
        };
        // Indexed in step with states: selected, focused and pressed all share the pressed text
        // colour.
        final int[] textColors = new int[]{pressedTextColor, pressedTextColor, pressedTextColor, disabledTextColor,normalTextColor};
        setTextColor(new ColorStateList(states, textColors));
        GradientDrawable normalBackgroundGradientDrawable = new GradientDrawable();
        GradientDrawable pressedBackgroundGradientDrawable = new GradientDrawable();
        GradientDrawable disabledBackgroundGradientDrawable = new GradientDrawable();
        // Built after the fields are set because it reads the corner radii.
        final float[] cornerRadiiFloats = getCornerRadiiFloats();
        final int pressed = android.R.attr.state_pressed;
        final int focused = android.R.attr.state_focused;
        final int selected = android.R.attr.state_selected;
        // A negative state id matches when that state is absent, so this means not enabled.
        final int disabled = -android.R.attr.state_enabled;
        // Normal Drawable
        normalBackgroundGradientDrawable.setColor(normalBackgroundColor);
        normalBackgroundGradientDrawable.setCornerRadii(cornerRadiiFloats);
        normalBackgroundGradientDrawable.setStroke(normalStrokeWidth, normalStrokeColor);
        // Pressed Drawable
        pressedBackgroundGradientDrawable.setColor(pressedBackgroundColor);
        pressedBackgroundGradientDrawable.setCornerRadii(cornerRadiiFloats);
        pressedBackgroundGradientDrawable.setStroke(pressedStrokeWidth, pressedStrokeColor);
        // Disabled Drawable
        disabledBackgroundGradientDrawable.setColor(disabledBackgroundColor);
        disabledBackgroundGradientDrawable.setCornerRadii(cornerRadiiFloats);
        disabledBackgroundGradientDrawable.setStroke(disabledStrokeWidth, disabledStrokeColor);
        // Pressed Selector
        StateListDrawable backgroundDrawable = new StateListDrawable();
        // Here too the first matching entry wins, so the empty default is added last. Pressed,
        // focused and selected reuse one drawable.
        backgroundDrawable.addState(new int[] { pressed }, pressedBackgroundGradientDrawable);
        backgroundDrawable.addState(new int[] { focused }, pressedBackgroundGradientDrawable);
        backgroundDrawable.addState(new int[] { selected }, pressedBackgroundGradientDrawable);
        backgroundDrawable.addState(new int[] { disabled }, disabledBackgroundGradientDrawable);
        backgroundDrawable.addState(new int[] {}, normalBackgroundGradientDrawable);
        setBackgroundDrawable(backgroundDrawable);
    }
}
