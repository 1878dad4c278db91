/*
 * Receives WeChat callbacks and passes on only payment outcomes to the app. onCreate and
 * onNewIntent hand the current intent to the WeChat API object, which calls back onReq or onResp.
 * A payment response becomes true or false on the shared view model's payResult, and the activity
 * then closes.
 */
package com.zenlazo.english.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenlazo.learn.app.AppKt;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept so that a later getIntent returns this intent instead of the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as paid; any other code posts false.
            if (baseResp.errCode == 0) {
                AppKt.getAppViewModel().payResult.postValue(true);
            } else {
                AppKt.getAppViewModel().payResult.postValue(false);
            }
            finish();
        }
    }
}
