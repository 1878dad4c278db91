/*
 * Sets up the application once at startup: the shared AppViewModel, the LoadSir page states, Umeng
 * pre-init, the crash screen, the saved night mode and the player settings in AppHolder. The
 * player services are wired only when the current process is the app's own package process, so
 * other processes of the app skip that part. The order matters because later steps read what
 * earlier ones stored, such as AppHolder.application and AppHolder.cacheEnabled.
 */
package com.zenlazo.learn.app

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.zenlazo.learn.app.common.error.ErrorActivity
import com.zenlazo.learn.app.common.utils.AndroidVideoCache
import com.zenlazo.learn.app.common.utils.CryptoUtils
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.ErrorCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.LoadingCallback
import com.zenlazo.learn.app.splash.SplashActivity
import com.zenlazo.learn.common.base.BaseApplication
import com.zenlazo.learn.common.ext.sp
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.lzx.starrysky.notification.imageloader.ImageLoader
import com.lzx.starrysky.service.MusicServiceBinder
import com.lzx.starrysky.utils.KtPreferences
import com.umeng.commonsdk.UMConfigure
import app.image.ArtImageLoader
import interceptor.InterceptorManager
import app.util2.MetaDataReader
import util.CacheDirs
import app.player.service.AppHolder
import viewmodel.AppViewModel

class App: BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // The factory is created only if none exists yet, then used to fetch the AppViewModel,
        // which is kept in the companion so the lazy appViewModel property can return it.
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        appViewModelInstance=ViewModelProvider(this, factory as ViewModelProvider.Factory).get(AppViewModel::class.java)

        //初始化Sir
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()


        // Pre-initialises Umeng with the key and channel that MetaDataReader returns for the
        // UMENG_APPKEY and UMENG_CHANNEL names.
        UMConfigure.preInit(applicationContext,MetaDataReader.getMetaData("UMENG_APPKEY"), MetaDataReader.getMetaData("UMENG_CHANNEL"))

        //错误页面信息获取
        CaocConfig.Builder.create()
            .backgroundMode(0)
            .enabled(true)
            .showErrorDetails(false)
            .showRestartButton(false)
            .logErrorOnRestart(false)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .restartActivity(SplashActivity::class.java)
            .errorActivity(ErrorActivity::class.java)
            .apply()

        //默认主题
        when (sp(this, "shared_file_config_all").getInt("key_night_mode_2", 0)) {
            // A missing key reads as 0, so a fresh install follows the system setting; 1 forces
            // night mode and any other stored value forces day mode.
            0 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            else -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

        }


        //播放框架sk
        AppHolder.apply {
            // Must be set before the context lookup below, which throws if AppHolder.application is null.
            application=this@App
            isDebug=false
            videoCache=AndroidVideoCache(this@App)
            autoBind=false
            cacheEnabled=true
            cacheDir= CacheDirs.getCacheDir().absolutePath
            // This size is later given to the binder as cacheMaxBytes, just as cacheDir becomes
            // the binder's cacheDir.
            cacheSize=536870912L
        }

        val context: Context = AppHolder.application ?: throw NullPointerException("context is null")
        val activityManager = context.getSystemService("activity") as ActivityManager
        val processes = activityManager.runningAppProcesses
        // Only the main process sets up the player
        var isMainProcess = false
        // If the process list is null or has no entry with this pid, isMainProcess stays false and
        // all player setup below is skipped.
        if (processes != null) {
            for (info in processes) {
                if (info.pid == android.os.Process.myPid()) {
                    isMainProcess = context.packageName == info.processName
                    break
                }
            }
        }
        if (isMainProcess) {
            AppHolder.application!!.registerActivityLifecycleCallbacks(AppHolder.activityTracker)
            // The preferences context is set only when empty, so a context assigned earlier is
            // kept.
            if (KtPreferences.context == null) {
                KtPreferences.context = AppHolder.application
            }
            // Store the cache switch in the player's preferences
            val property = com.lzx.starrysky.utils.PlayerSettings.openCacheProperty
            // Writes AppHolder.cacheEnabled under the open-cache property's name into the
            // preferences behind PlayerSettings, so the player reads the same switch; apply saves
            // in the background.
            val editor = ((com.lzx.starrysky.utils.PlayerSettings.openCachePreference.owner as com.lzx.starrysky.utils.KtPreferences).preferences.value as SharedPreferences)
                .edit().putBoolean(property.name, AppHolder.cacheEnabled)
            editor.apply()
            AppHolder.interceptorManager = InterceptorManager(AppHolder.interceptors)
            val imageLoader = ImageLoader(AppHolder.application)
            AppHolder.imageLoader = imageLoader
            imageLoader.engine = ArtImageLoader()
            // autoBind is set false above, so this early return is not taken; if it were, building
            // the binder and starting the interceptor manager would be skipped.
            if (AppHolder.autoBind) {
                AppHolder.bindService()
                return
            }
            val binder = MusicServiceBinder(AppHolder.application!!)
            AppHolder.binder = binder
            binder.cacheProvider = AppHolder.videoCache
            binder.cacheDir = AppHolder.cacheDir
            binder.cacheMaxBytes = AppHolder.cacheSize
            val currentBinder = AppHolder.binder
            // cacheEnabled is set and setup called only after the provider, directory and size are
            // assigned, and the interceptor manager starts last, once the binder exists.
            currentBinder?.cacheEnabled = AppHolder.cacheEnabled
            currentBinder?.setup()
            AppHolder.interceptorManager?.start()
        }

    }


    companion object{
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var appViewModelInstance : AppViewModel
    }

}
