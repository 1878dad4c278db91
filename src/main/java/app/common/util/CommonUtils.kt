@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common.util

import android.content.Context
import android.content.res.Resources
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import coil.request.c
import com.google.gson.internal.d_2
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.common.ext.sp
import com.squareup.picasso.Picasso
import device.DeviceIdProvider
import java.util.ArrayDeque
import java.util.zip.Adler32
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended
import kotlin.internal.IMPLEMENTATIONS
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import network.RequestCall
import record.Record
import store.RecordStore
import stream.StreamFactory
import text.StringUtils
import transformation.CircleCropTransform

open class CommonUtils : c, d_2<Any>, RecordStore {
    companion object {
        @JvmField
        var info: DeviceInfo? = null

        @JvmField
        val lock = Any()

        /**
         * 根据存储的内容生成 DeviceInfo
         */
        @JvmStatic
        fun createInfo(context: Context?): DeviceInfo? {
            context?.apply {
                // Holds lock so that concurrent calls build DeviceInfo one at a time.
                synchronized(lock) {
                    val input = com.alipay.sdk.m.o0.d_2.a(this).g()
                    // Empty input returns null, as does a null context.
                    if (!StringUtils.isEmpty(input)) {
                        // Drops at most one trailing newline, so "ab\n\n" becomes "ab\n".
                        val trimmed = if (input.endsWith("\n")) input.substring(0, input.length - 1) else input
                        val pInfo = DeviceInfo()
                        pInfo.id = ""
                        pInfo.channel = ""
                        pInfo.deviceId = ""
                        pInfo.payload = ""
                        pInfo.createTime = 0
                        val createTime = System.currentTimeMillis()
                        val deviceId = DeviceIdProvider.getId()
                        val channel = ""
                        pInfo.deviceId = deviceId
                        // id and deviceId always hold the same value.
                        pInfo.id = deviceId
                        pInfo.createTime = createTime
                        pInfo.channel = channel
                        pInfo.payload = trimmed
                        computeChecksum(pInfo)
                        return pInfo
                    }
                }
            }
            return null
        }

        /**
         * 计算校验和（结果未使用）
         */
        @JvmStatic
        fun computeChecksum(iInfo: DeviceInfo) {
            // createTime is appended as decimal digits, so a createTime of 1700 adds "1700" to the
            // string.
            val raw = iInfo.payload + iInfo.deviceId + iInfo.createTime + iInfo.channel + iInfo.id
            if (!StringUtils.isEmpty(raw)) {
                var adler32 = Adler32()
                adler32.apply {
                    reset()
                    update(raw.toByteArray())
                    value
                }
            }
        }

        /**
         * 移除同一区间、同类型且标志为 SPAN_EXCLUSIVE_EXCLUSIVE 的 span 后重新设置
         */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, what: Any, begin: Int, end: Int) {
            // getSpans returns every span of this class that overlaps the range. Only spans with
            // exactly this range and the SPAN_EXCLUSIVE_EXCLUSIVE flag are removed.
            val spans = builder.getSpans(begin, end, what.javaClass)
            for (span in spans) {
                val sBegin = builder.getSpanStart(span)
                val sEnd = builder.getSpanEnd(span)
                val sFlags = builder.getSpanFlags(span)
                if (sBegin == begin && sEnd == end && sFlags == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    builder.removeSpan(span)
                }
            }
            // The new span is set even when no span was removed.
            builder.setSpan(what, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun <V> withThreadContext(
            context: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> Any?,
            continuation: Continuation<Any?>
        ): Any? {
            // The previous thread context is restored in finally, whether block returns, suspends
            // or throws.
            val oldValue = updateThreadContext(context, countOrElement)
            val result = try {
                block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, context))
            } finally {
                restoreThreadContext(context, oldValue)
            }
            // Suspension is reported only after the thread context has been restored.
            if (result === COROUTINE_SUSPENDED) {
                probeCoroutineSuspended(continuation)
            }
            return result
        }

        @JvmStatic
        fun Throwable.addSuppressed(exception: Throwable) {
            // An exception is never added as suppressed to itself.
            if (this !== exception) {
                IMPLEMENTATIONS.addSuppressed(this, exception)
            }
        }

        //BassBoost 设置
        @JvmStatic
        fun applyBassBoostSettings(equalizer: BassBoost, settings: String?) {
            // Null or empty settings leave the effect unchanged. A malformed string is logged and
            // not rethrown.
            if (!settings.isNullOrEmpty()) {
                try {
                    val equalizerSettings = BassBoost.Settings(settings)
                    equalizer.properties = equalizerSettings
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //Equalizer 设置
        @JvmStatic
        fun applyEqualizerSettings(equalizer: Equalizer, settings: String?) {
            if (!settings.isNullOrEmpty()) {
                try {
                    val equalizerSettings = Equalizer.Settings(settings)
                    equalizer.properties = equalizerSettings
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //Virtualizer 设置
        @JvmStatic
        fun applyVirtualizerSettings(equalizer: Virtualizer, settings: String?) {
            if (!settings.isNullOrEmpty()) {
                try {
                    val equalizerSettings = Virtualizer.Settings(settings)
                    equalizer.properties = equalizerSettings
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int = when {
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }

        /** 获取手机像素密度 */
        @JvmStatic
        fun getScreenDensity(context: Context): Float {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            // Reads metrics from the default display. A context on another display still gets the
            // default display's density.
            wm.defaultDisplay.getMetrics(metrics)
            return metrics.density
        }


        @JvmStatic
        fun isVoiceAutoPlay(word: DWord) = word.sp("shared_file_config_all").getBoolean("key_voice_auto_play_2", true)

        @JvmStatic
        fun loadImage(view: ImageView, path: String, width: Int, height: Int, circleCrop: CircleCropTransform) {
            val t = Picasso.get().load(path)
            // Converts dp to px with rounding. For example, 48 dp at density 2.75 gives 132.5,
            // which becomes 132 px.
            t.resize((width * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), (height * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
                .centerCrop()
                .transform(circleCrop)
                .into(view)
        }

        @JvmStatic
        fun toResult(state: Any?): Result<Any?> = if (state is CompletedExceptionally) {
            Result.failure(state.cause)
        } else {
            Result.success(state)
        }

        @JvmStatic
        fun RequestCall.applyCallTimeout(osFactory: StreamFactory, forAsync: Boolean) {
            // The timeout is applied only to async calls of this type. A negative offset leaves
            // the timeout unchanged.
            if (forAsync) {
                if (this is rxhttp.wrapper.coroutines.CallTimeout) {
                    val timeoutMillis = osFactory.offset()
                    if (timeoutMillis >= 0L) {
                        this.timeout(timeoutMillis)
                    }
                }
            }
        }
    }

    /**
     * Writes are discarded, and get always returns null.
     */
    override fun put(key: String, record: Record) {}

    /**
     * Each call returns a new, empty deque.
     */
    override fun f(): Any = ArrayDeque<Any>()

    override fun get(key: String): Record? = null
}
