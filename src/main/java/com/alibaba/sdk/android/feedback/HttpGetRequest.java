/*
 * Performs an HTTP GET and either returns the raw response body or hands the body text to a
 * callback. The first constructor builds a signed query from a parameter map through
 * buildSignedUrl; the second uses the URL as given, with no callback. fetch opens the connection
 * and reads the body on status 200. On any other outcome it calls itself once more before
 * reporting the error through the callback, and the retried flag tracks that.
 */
package com.alibaba.sdk.android.feedback;

import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.util.IWxCallback;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpGetRequest extends HttpRequest {

    /**
     * Set by the first failed fetch and never reset, so a later fetch on the same instance fails
     * without a retry.
     */
    public boolean retried;

    public HttpGetRequest(Map<String, String> params, IWxCallback callback, String baseUrl) {
        super(callback, buildSignedUrl(baseUrl, params));
    }

    public HttpGetRequest(String baseUrl) {
        super(null, baseUrl);
    }

    /**
     * Skips empty values, pulls deviceId out of the map, and joins the rest unencoded in map
     * order. deviceId is then appended encoded, followed by the sign. For {a=1, deviceId=x y, b=}
     * the result is base?a=1&deviceId=x+y&sign=S, where S is the signature of "a=1&deviceId=x y".
     * With no other params the query begins with "&deviceId=".
     */
    public static String buildSignedUrl(String baseUrl, Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        String deviceId = "";
        if (params != null) {
            boolean first = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    String key = entry.getKey();
                    if ("deviceId".equals(key)) {
                        deviceId = entry.getValue();
                    } else {
                        if (!first) {
                            stringBuilder.append("&");
                        }
                        stringBuilder.append(key).append("=").append(value);
                        first = false;
                    }
                }
            }
        }

        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        try {
            String encoded = new StringBuilder(stringBuilder).append("&").append("deviceId").append("=").append(URLEncoder.encode(deviceId, "UTF-8")).toString();
            // the signature is computed over the unencoded device id
            String sign = SignHandler.sign(new StringBuilder(stringBuilder).append("&").append("deviceId").append("=").append(deviceId).toString());
            // encoded always contains "&deviceId=", so the query is always appended; only the sign
            // part depends on SignHandler returning text.
            if (!TextUtils.isEmpty(encoded)) {
                urlBuilder.append("?").append(encoded);
                if (!TextUtils.isEmpty(sign)) {
                    urlBuilder.append("&").append("sign").append("=").append(sign);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return urlBuilder.toString();
    }

    @Override
    public byte[] call() {
        return fetch();
    }

    /**
     * Returns the body bytes when there is no callback. With a callback it returns null and
     * delivers the result through onSuccess or onError instead.
     */
    public byte[] fetch() {
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        byte[] result = null;
        int statusCode = 0;
        String statusMessage = "";
        try {
            URL url = new URL(requestUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Only the connect timeout is set; reading the body has no timeout here.
            connection.setConnectTimeout(5000);
            connection.connect();
            statusCode = connection.getResponseCode();
            statusMessage = connection.getResponseMessage();

            if (HttpURLConnection.HTTP_OK == statusCode) {
                inputStream = connection.getInputStream();
                // With a callback, the lines are decoded as UTF-8 and joined without their line
                // breaks. Returning from inside try still runs the finally cleanup and skips the
                // retry logic.
                if (callback == null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];

                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        byteArrayOutputStream.write(buffer, 0, length);
                    }

                    result = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                } else {
                    reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    callback.onSuccess(sb.toString());
                    return null;
                }
            } else {
                Logger.warn("HttpRequestGet", "response.getStatusLine().getStatusCode() + " + statusCode + "URL:" + url);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("HttpRequestGet", "WxException " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e1) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                }
            }
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e1) {
                }
            }
        }

        // A 200 with an empty body yields an empty non-null array, so it is returned without a
        // retry.
        if (result != null) {
            return result;
        }
        Logger.verbose("HttpRequestGet", "http_time doHttpRequestGet end, url:" + requestUrl);
        // a failed request is retried once before the error is reported
        if (retried) {
            if (callback != null) {
                // Reports the last status code and message, which stay 0 and "" when an exception
                // happened before a response arrived.
                callback.onError(statusCode, statusMessage);
            }
            return null;
        }

        retried = true;
        return fetch();
    }
}
