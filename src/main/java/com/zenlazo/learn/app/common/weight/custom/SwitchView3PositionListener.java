/*
 * Bridges button-group position changes to the owning SwitchView3's tab listener: 0 calls
 * onLeftClick, 1 calls onMiddleClick, and any other value, including 2, calls onRightClick. The
 * listener is read from the owner on each change, and a null listener means the change is ignored.
 */
package com.zenlazo.learn.app.common.weight.custom;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public final class SwitchView3PositionListener implements SegmentedButtonGroup.OnPositionChangedListener {
        public final SwitchView3 owner;

        public SwitchView3PositionListener(SwitchView3 owner) {
            this.owner = owner;
        }

        @Override
        public final void onPositionChanged(int i) {
            SwitchView3.OnTabClickListener tabClickListener = this.owner.tabClickListener;
            if (tabClickListener != null) {
                if (i == 0) {
                    tabClickListener.onLeftClick();
                } else if (i == 1) {
                    tabClickListener.onMiddleClick();
                } else {
                    tabClickListener.onRightClick();
                }
            }
        }

    }
