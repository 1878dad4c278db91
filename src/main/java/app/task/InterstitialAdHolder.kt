/*
 * Holds two untyped slots, first and second, whose contents depend on how the holder is built and
 * used, and each member casts them to the type it expects. Built from a Context, it holds two
 * service objects, and DeferredTask reads one of them. Built empty, it drives an interstitial ad,
 * with the activity in first and the ad in second. Built from three arguments, it can act as a
 * string preference delegate, as an AdList over parallel arrays, or as a letter printed by
 * toString.
 */
package app.task

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.ads.AdFeatureFlags
import app.listener.AdItem
import app.listener.AdList
import app.util.Assertions
import app.util.LongArrays
import com.alipay.android.phone.mrpc.core.aa
import com.alipay.android.phone.mrpc.core.h
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.zenlazo.learn.app.common.config.AppConfigHolder
import com.zenlazo.learn.common.ext.util.LogUtil
import com.lzx.starrysky.utils.KtPreferences
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import java.io.Serializable
import java.util.Collections
import kotlin.reflect.KProperty

class InterstitialAdHolder : UnifiedInterstitialADListener, AdList {


    /**
     * Set by the constructor used; among the shown members, only toString reads it.
     */
    val kind: Int


    /**
     * Because the slots are untyped, contents that do not match what a member expects throw
     * ClassCastException at that member's cast.
     */
    var first: Any? = null

    var second: Any? = null

    /** Kind 1: the activity the interstitial opens in, held in first. */
    var activity: FragmentActivity?
        get() = first as FragmentActivity?
        set(value) {
            first = value
        }

    /** Kind 1: the interstitial once created, held in second. */
    val interstitialAd: Any?
        get() = second

    /**
     * Both slots start null; show later fills second with the ad.
     */
    constructor() {
        kind = 1
    }

    /**
     * One request object, given rpcVersion, and one object built from context produce both
     * services: BugTrackMessageService goes in first and DataReportService in second.
     */
    constructor(context: Context, rpcVersion: String) {
        kind = 0
        val rpcRequest = aa()
        rpcRequest.a(rpcVersion)
        val rpcClient = h(context)
        first = rpcClient.a(BugTrackMessageService::class.java, rpcRequest)
        second = rpcClient.a(DataReportService::class.java, rpcRequest)
    }

    /**
     * Preference use expects a KtPreferences in first and a default String in second; AdList use
     * expects an AdItem array in first and a parallel LongArray in second.
     */
    constructor(first: Any?, second: Serializable?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Preference delegate: reads the string stored under the property's name, with the default in second
    operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
        val sp = (first as KtPreferences).preferences
        // The property's name is the key, so renaming a delegated property changes which stored
        // value it reads.
        return (sp.value as SharedPreferences).getString(property.name, second as String?)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        val sp = (first as KtPreferences).preferences
        val editor = (sp.value as SharedPreferences).edit().putString(property.name, value)
        // apply updates the in-memory values at once and writes to disk later; putting null
        // removes the key, so the next read returns the default in second.
        editor.apply()
    }

    override val size: Int
        get() = (second as LongArray).size

    /**
     * The two checks require 0 <= i < size before the array read.
     */
    override fun getTime(i: Int): Long {
        Assertions.check(i >= 0)
        val times = second as LongArray
        Assertions.check(i < times.size)
        return times[i]
    }

    override fun findIndex(l: Long): Int {
        val ids = second as LongArray
        val index: Int = LongArrays.binarySearch(ids, l, false)
        // Any result at or beyond the array length maps to -1; a 3-element array with result 3
        // gives -1.
        return if (index < ids.size) {
            index
        } else {
            -1
        }
    }

    override fun getItems(i: Long): MutableList<AdItem?> {
        var rawItems: List<AdItem> = Collections.emptyList()
        // An index found in the LongArray picks the AdItem at the same index in first; a missing
        // id or AdItem.EMPTY gives an empty list.
        val index: Int = LongArrays.indexOf((second as LongArray), i, false)
        if (index != -1) {
            val item: AdItem = (first as Array<AdItem>)[index]
            if (item !== AdItem.EMPTY) {
                rawItems = Collections.singletonList(item)
            }
        }
        // Both list kinds are fixed-size, so callers must not add or remove items despite the
        // MutableList type.
        return rawItems as MutableList<AdItem?>
    }

    fun show() {
        // Both flags must be true for anything to happen.
        if (AdFeatureFlags.shouldShowAd()) {
            if (AdFeatureFlags.adEnabled) {
                val iPosId = AppConfigHolder.config.gdtIntersId
                // An ad already in second is reused; otherwise a new one is built with the
                // activity from first and this holder as its listener.
                var iad = second as UnifiedInterstitialAD?
                if (iad == null) {
                    iad =
                        UnifiedInterstitialAD(
                            first as FragmentActivity?,
                            iPosId,
                            this
                        )
                }
                this.second = iad
                // loadAD only starts loading; the ad is displayed later from onADReceive.
                iad.loadAD()
            }
        }
    }

    override fun onADReceive() {
        LogUtil.log("广告加载成功")

        val iad = second as UnifiedInterstitialAD?
        if (iad != null && iad.isValid) {
            iad.show()
        }
    }

    override fun onADExposure() {
        LogUtil.log("onADExposure")
    }

    override fun onVideoCached() {
        LogUtil.log("onVideoCached")
    }

    override fun onRenderSuccess() {
        LogUtil.log("onRenderSuccess")
    }

    override fun onRenderFail() {
        LogUtil.log("onRenderFail")
    }

    override fun onADClicked() {
        LogUtil.log("onADClicked")
    }

    override fun onADLeftApplication() {
        LogUtil.log("onADLeftApplication")
    }

    override fun onADOpened() {
        LogUtil.log("onADOpened")
    }

    override fun onADClosed() {
        LogUtil.log("onADClosed")
    }

    override fun onNoAD(error: AdError) {
        // A failed load is only logged; second keeps the ad object, so the next show reuses it.
        LogUtil.log("onNoAD")
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 2 prints both slots as strings; every other kind uses the default text.
            2 -> "<Letter envelop=${first as String?} body=${second as String?}>"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * DeferredTask writes each upload outcome here, success or failure, so it holds only the
         * latest one.
         */
        var lastResult: DataReportResult? = null


        var instance: InterstitialAdHolder? = null
    }
}
