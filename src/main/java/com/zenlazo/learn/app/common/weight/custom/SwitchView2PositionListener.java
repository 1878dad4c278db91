/*
 * Bridges button-group position changes to the owning SwitchView2's tab listener. Position 0 calls
 * onLeftClick and every other position calls onRightClick; nothing happens while no listener is
 * set.
 */
package com.zenlazo.learn.app.common.weight.custom;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public final class SwitchView2PositionListener implements SegmentedButtonGroup.OnPositionChangedListener {
        public final SwitchView2 owner;

        public SwitchView2PositionListener(SwitchView2 owner) {
            this.owner = owner;
        }

        @Override
        public final void onPositionChanged(int i) {
            SwitchView2.OnTabClickListener tabClickListener = this.owner.tabClickListener;
            if (tabClickListener != null) {
                if (i == 0) {
                    tabClickListener.onLeftClick();
                } else {
                    tabClickListener.onRightClick();
                }
            }
        }
    }
