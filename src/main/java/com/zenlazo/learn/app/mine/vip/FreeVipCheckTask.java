package com.zenlazo.learn.app.mine.vip;

import app.glue.MapBuilder;

import com.zenlazo.learn.common.ext.BaseViewModelExtKt;

import java.util.HashMap;

public final class FreeVipCheckTask implements Runnable {

    public final FreeVipFragment fragment;

    public FreeVipCheckTask(FreeVipFragment freeVipFragment) {
        this.fragment = freeVipFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.waitingRateResult) {
            FreeVipViewModel viewModel = this.fragment.getViewModel();
            HashMap rateParams = MapBuilder.of("vipType", "5");
            FreeVipViewModel$rateApp$1 tVLiveDataBlock = new FreeVipViewModel$rateApp$1(rateParams, null);
            BaseViewModelExtKt.request(viewModel, tVLiveDataBlock, viewModel.userInfo, new FreeVipViewModel$rateApp$2(null), null, 16);
        }
        if (this.fragment.waitingAdResult) {
            String transId = this.fragment.pendingMessage;
            // Without a transaction id there is nothing to verify, so the ad check is skipped.
            if (transId != null) {
                FreeVipViewModel adViewModel = this.fragment.getViewModel();
                HashMap rewardParams = MapBuilder.of("transId", transId);
                FreeVipViewModel$verifyAdReward$1 verifyAdReward$1 = new FreeVipViewModel$verifyAdReward$1(rewardParams, null);
                BaseViewModelExtKt.request(adViewModel, verifyAdReward$1, adViewModel.verifyAdReward, new FreeVipViewModel$verifyAdReward$2(null), null, 16);
            }
        }
    }
}
