/*
 * Keeps one process-wide AppConfig, set up on first access to the object. It starts as a default
 * built from the installed version code. A copy parsed by Gson from SharedPreferences replaces it
 * when one was saved. saveConfig writes a config as JSON to the same file and key and swaps it in,
 * so later reads of config return it.
 */
package com.zenlazo.learn.app.common.config

import android.content.pm.PackageManager

import com.google.gson.Gson
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.logVerboseSecond

object AppConfigHolder {

    var config: AppConfig

    init {
        config = AppConfig( try {
            appContext().run {
                val packageInfo = packageManager.run {
                    try {
                        getPackageInfo(appContext().packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                }
                // A missing package gives null package info, so the version falls back to 10000;
                // any other exception takes the outer fallback.
                packageInfo?.versionCode ?: 10000
            }
        } catch (e: Exception) {
            e.printStackTrace()
            10000
        })
        "AppConfig property".logVerboseSecond()
        "AppConfig init".logVerboseSecond()
        val appSp =
            sp(AppConfigHolder, "shared_file_config_app")
        val configStr = appSp.getString("key_app_config", "")
        // An empty or absent stored string makes fromJson return null, which keeps the default
        // config.
        val configLocal = Gson().fromJson(configStr, AppConfig::class.java)
        if (configLocal != null) {
            config = configLocal
            "AppConfig local not null".logVerboseSecond()
        } else {
            "AppConfig local null".logVerboseSecond()
        }
    }

    fun saveConfig(config: AppConfig) {
        val configStr = Gson().toJson(config)
        sp(AppConfigHolder, "shared_file_config_app")
            .putString("key_app_config", configStr)
        // Assigning after the write means the in-memory config and the stored JSON match once this
        // returns.
        AppConfigHolder.config = config
    }

}
