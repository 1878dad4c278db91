/*
 * Handles the "setToolBar" bridge action by reading toolbar settings from a JSON string into a
 * ToolBarInfo and passing it to b.onMessage with code 406. Any other action returns false so it is
 * not consumed. A handled call returns true even when parsing fails; only the failure path reports
 * back through the callback.
 */
package com.alibaba.sdk.android.feedback;

import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.model.ToolBarInfo;

import org.json.JSONObject;

public class a2_2 extends n1_2 {

    @Override
    public boolean a(String action, String paramsJson, o1_2 callback) {
        if (!TextUtils.equals("setToolBar", action))
            return false;

        // Keys absent from the JSON leave their values as empty strings, so ToolBarInfo always
        // receives eight non-null strings.
        String backgroundColor = "";
        String color = "";
        String title = "";
        String canGoBack = "";
        String backCallback = "";
        String haveRightNavButton = "";
        String rightButtonContent = "";
        String JSBridge = "";

        e1_2.a("WVToolBarManager", "FeedbackAPI setToolBar " + paramsJson);
        try {
            JSONObject params = new JSONObject(paramsJson);
            if (params.has("navbar")) {
                JSONObject navbar = params.getJSONObject("navbar");
                if (navbar.has("style")) {
                    JSONObject style = navbar.getJSONObject("style");
                    if (style.has("color"))
                        color = style.getString("color");

                    if (style.has("backgroundColor"))
                        backgroundColor = style.getString("backgroundColor");
                }
            }

            if (params.has("pageTitle"))
                title = params.getString("pageTitle");

            if (params.has("canGoBack")) {
                // A true canGoBack requires backCallback; if it is missing, getString throws and
                // the error path runs. Example: {"canGoBack":false} gives canGoBack "false" and
                // backCallback "".
                if (params.getBoolean("canGoBack")) {
                    canGoBack = "true";
                    backCallback = params.getString("backCallback");
                } else {
                    canGoBack = "false";
                }
            }

            if (params.has("haveRightNavButton")) {
                // A true flag requires both rightButtonContent and rightButtonCallback, or the
                // whole call fails.
                if (params.getBoolean("haveRightNavButton")) {
                    haveRightNavButton = "true";
                    rightButtonContent = params.getString("rightButtonContent");
                    JSBridge = params.getString("rightButtonCallback");
                } else {
                    haveRightNavButton = "false";
                }
            }

            b.onMessage(406,
                    new ToolBarInfo(title, canGoBack, backCallback, haveRightNavButton, rightButtonContent, JSBridge, color, backgroundColor));

        } catch (Exception e) {
            e1_2.b("WVToolBarManager", "json parse error, the value is: " + paramsJson);
            y1_2 jsResult = new y1_2();
            jsResult.a("HY_PARAM_ERR");
            callback.a(jsResult);
        }
        return true;
    }

}
