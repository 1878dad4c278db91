package app.glue

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil.RealImageLoader
import coil.decode.DataSource
import coil.decode.f_2
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.i_2
import coil.request.k_2
import coil.request.l_2
import coil.size.Scale
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.info.UserInfoFragment
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.ext.util.logd
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import key.Keyer
import kotlinx.coroutines.j_2
import retrofit2.HttpException
import retrofit2.u
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

/**
 * One instance serves one role only. Each override casts target to the type it needs, so the
 * instance must be built with the matching object.
 */
class RewardCallback : ObjectConstructor<Any>, OnResultCallbackListener<LocalMedia>,
    OnApplyWindowInsetsListener, retrofit2.d_2<Any?> {

    /**
     * 按调用场景分别持有协程、图片加载器、AppBarLayout、页面等对象
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor()

    companion object {

        /**
         * 单例
         */
        @JvmField
        var instance: RewardCallback? = null

        // Created on the first call and reused after that.
        @JvmStatic
        fun getInstance(): RewardCallback {
            if (instance == null) {
                instance = RewardCallback()
            }
            return instance!!
        }

        /**
         * 用内存缓存中的图片生成请求结果
         */
        @JvmStatic
        fun createSuccessResult(chain: coil.intercept.c, request: ImageRequest, key: MemoryCache.Key,
                                cacheValue: MemoryCache.a_2): l_2 {
            val bitmap = cacheValue.a
            val drawable = BitmapDrawable(request.a.resources, bitmap)
            val extras = cacheValue.b
            // Missing or wrongly typed extras fall back to null and false.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            val isPlaceholderCached = ChainUtils.isRealChain(chain) && chain.g
            return l_2(drawable, request, DataSource.MEMORY_CACHE, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }

    /**
     * A failed call resumes the coroutine with that exception.
     */
    override fun a(call: retrofit2.b<Any?>, e: Throwable) {
        (target as j_2<Any?>).resumeWith(Result.failure(e))
    }

    override fun b(call: retrofit2.b<Any?>, response: u<Any?>) {
        val continuation = target as j_2<Any?>
        // If response.a.g() is false, the coroutine fails with an HttpException that wraps the
        // response.
        if (response.a.g()) {
            val body = response.b
            if (body == null) {
                // A null body is reported with the declaring class and method name, which are read
                // from the call's invocation tag.
                val invocation = retrofit2.l_2::class.java.cast(call.S().f.get(retrofit2.l_2::class.java))!!
                val method = invocation.a
                val declaringClass = method.declaringClass
                val message = "Response from " + declaringClass.name + "." + method.name +
                        " was null but response body type was declared as non-null"
                continuation.resumeWith(Result.failure(KotlinNullPointerException(message)))
                return
            }
            continuation.resumeWith(Result.success(body))
            return
        }
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

    fun getDeviceId(): String? {
        return com.alipay.sdk.m.x.b.b(null, target as Context)
    }

    /**
     * 读取内存缓存，并检查缓存的图片是否符合请求的参数。
     */
    fun readFromMemoryCache(request: ImageRequest, key: MemoryCache.Key, size: coil.size.d_2,
                            scale: Scale): MemoryCache.a_2? {
        // When memory reads are disabled, the cache is never consulted.
        if (request.o.readEnabled) {
            val cache = (target as RealImageLoader).d()
            val cacheValue = if (cache == null) null else cache.a(key)
            if (cacheValue != null) {
                val bitmap = cacheValue.a
                val isValid = run {
                    // A bitmap with no config is checked as ARGB_8888.
                    if (!k_2.b(request, bitmap.config ?: Bitmap.Config.ARGB_8888)) {
                        return@run false
                    }
                    val isSampled = (cacheValue.b["coil#is_sampled"] as? Boolean) ?: false
                    // For size d_2.c, only a bitmap that was not sampled is accepted.
                    if (size == coil.size.d_2.c) {
                        return@run !isSampled
                    }
                    // Transformed entries must match the size string stored by buildMemoryCacheKey
                    // exactly.
                    val transformationSize = key.b["coil#transformation_size"]
                    if (transformationSize != null) {
                        return@run transformationSize == size.toString()
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    val widthDimension = size.a
                    // A dimension that is not a pixel value counts as unbounded.
                    val dstWidth = if (widthDimension is coil.size.a_2.a_3) widthDimension.a else Int.MAX_VALUE
                    val heightDimension = size.b_3
                    val dstHeight = if (heightDimension is coil.size.a_2.a_3) heightDimension.a else Int.MAX_VALUE
                    val multiplier = f_2.a(width, height, dstWidth, dstHeight, scale)
                    val allowInexactSize = coil.util.c.a(request)
                    if (allowInexactSize) {
                        // The multiplier is capped at 1.0. For example, with a multiplier of 0.5,
                        // a 200-pixel-wide bitmap matches a target width of 100 within 1 pixel.
                        val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                        if (Math.abs(dstWidth - width * downsampleMultiplier) <= 1.0 ||
                            Math.abs(dstHeight - downsampleMultiplier * height) <= 1.0) {
                            return@run true
                        }
                    } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || Math.abs(dstWidth - width) <= 1) &&
                        (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || Math.abs(dstHeight - height) <= 1)) {
                        return@run true
                    }
                    (multiplier == 1.0 || allowInexactSize) && !(multiplier > 1.0 && isSampled)
                }
                // Otherwise the entry is accepted only with a multiplier of 1.0 or inexact sizing,
                // and never when a sampled bitmap would be scaled up.
                if (isValid) {
                    return cacheValue
                }
            }
        }
        return null
    }

    override fun construct(): Any {
        val type = target as Type
        // Only a parameterized type whose first argument is a Class is accepted. For example,
        // EnumSet<Color> gives an empty set, while a raw EnumSet throws.
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * 缓存 键
     */
    fun buildMemoryCacheKey(request: ImageRequest, data: Any, options: i_2, eventListener: coil.c): MemoryCache.Key? {
        val keyers = (target as RealImageLoader).f.c
        var mappedData: String? = null
        // Keyers are tried in order. The first one that accepts the data's class and returns a
        // non-null key wins.
        for (index in 0 until keyers.size) {
            val pair = keyers[index] as Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            val keyer = pair.component1() as Keyer<Any>
            if ((pair.component2() as Class<*>).isAssignableFrom(data.javaClass)) {
                mappedData = keyer.key(data, options)
                if (mappedData != null) {
                    break
                }
            }
        }
        // Data with no key is not cached in memory.
        if (mappedData == null) {
            return null
        }
        val parameters = request.y.a
        val key: Map<String, String> = if (parameters.isEmpty()) emptyMap() else LinkedHashMap()
        val transformations = request.g
        if (transformations.isEmpty() && key.isEmpty()) {
            return MemoryCache.Key(mappedData, emptyMap())
        }
        val extra = key.toMutableMap()
        if (transformations.isNotEmpty()) {
            for (index in 0 until transformations.size) {
                // Each transformation's cacheKey is stored by position, so order changes the key.
                extra["coil#transformation_$index"] = transformations[index].cacheKey
            }
            // The size is recorded only when transformations exist. readFromMemoryCache compares
            // against this value.
            extra["coil#transformation_size"] = options.c.toString()
        }
        return MemoryCache.Key(mappedData, extra)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBarLayout = target as AppBarLayout
        // Insets are kept only while the layout fits system windows.
        val newInsets = if (ViewCompat.getFitsSystemWindows(appBarLayout)) insets else null
        // Relayout happens only when the stored insets change.
        if (!ObjectsCompat.equals(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets
            // Drawing is enabled only when p is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.p != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        // The incoming insets are returned unchanged.
        return insets
    }

    override fun onCancel() {}

    /**
     * Only the first item is used. A null or empty result does nothing.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result != null && !result.isEmpty()) {
            logd("\u9009\u62e9\u7684\u56fe\u7247\u8def\u5f84cut\u662f " + result[0].cutPath)
            logd("\u9009\u62e9\u7684\u56fe\u7247\u8def\u5f84compress\u662f " + result[0].compressPath)
            val file = File(result[0].compressPath)
            val isFile = file.isFile
            val fragment = target as UserInfoFragment
            // The upload runs only for a readable regular file at the compressed path. Otherwise a
            // message is shown.
            if (isFile && file.canRead()) {
                (fragment.viewModel as AccountViewModel).uploadAvatar(file)
                return
            }
            fragment.showMessage("\u56fe\u7247\u9009\u53d6\u5931\u8d25\u4e86")
        }
    }
}
