/*
 * Loads a reward video from the ad SDK and plays it as soon as it arrives, acting as the SDK's
 * listener for every callback. A caller builds it with a context and the free-VIP fragment, then
 * calls loadAd. The SDK then calls either onADLoad, which shows the ad if it is still valid, or
 * onError. A granted reward hands its transaction id to the fragment, and the loading flag tracks
 * whether a request is still outstanding.
 */
package app.ads

import android.content.Context
import com.zenlazo.learn.app.common.config.AppConfigHolder
import com.zenlazo.learn.app.mine.vip.FreeVipFragment
import com.zenlazo.learn.common.ext.util.logVerboseSecond
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import java.util.Locale

class GdtRewardHolder : RewardVideoADListener {
    var rewardVideoAd: RewardVideoAD? = null
    var fragmentRef: FreeVipFragment? = null

    /**
     * True from loadAd until the SDK reports either a load or an error; closing or rewarding does
     * not touch it.
     */
    var loading: Boolean = false
    var context: Context? = null

    constructor(context: Context, fragmentRef: FreeVipFragment) {
        this.context = context
        this.fragmentRef = fragmentRef
    }

    /**
     * Starts loading a reward video with this as listener; it plays once loaded.
     */
    fun loadAd() {
        loading = true
        // Each call builds a new ad object with the reward slot id from the current config,
        // replacing any earlier one.
        rewardVideoAd = RewardVideoAD(context, AppConfigHolder.config.gdtRewardId, this)
        rewardVideoAd?.loadAD()
    }

    override fun onADLoad() {
        loading = false
        "广告加载成功".logVerboseSecond()
        rewardVideoAd?.let { ad ->
            if (ad.rewardAdType == 0) {
                val eCPMLevel = ad.getECPMLevel()
                val ECPM = ad.getECPM()
                val videoDuration = ad.videoDuration
                val testExtraInfo = ad.extraInfo["mp"].toString()
                ("eCPMLevel = " + eCPMLevel + ", ECPM: " + ECPM + " ,video duration = " + videoDuration + ", testExtraInfo:" + testExtraInfo + ", request_id:" + ad.extraInfo["request_id"]).logVerboseSecond()
            } else if (ad.rewardAdType == 1) {
                val eCPMLevel = ad.getECPMLevel()
                val ECPM = ad.getECPM()
                val testExtraInfo = ad.extraInfo["mp"].toString()
                "eCPMLevel = $eCPMLevel, ECPM: $ECPM, testExtraInfo:$testExtraInfo, request_id:${ad.extraInfo["request_id"]}".logVerboseSecond()
            }

            // 拉取成功，调用广告展示接口
            if (ad.isValid()) {
                ad.showAD()
            }
        }
    }

    override fun onVideoCached() {
        "onVideoCached".logVerboseSecond()
    }

    override fun onADShow() {
        "onADShow".logVerboseSecond()
    }

    override fun onADExpose() {
        "onADExpose".logVerboseSecond()
    }

    /**
     * The reward's transaction id is left on the free-VIP page. A map without transId stores the
     * text "null".
     */
    override fun onReward(map: Map<String, Any>) {
        ("onReward " + map["transId"]).logVerboseSecond()
        val transId = map["transId"].toString()
        fragmentRef?.pendingMessage = transId
    }

    override fun onVideoComplete() {
        "onVideoComplete".logVerboseSecond()
    }

    override fun onADClick() {
        "onADClick".logVerboseSecond()
    }

    override fun onADClose() {
        "onADClose".logVerboseSecond()
    }

    override fun onError(adError: AdError) {
        // Clears the flag; the code and message are only logged, and the fragment is not told.
        loading = false
        val error = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.errorCode, adError.errorMsg)
        error.logVerboseSecond()
        "onError, adError=$error".logVerboseSecond()
    }
}
