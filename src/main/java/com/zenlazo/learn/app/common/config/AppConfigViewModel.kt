/*
 * Asks the API for the app config for the installed version code and hands the call with
 * appConfigLiveData to request. Observers read the ResultState from that LiveData. The version
 * lookup matches AppConfigHolder's: package info from the PackageManager, or 10000 when the
 * package is not found or any exception occurs.
 */
package com.zenlazo.learn.app.common.config

import android.content.pm.PackageManager

import androidx.lifecycle.MutableLiveData

import app.result.ResultState

import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/**
 * 获取配置接口
 */
class AppConfigViewModel: BaseViewModel() {

    val appConfigLiveData = MutableLiveData<ResultState<AppConfig>>()

    /**
     * 获取配置接口
     */
    fun fetchAppConfig() {
        // The version code is computed inside the request block, so it is read again on every
        // fetch.
        request({
            getApiService().getAppConfig(
                try {
                    appContext().run {
                        val packageInfo = packageManager.run {
                            try {
                                getPackageInfo(appContext().packageName, 0)
                            } catch (e: PackageManager.NameNotFoundException) {
                                null
                            }
                        }
                        packageInfo?.versionCode ?: 10000
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    10000
                }
            )
        }, appConfigLiveData)
    }

}
