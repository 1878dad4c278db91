/*
 * Holds the feedback SDK's process-wide settings in static fields and builds request URLs from
 * them. The setters and getters only write or read those fields. buildFullUrl picks a base URL
 * from the environment value, then appends the query that buildCommonParams builds from device
 * info and the app key. Because everything is static, a value set anywhere is seen by every
 * caller. The app context and app key are read only when a URL is built, so they should be set
 * before that.
 */
package com.alibaba.sdk.android.feedback;

import android.content.Context;

import helper.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class FeedbackConfig {
    public static String httpsBaseUrl;
    public static String httpBaseUrl;
    public static String httpDailyUrl;
    public static boolean enabled;
    public static String sessionId;
    public static float density;
    public static String appId;
    public static int environment;
    public static String appKey;
    public static Context appContext;
    public static String appVersion;
    public static String channelId;
    public static int envCode;
    public static int appType;
    public static String deviceToken;
    public static String sdkVersion;
    public static String appPackageName;

    static {
        envCode = 0;
        enabled = true;
        httpsBaseUrl = "https://feedback-api.aliyuncs.com";
        httpBaseUrl = "http://feedback-api.aliyuncs.com";
        httpDailyUrl = "http://feedback-api.aliyuncs.com";
    }

    public static String appId() {
        return FeedbackConfig.appId;
    }

    public static String appKey() {
        return FeedbackConfig.appKey;
    }

    public static int getEnvCode() {
        return FeedbackConfig.envCode;
    }

    public static String appPackage() {
        return FeedbackConfig.appPackageName;
    }

    public static Context getAppContext() {
        return FeedbackConfig.appContext;
    }

    public static String aliuid() {
        return FeedbackConfig.deviceToken;
    }

    public static void setIgnoreDeviceToken(String ignore) {
    }

    public static String appVersion() {
        return FeedbackConfig.appVersion;
    }

    /**
     * Builds key=value& pairs from DeviceInfo.collect, URL-encoding only the values, and ends with
     * the app key unencoded; for example {os=a b} with key k gives "os=a+b&appkey=k". A null app
     * key appends "appkey=null". Any exception, such as a null value failing to encode, returns
     * null, because s is assigned only by the final append.
     */
    public static String buildCommonParams() {
        String s = null;
        StringBuilder sb = new StringBuilder();
        try {
            Map<String, String> deviceInfo = DeviceInfo.collect(getAppContext());
            for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8")).append("&");
            }
            s = sb.append("appkey=").append(FeedbackConfig.appKey()).toString();
            return s;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return s;
        } catch (Exception e2) {
            e2.printStackTrace();
            return s;
        }
    }

    public static int env() {
        return FeedbackConfig.environment;
    }

    /**
     * Returns fixed literals rather than the fields that setBaseUrl writes: environment 2 or 3
     * gives the http form, and any other value gives the https one.
     */
    public static String getBaseUrl() {
        return (FeedbackConfig.environment == 2 || FeedbackConfig.environment == 3) ? "http://feedback-api.aliyuncs.com" : "https://feedback-api.aliyuncs.com";
    }

    public static float getDensity() {
        return FeedbackConfig.density;
    }

    public static String getSdkVersion() {
        return FeedbackConfig.sdkVersion;
    }

    public static String getChannelId() {
        return FeedbackConfig.channelId;
    }

    public static int appType() {
        return FeedbackConfig.appType;
    }

    public static String sessionId() {
        return FeedbackConfig.sessionId;
    }

    public static String buildFullUrl() {
        String base = FeedbackConfig.httpsBaseUrl;
        if (FeedbackConfig.environment == 2) {
            base = FeedbackConfig.httpBaseUrl;
        } else if (FeedbackConfig.environment == 3) {
            base = FeedbackConfig.httpDailyUrl;
        }

        return StringHelper.concat(base, "?").append(buildCommonParams()).toString();
    }

    public static boolean isEnabled() {
        return FeedbackConfig.enabled;
    }

    public static void setDensity(float density) {
        FeedbackConfig.density = density;
    }

    public static void setAppType(int appType) {
        FeedbackConfig.appType = appType;
    }

    public static void setAppPackageName(String appPackageName) {
        FeedbackConfig.appPackageName = appPackageName;
    }

    public static void setAppVersion(String appVersion) {
        FeedbackConfig.appVersion = appVersion;
    }

    public static void setSdkVersion(String sdkVersion) {
        FeedbackConfig.sdkVersion = sdkVersion;
    }

    public static void setSessionId(String id) {
        FeedbackConfig.sessionId = id;
    }

    /**
     * Writes whichever base URL field the current environment selects, so environment must already
     * hold its final value. If environment changes afterwards, buildFullUrl reads a different
     * field.
     */
    public static void setBaseUrl(String url) {
        if (FeedbackConfig.environment == 2) {
            FeedbackConfig.httpBaseUrl = url;
        } else if (FeedbackConfig.environment == 3) {
            FeedbackConfig.httpDailyUrl = url;
        } else {
            FeedbackConfig.httpsBaseUrl = url;
        }
    }

    public static void setEnvCode(int code) {
        FeedbackConfig.envCode = code;
    }

    public static void setAppKey(String key) {
        FeedbackConfig.appKey = key;
    }

    public static void setAppContext(Context context) {
        FeedbackConfig.appContext = context;
    }

    public static void setAppId(String id) {
        FeedbackConfig.appId = id;
    }

    public static void setEnabled(boolean enabled) {
        FeedbackConfig.enabled = enabled;
    }
}
