/*
 * Hosts a transparent WebView with no scroll bars that plays kana animation pages from the app's
 * assets, and hides the inflated play and replay icons. Both constructors run initView once, and
 * setData then loads a page by key.
 */
package com.zenlazo.learn.app.kana.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zenlazo.learn.R;

public class KanaAnimView extends RelativeLayout {
    public WebView webView;

    public KanaAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public KanaAnimView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        // In the layout-editor preview nothing is inflated and webView stays null, so setData must
        // not run there.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.view_kana_anim, this, false);

        addView(rootView);

        // 初始化视图
        webView = (WebView) findViewById(R.id.wv_anim);
        webView.setBackgroundColor(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalFadingEdgeEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        findViewById(R.id.iv_play).setVisibility(GONE);
        findViewById(R.id.iv_replay).setVisibility(GONE);
    }

    public void setData(String animKey) {
        webView.setVisibility(VISIBLE);
        // The key names an HTML file under assets/anim, so a key "k" loads anim/k.html; JavaScript
        // was enabled in initView so these pages can run scripts.
        webView.loadUrl("file:///android_asset/anim/" + animKey + ".html");
    }
}
