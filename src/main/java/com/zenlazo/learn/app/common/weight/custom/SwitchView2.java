/*
 * A two-option segmented toggle built from the shared weight_switch_view2 layout with its middle
 * button hidden. Selection changes in the button group go through SwitchView2PositionListener,
 * which reads tabClickListener from this view and calls onLeftClick or onRightClick. Labels come
 * from the SWITCH_VIEW attributes or from setLabels.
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

public class SwitchView2 extends RelativeLayout {

    public OnTabClickListener tabClickListener;

    public final SegmentedButton leftButton;
    public final SegmentedButton rightButton;
    public final SegmentedButtonGroup buttonGroup;

    public SwitchView2(Context context) {
        this(context, null);
    }

    public SwitchView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflated without attaching, then added after the listener is registered; position 0 is
        // the left button, 2 the right, and the hidden middle sits at 1.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.weight_switch_view2, this, false);
        leftButton = view.findViewById(R.id.left_button);
        rightButton = view.findViewById(R.id.right_button);
        view.findViewById(R.id.middle_button).setVisibility(GONE);
        buttonGroup = view.findViewById(R.id.switch_button_group);
        buttonGroup.setOnPositionChangedListener(new SwitchView2PositionListener(this));
        addView(view);
        // Attribute indices 0 and 2 give the left and right labels; any exception is swallowed,
        // and the TypedArray is recycled either way.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet, ResourceIds.SWITCH_VIEW, 0, 0);
        try {
            String leftLabel = a.getString(0);
            String rightLabel = a.getString(2);
            leftButton.setText(leftLabel);
            rightButton.setText(rightLabel);
        } catch (Exception ignored) {

        } finally {
            a.recycle();
        }
    }
    public final void setLabels(String left, String right) {
        leftButton.setText(left);
        rightButton.setText(right);
    }

    public void setLeftSelected(boolean selected) {
        // false selects position 2, the right button, so the hidden middle position is skipped.
        buttonGroup.setPosition(selected ? 0 : 2, false);
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
