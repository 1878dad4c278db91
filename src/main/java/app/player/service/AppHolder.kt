/*
 * Process-wide holder for player configuration and the MusicService connection. bindService binds
 * once; the connection callback then copies the cache settings into the binder, calls setup and
 * notifies playerControl, after which getPlayback lazily creates the single ExoPlayback. Cache
 * fields must be set before connecting, since they are only copied at connect time. A disconnect
 * triggers a rebind, up to three times in a row.
 */
package app.player.service

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.google.android.exoplayer2.C
import com.zenlazo.learn.app.App
import com.zenlazo.learn.app.common.utils.AndroidVideoCache
import com.lzx.starrysky.notification.imageloader.ImageLoader
import com.lzx.starrysky.playback.ExoPlayback
import com.lzx.starrysky.playback.Playback
import com.lzx.starrysky.service.MusicService
import com.lzx.starrysky.service.MusicServiceBinder
import control.PlayerControl
import control.PlayerOptions
import interceptor.InterceptorManager
import java.util.WeakHashMap

@SuppressLint("StaticFieldLeak")
object AppHolder {
    var application: App? = null
    var imageLoader: ImageLoader? = null
    var featureEnabled: Boolean = false

    /** 是否开启日志，默认开启 */
    var isDebug: Boolean = true
    var autoBind: Boolean = true
    /** 重连次数 */
    private var retryCount = 0

    var binder: MusicServiceBinder? = null
    @Volatile
    private var connected = false
    /**
     * Weak keys do not by themselves keep the wrapper contexts alive.
     */
    private val connections: WeakHashMap<Context, ServiceConnection> = WeakHashMap()

    fun bindService() {
        try {
            val app = application
            // Skips when already connected or before application is set; failures are printed and
            // swallowed.
            if (!connected && app != null) {
                val context = ContextWrapper(app)
                val intent = Intent(context, MusicService::class.java)
                if (context.bindService(
                        intent,
                        serviceConnection,
                        Context.BIND_AUTO_CREATE
                    )
                ) {
                    // Recorded only if binding was accepted.
                    connections[context] = serviceConnection
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun log(message: String) {
        if (isDebug) {
            Log.i("StarrySky", message)
        }
    }

    fun getPlayback(): Playback? {
        val binder = binder ?: return null
        // 按需创建播放实例，只创建一次
        if ((binder.createdFlags and 1) == 0) {
            synchronized(Playback::class.java) {
                if ((binder.createdFlags and 1) == 0) {
                    binder.playbacks[0] = ExoPlayback(binder.context, null, false)
                    binder.createdFlags = binder.createdFlags or 1
                }
            }
        }
        return binder.playbacks[0]
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            try {
                if (service is MusicServiceBinder) {
                    // A successful connect restores the budget of three rebinds.
                    retryCount = 0
                    binder = service
                    binder?.let {
                        it.cacheProvider = videoCache
                        it.cacheDir = cacheDir
                        it.cacheMaxBytes = cacheSize
                    }
                    binder?.cacheEnabled = cacheEnabled
                    binder?.setup()
                    playerControl?.onConnected()
                    // Set last, so bindService can bind again if setup or onConnected throws.
                    connected = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            connected = false
            // For example, after three disconnects with no successful connect between them,
            // retryCount is 3 and no further rebind is tried.
            if (retryCount < 3) {
                ++retryCount
                bindService()
            }
        }
    }

    var videoCache: AndroidVideoCache? = null

    // 缓存开关
    var cacheEnabled: Boolean = true
    // 缓存路径
    var cacheDir: String = ""
    // 缓存大小
    var cacheSize: Long = 512L * 1024L * 1024L

    val mediaSources: ArrayList<Any> = arrayListOf()
    // 播放前拦截器
    val interceptors: ArrayList<Pair<Any, String>> = arrayListOf()
    var interceptorManager: InterceptorManager? = null
    var playerControl: PlayerControl? = null
    // 播放设置
    val playerOptions: PlayerOptions = PlayerOptions().apply {
        // C.INDEX_UNSET marks that no default start index is chosen.
        defaultIndex = C.INDEX_UNSET
    }
    // 活动生命周期跟踪
    @SuppressLint("StaticFieldLeak")
    val activityTracker = ActivityTracker().apply {
        activities = arrayListOf()
    }
}
