/*
 * A three-option segmented toggle that uses the same weight_switch_view2 layout as SwitchView2 but
 * keeps the middle button visible. Positions 0, 1 and 2 map to left, middle and right.
 * SwitchView3PositionListener turns each position change into the matching OnTabClickListener
 * call, reading tabClickListener from this view at the moment of the change.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.zenlazo.learn.R;

import com.zenlazo.learn.app.common.weight.custom.ResourceIds;

public class SwitchView3 extends RelativeLayout {

    public OnTabClickListener tabClickListener;


    public final SegmentedButton leftButton;
    public final SegmentedButton rightButton;
    public final SegmentedButton middleButton;
    public final SegmentedButtonGroup buttonGroup;


    public SwitchView3(Context context) {
        this(context, null);
    }

    public SwitchView3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.weight_switch_view2, this, false);
        leftButton = view.findViewById(R.id.left_button);
        rightButton = view.findViewById(R.id.right_button);
        middleButton = view.findViewById(R.id.middle_button);
        buttonGroup = view.findViewById(R.id.switch_button_group);
        buttonGroup.setOnPositionChangedListener(new SwitchView3PositionListener(this));
        addView(view);
        // Attribute index 0 labels the left button, 1 the middle and 2 the right; exceptions are
        // swallowed, and the TypedArray is recycled either way.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet, ResourceIds.SWITCH_VIEW, 0, 0);
        try {
            String leftLabel = a.getString(0);
            String rightLabel = a.getString(2);
            String middleLabel = a.getString(1);
            leftButton.setText(leftLabel);
            rightButton.setText(rightLabel);
            middleButton.setText(middleLabel);
        } catch (Exception ignored) {

        } finally {
            a.recycle();
        }
    }

    /**
     * Each setter jumps to a fixed group index: 0 here, 1 for the middle button and 2 for the
     * right one.
     */
    public void setLeftSelected(boolean selected) {
        buttonGroup.setPosition(0, false);
    }

    public void setMiddleSelected(boolean selected) {
        buttonGroup.setPosition(1, false);
    }

    public void setRightSelected(boolean selected) {
        buttonGroup.setPosition(2, false);
    }

    public void setOnTabClickListener(SwitchView3.OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * Callbacks are dispatched by position, so an implementation must handle all three.
     */
    public interface OnTabClickListener {
        void onLeftClick();
        void onRightClick();
        void onMiddleClick();
    }
}
