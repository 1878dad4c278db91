/*
 * Sends runtime permission requests from a hybrid web view to an Android host and returns the
 * grant results to the matching callback. An interrupt registered in a under a string key can take
 * over a request before it is issued. Otherwise the callback is stored in b under a new request
 * code, and the code is passed to a Fragment or Activity. A result given to a(int, String[],
 * int[]) removes that callback and posts a y0_2 to the main-thread handler d.
 */
package com.alibaba.sdk.android.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.feedback.impl.IPermissionRationale;
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

import java.util.HashMap;

public class a1_2 {
    public final HashMap a = new HashMap();
    public final SparseArray b = new SparseArray();
    public IPermissionRationale e;
    public int c = 0;
    public final Handler d = new Handler(Looper.getMainLooper());

    public IPermissionRationale a() {
        return this.e;
    }

    /**
     * Static entry to the final request path, which skips the interrupt lookup.
     */
    public static void a(a1_2 requester, XBHybridWebView container, Context act, String[] permissions, z0_2 callback) {
        requester.a(container, act, permissions, callback);
    }

    public void a(IPermissionRationale rationale) {
        this.e = rationale;
    }

    public void a(final XBHybridWebView webView, final Context context, String key, final String[] permissions, final z0_2 callback) {
        // A registered interrupt gets an x0_2 built from the same arguments, and no request is
        // issued here; with no entry for key, the request goes straight to the final path.
        IPermissionRequestInterrupt interrupt = (IPermissionRequestInterrupt) a.get(key);
        if (interrupt != null) {
            x0_2 interruptCallback = new x0_2(this, webView, context, permissions, callback);
            interrupt.interrupt(context, key, permissions, interruptCallback);
        } else {
            this.a(webView, context, permissions, callback);
        }

    }

    public final void a(XBHybridWebView container, Context act, String[] permissions, z0_2 callback) {
        // A null context reports -1 to the callback without registering anything.
        if (act == null) {
            callback.a(-1);
        } else {
            // Request codes cycle through 8000..8999.
            int requestCode = 8000 + c++ % 1000;
            // Example: with c at 1005 the code is 8000 + 5 = 8005; once codes repeat, put replaces
            // any callback still waiting under that code.
            b.put(requestCode, callback);
            // Hosts are tried in order: the container as androidx Fragment, framework Fragment or
            // Activity, then the context if it is an Activity; if none matches, the callback stays
            // stored with no request made.
            Object viewContainer = container.getContainer();
            if (viewContainer == null) {
                if (act instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) act, permissions, requestCode);
                }
            } else if (viewContainer instanceof Fragment) {
                ((Fragment) viewContainer).requestPermissions(permissions, requestCode);
            } else if (viewContainer instanceof android.app.Fragment) {
                ((android.app.Fragment) viewContainer).requestPermissions(permissions, requestCode);
            } else if (viewContainer instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) viewContainer, permissions, requestCode);
            } else if (act instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) act, permissions, requestCode);
            }
        }
    }

    public void a(String key) {
        a.remove(key);
    }

    public void a(String key, IPermissionRequestInterrupt interrupt) {
        a.put(key, interrupt);
    }

    public boolean a(int requestCode, String[] permissions, final int[] grantResults) {
        // Unknown codes return false and leave b unchanged; removing the entry before posting
        // means each stored callback gets at most one result.
        if (b.indexOfKey(requestCode) < 0) {
            return false;
        } else {
            final z0_2 callback = (z0_2) b.get(requestCode);
            b.remove(requestCode);
            d.post(new y0_2(this, grantResults, callback));
            return true;
        }
    }

}
