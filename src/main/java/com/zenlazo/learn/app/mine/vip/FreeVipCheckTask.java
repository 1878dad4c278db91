/*
 * Runnable that resumes pending checks on a FreeVipFragment. It reports an app rating if one is
 * awaited, and verifies an ad reward if one is awaited and the pending message, used as its
 * transaction id, is non-null. The two checks are independent, so both may run.
 */
package com.zenlazo.learn.app.mine.vip;

public final class FreeVipCheckTask implements Runnable {

    public final FreeVipFragment fragment;

    public FreeVipCheckTask(FreeVipFragment freeVipFragment) {
        this.fragment = freeVipFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.getWaitingRateResult()) {
            this.fragment.getViewModel().rateApp();
        }
        if (this.fragment.getWaitingAdResult()) {
            String transId = this.fragment.getPendingMessage();
            if (transId != null) {
                this.fragment.getViewModel().verifyAdReward(transId);
            }
        }
    }
}
