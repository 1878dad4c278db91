/*
 * Groups stateless static helpers on a companion object, exposed to Java through @JvmStatic, for
 * text spans, coroutine thread contexts, audio effect setup, null-tolerant comparison, screen
 * density and Picasso image loading. The helpers share no fields and need no call order. The
 * suppression on this line lets the file reach internal declarations of the Kotlin and
 * kotlinx.coroutines libraries.
 */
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
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.common.ext.sp
import com.squareup.picasso.Picasso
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
import com.squareup.picasso.Transformation

open class CommonUtils {
    companion object {
        /**
         * 移除同一区间、同类型且标志为 SPAN_EXCLUSIVE_EXCLUSIVE 的 span 后重新设置
         */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, what: Any, begin: Int, end: Int) {
            // getSpans returns every span of that class that overlaps the range, so the loop must
            // still check exact bounds.
            val spans = builder.getSpans(begin, end, what.javaClass)
            for (span in spans) {
                val sBegin = builder.getSpanStart(span)
                val sEnd = builder.getSpanEnd(span)
                val sFlags = builder.getSpanFlags(span)
                // Only an exact duplicate goes: for begin 2 and end 5, an exclusive span at 2..5
                // is removed, while one at 2..6 or with other flags stays.
                if (sBegin == begin && sEnd == end && sFlags == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    builder.removeSpan(span)
                }
            }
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
            // Keeps the thread's previous context values so they can be put back afterwards.
            val oldValue = updateThreadContext(context, countOrElement)
            val result = try {
                // Runs block on the current thread without dispatch, returning its value at once
                // or COROUTINE_SUSPENDED.
                block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, context))
            } finally {
                // In finally so the previous values return even when block throws or suspends.
                restoreThreadContext(context, oldValue)
            }
            // Debug probes are told of the suspension, and the marker is passed up so the caller
            // suspends too.
            if (result === COROUTINE_SUSPENDED) {
                probeCoroutineSuspended(continuation)
            }
            return result
        }

        @JvmStatic
        fun Throwable.addSuppressed(exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so self
            // is skipped.
            if (this !== exception) {
                IMPLEMENTATIONS.addSuppressed(this, exception)
            }
        }

        //BassBoost 设置
        @JvmStatic
        fun applyBassBoostSettings(equalizer: BassBoost, settings: String?) {
            // Null or empty strings leave the effect unchanged; a malformed string or rejected
            // properties are printed and ignored.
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
                    // The string must follow the format that Equalizer.Settings.toString produces.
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
            // Identity also covers both null; nulls sort first, so compareNullable(null, 3) is -1.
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
            wm.defaultDisplay.getMetrics(metrics)
            return metrics.density
        }


        @JvmStatic
        fun isVoiceAutoPlay(word: DWord) = word.sp("shared_file_config_all").getBoolean("key_voice_auto_play_2", true)

        @JvmStatic
        fun loadImage(view: ImageView, path: String, width: Int, height: Int, circleCrop: Transformation) {
            val t = Picasso.get().load(path)
            // Dips become pixels with rounding at system density: 41 at 2.75 gives 112.75 + 0.5,
            // truncated to 113. Picasso needs this resize before centerCrop.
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
    }

}
