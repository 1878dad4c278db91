/*
 * Builds an update-check request and starts it: Builder collects the context and options, and
 * check() throttles calls and derives the check URL from the static baseUrl and channel when none
 * was given. It then fills a KanjiSegmentViewModel agent with listeners and hands it to a
 * CheckUpdateTask when the network allows. Offline checks fall back to the update info cached in
 * shared preferences, and failures go to the agent's reportError. The static fields are shared by
 * every Builder, so baseUrl and channel must be set before a check that needs a derived URL.
 */
package com.zenlazo.learn.common.update;

import update.BannerScrollConfig;
import update.CheckUpdateTask;
import update.KanjiSegmentViewModel;
import app.update.UpdateState;

import app.glue.MapBuilder;

import util.CacheDirs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

public final class UpdateManager {
    public static String baseUrl = null;
    public static String channel = null;
    public static boolean showDialog = true;
    /** A forced update's dialog cannot be put off. */
    public static boolean isForceUpdate = false;

    public static class Builder {
        /**
         * Static, so the three-second throttle applies across all Builder instances, not per
         * builder.
         */
        public static long lastCheckTime;
        /**
         * Left empty to have check() build it from baseUrl; once built it is stored and reused on
         * later checks of this builder.
         */
        public String checkUrl;
        public final Context context;

        public boolean showDialog;
        public boolean wifiOnly;

        public Builder(Context context) {
            super();
            this.context = context;
        }

        /**
         * Writes the static flag, so the choice also holds for later builders until changed.
         */
        public Builder isForceUpdate(boolean force) {
            UpdateManager.isForceUpdate = force;
            return this;
        }

        /** A check the user started also says when there is no update or the check failed. */
        public Builder isManual(boolean manual) {
            this.showDialog = manual;
            return this;
        }

        public final void check() {
            long currentTimeMillis = System.currentTimeMillis();
            // ignore repeated checks within three seconds
            if(currentTimeMillis - Builder.lastCheckTime >= 3000) {
                Builder.lastCheckTime = currentTimeMillis;
                if(TextUtils.isEmpty(this.checkUrl)) {
                    String baseUrl = UpdateManager.baseUrl;
                    String channel = UpdateManager.channel;
                    // With no '?' in baseUrl the parameters start a new query, otherwise they
                    // extend the existing one: a base that already has ?lang=x gets &package=...
                    // appended, one without gets ?package=...
                    StringBuilder builder = MapBuilder.newBuilder(baseUrl);
                    String separator = "&";
                    if(baseUrl.indexOf("?") < 0) {
                        separator = "?";
                    }
                    builder.append(separator);
                    builder.append("package=");
                    builder.append(this.context.getPackageName());
                    builder.append("&version=");
                    int versionCode;
                    try {
                        // 0x80 is PackageManager.GET_META_DATA; a package that cannot be found
                        // reports version 0.
                        versionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0x80).versionCode;
                    }
                    catch(PackageManager.NameNotFoundException ignored) {
                        versionCode = 0;
                    }
                    builder.append(versionCode);
                    builder.append("&channel=");
                    builder.append(channel);
                    builder.append("&platform=Android");
                    this.checkUrl = builder.toString();
                }
                // The agent carries everything the task needs; showDialog and downloadListener get
                // their final values further down.
                KanjiSegmentViewModel agent = new KanjiSegmentViewModel();
                agent.showDialog = false;
                agent.downloadListener = null;
                agent.bannerScrollConfig = new BannerScrollConfig();
                // The agent keeps the application context, while the prompter and listeners get
                // the builder's context.
                Context applicationContext = this.context.getApplicationContext();
                agent.context = applicationContext;
                agent.url = this.checkUrl;
                agent.showDialog = this.showDialog;
                agent.updatePrompter = new DefaultUpdatePrompter(this.context);
                agent.failureListener = new DefaultFailureListener(this.context);
                agent.downloadListener = new DefaultDialogDownloadListener(this.context);
                agent.cacheDirs = new CacheDirs();
                if(UpdateState.loggingEnabled) {
                    Log.i("ezy.update", "check");
                }
                // In Wi-Fi-only mode there is no offline fallback: any other network state, or a
                // missing ConnectivityManager, reports the error.
                if(this.wifiOnly) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                    if(connectivityManager != null) {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if(activeNetworkInfo != null && activeNetworkInfo.isConnected()
                                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            // The task runs asynchronously; returning here keeps the error and
                            // cache paths from also running.
                            new CheckUpdateTask(agent).execute(new String[0]);
                            return;
                        }
                    }
                    // not connected to Wi-Fi
                    agent.reportError(new UpdateError(2002));
                } else {
                    ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                    if(connectivityManager != null) {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if(activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            new CheckUpdateTask(agent).execute(new String[0]);
                            return;
                        }
                    }
                    // offline: fall back to the cached update info
                    String cachedInfo = applicationContext.getSharedPreferences("shared_file_config_update", 0)
                            .getString("key_update_info", "");
                    if(TextUtils.isEmpty(cachedInfo)) {
                        agent.reportError(new UpdateError(2003));
                    } else {
                        // The cached text must be parsed before checkFinished so the agent acts on
                        // that info.
                        agent.parseInfo(cachedInfo);
                        agent.checkFinished();
                    }
                }
            }
        }
    }

}
