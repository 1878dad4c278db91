package com.alibaba.sdk.android.feedback;

import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.ErrorCode;

import org.json.JSONObject;

/**
 * 接收h5端传过来的错误并交给 FeedbackAPI 的错误管理器
 */
public class PresentErrorHandler extends JsApiPlugin {

    @Override
    public boolean handle(String action, String params, JsCallback jsCallback) {
        if (TextUtils.equals("presentError", action)) {
            Logger.debug("WXErrorPage", "FeedbackAPI presentError" + params);
            String msg = "";
            int code;
            try {
                JSONObject json = new JSONObject(params);
                msg = json.getString("errorMsg");
                code = json.getInt("errorCode");
            } catch (Exception e) {
                code = ErrorCode.UNKNOWN_ERROR.getCode();
            }

            FeedbackAPI.mErrorManager.showError(BannerScrollConfig.context, msg,
                    ErrorCode.getErrorCode(code));
            return true;
        }
        return false;
    }
}
