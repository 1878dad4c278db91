package com.alibaba.sdk.android.feedback;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该插件提供给前端对请求签名的能力 具体涉及到以下两个指令: 1.1 计算签名(sign) 1.2 获取appSecret(gs)
 */
public class SignHandler extends JsApiPlugin {

    public static String sign(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        Logger.debug("WXEncriptionTool", "FeedbackAPI sign before:" + str);

        String appsecret;
        if (!TextUtils.isEmpty(FeedbackConfig.getAppId())) {
            byte[] bytes = str.getBytes();
            byte[] bytes2 = FeedbackConfig.getAppId().getBytes();
            appsecret = hmacSha1(bytes, bytes2);
        } else {
            Logger.error("WXEncriptionTool", "FeedbackAPI appsecret is null");
            appsecret = "";
        }
        Logger.debug("WXEncriptionTool", "FeedbackAPI sign after:" + appsecret);
        return appsecret;
    }

    public static String toHex(byte[] payload) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; payload != null && i < payload.length; i++) {
            int b = payload[i] & 0xff;
            String hs = Integer.toHexString(b);
            if (hs.length() == 1) {
                sb.append('0');
            }
            sb.append(hs);
        }
        return sb.toString().toLowerCase();
    }

    public static String hmacSha1(byte[] payload, byte[] key) {
        SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA1");
        Mac mac;
        try {
            mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(payload);
            String result = toHex(rawHmac);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void getAppSecret(JsCallback callback) {
        JsResult result = new JsResult();
        result.addData("data", FeedbackConfig.getAppId());
        callback.success(result);
    }

    /**
     * signData：对参数中的 data 做 HmacSHA1 签名
     *
     * @param str  JSON 参数，包含 data
     */
    public void signData(JsCallback callback, String str) {
        JsResult result = new JsResult();
        try {
            JSONObject params = new JSONObject(str);
            String strData = params.getString("data");
            String strSign = sign(strData);

            result.addData("data", strSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.success(result);
    }

    @Override
    public boolean handle(String action, String params, JsCallback jsCallback) {
        if (TextUtils.equals("sign", action)) {
            signData(jsCallback, params);
        } else if (TextUtils.equals("gs", action)) {
            getAppSecret(jsCallback);
        } else {
            return false;
        }
        return true;
    }
}
