package app.ads

import android.content.Context
import app.glue.RewardCallback
import com.zenlazo.learn.app.mine.vip.FreeVipFragment
import com.zenlazo.learn.common.ext.util.logVerboseSecond
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import java.util.Locale

class GdtRewardHolder : RewardVideoADListener {
    var rewardVideoAd: RewardVideoAD? = null
    var fragmentRef: RewardCallback? = null

    var loading: Boolean = false
    var context: Context? = null

    /**
     * The ad is shown as soon as it loads and is valid, so starting a load also starts playback.
     */
    override fun onADLoad() {
        // loading is cleared on both load and error, so a caller checking it can request again
        // after either outcome.
        loading = false
        logVerboseSecond("广告加载成功")
        rewardVideoAd?.let { ad ->
            if (ad.rewardAdType == 0) {
                val eCPMLevel = ad.getECPMLevel()
                val ECPM = ad.getECPM()
                val videoDuration = ad.videoDuration
                val testExtraInfo = ad.extraInfo["mp"].toString()
                logVerboseSecond("eCPMLevel = " + eCPMLevel + ", ECPM: " + ECPM + " ,video duration = " + videoDuration + ", testExtraInfo:" + testExtraInfo + ", request_id:" + ad.extraInfo["request_id"])
            } else if (ad.rewardAdType == 1) {
                val eCPMLevel = ad.getECPMLevel()
                val ECPM = ad.getECPM()
                val testExtraInfo = ad.extraInfo["mp"].toString()
                logVerboseSecond("eCPMLevel = $eCPMLevel, ECPM: $ECPM, testExtraInfo:$testExtraInfo, request_id:${ad.extraInfo["request_id"]}")
            }

            // 拉取成功，调用广告展示接口
            if (ad.isValid()) {
                ad.showAD()
            }
        }
    }

    override fun onVideoCached() {
        logVerboseSecond("onVideoCached")
    }

    override fun onADShow() {
        logVerboseSecond("onADShow")
    }

    override fun onADExpose() {
        logVerboseSecond("onADExpose")
    }

    /**
     * Precondition: fragmentRef must be set and its delegate must be a FreeVipFragment before a
     * reward arrives, or the cast throws. A map without transId stores the text "null".
     */
    override fun onReward(map: Map<String, Any>) {
        logVerboseSecond("onReward " + map["transId"])
        val transId = map["transId"].toString()
        (fragmentRef?.delegate as FreeVipFragment).pendingMessage = transId
    }

    override fun onVideoComplete() {
        logVerboseSecond("onVideoComplete")
    }

    override fun onADClick() {
        logVerboseSecond("onADClick")
    }

    override fun onADClose() {
        logVerboseSecond("onADClose")
    }

    /**
     * Only the flag and the log change here; no callback is told about the failure.
     */
    override fun onError(adError: AdError) {
        loading = false
        val error = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.errorCode, adError.errorMsg)
        logVerboseSecond(error)
        logVerboseSecond("onError, adError=$error")
    }
}
