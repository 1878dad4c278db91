/*
 * Decides whether ads may be shown. It checks, in order, a paid membership, the remote config's
 * master switch, and then a per-channel switch picked by the install channel read from the app's
 * manifest meta-data. The first check that fails returns false.
 */
package app.ads

import android.content.pm.PackageManager
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.config.AppConfigHolder
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.util.logVerboseSecond

object AdFeatureFlags {
    @JvmField
    var adEnabled = false

    @JvmField
    var rewardAdEnabled = false

    @JvmStatic
    fun shouldShowAd(): Boolean {
        if (UserSession.isMember() && UserSession.currentUser?.paidVip == true) {
            "付费会员不显示广告".logVerboseSecond()
            return false
        }
        val cfg = AppConfigHolder.config

        if (!cfg.showAd) {
            "配置总开关不显示广告".logVerboseSecond()
            return false
        }
        // Stays empty when the meta-data bundle is absent or the package lookup fails, which lands
        // in the else branch and hides ads.
        var channel = ""
        try {
            val info = appContext().packageManager
                .getApplicationInfo(
                    appContext().packageName,
                    PackageManager.GET_META_DATA
                )
            val bundle = info.metaData
            if (bundle != null) {
                // A missing key yields null, whose toString is the text "null", so it too falls to
                // else.
                channel = bundle["UMENG_CHANNEL"].toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The install channel decides which switch of the config applies
        return when (channel) {
            "huawei" -> cfg.huawei
            "xiaomi" -> cfg.xiaomi
            "oppo" -> cfg.oppo
            "vivo" -> cfg.vivo
            "honor" -> cfg.meizu
            "meizu" -> cfg.meizu
            "yingyongbao" -> cfg.yingyongbao
            else -> false
        }
    }
}
