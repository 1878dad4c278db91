/*
 * Wraps the social SDK for third-party login and link sharing, and turns a login result map into a
 * ThirdUserAuth. auth and share both first check that the target platform's client is installed,
 * and show a toast instead of calling the SDK when it is missing. auth hands its three callbacks
 * to a ShareAuthListener, and the map it delivers on success is the kind of data parseAuth reads.
 */
package com.zenlazo.learn.app.common.share

import androidx.fragment.app.FragmentActivity
import com.zenlazo.learn.app.account.common.ThirdUserAuth
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareHelper {

    fun parseAuth(shareMedia: SHARE_MEDIA, data: Map<String, String>): ThirdUserAuth {
        var thirdId = ""
        var openId = ""
        var accessToken = ""
        var refreshToken = ""
        var expires = ""
        var source = ""

        // Unknown keys are ignored, so an empty map leaves every field an empty string. For QQ or
        // SINA, refreshToken keeps whichever of uid or openid the iteration reaches last.
        data.forEach {
            when (it.key) {
                "access_token" -> accessToken = it.value       //授权

                "uid" -> {
                    refreshToken = it.value
                }
                "openid" -> {
                    openId = it.value
                    refreshToken = openId
                }

                "unionid" -> thirdId = it.value
                "expires_in" -> expires = it.value     //过期时间
            }
        }
        // WEIXIN overrides refreshToken with openId whatever uid held, so a map with uid=a and
        // openid=b gives b. Platforms other than these three keep source empty.
        when (shareMedia) {
            SHARE_MEDIA.WEIXIN -> {  //微信登录的shareMedia回调要拿出来，即openId
                source = "weixin"
                refreshToken = openId
            }
            SHARE_MEDIA.QQ -> {
                source = "qq"
            }
            SHARE_MEDIA.SINA -> {
                source = "weibo"
            }
            else -> {
            }
        }
        return ThirdUserAuth(thirdId, refreshToken, accessToken, expires, source)
    }

    /**
     * Asks the platform's client for the user's authorisation; a missing client only shows a toast.
     */
    fun auth(
            activity: FragmentActivity,
            shareMedia: SHARE_MEDIA,
            onSuccess: (SHARE_MEDIA, Map<String, String>) -> Unit,
            onFailure: () -> Unit,
            onCancelled: () -> Unit
    ) {
        if (!UMShareAPI.get(activity).isInstall(activity, shareMedia)) {
            activity.showActivityToast("未安装第三方登录客户端")
        } else {
            UMShareAPI.get(activity.applicationContext)
                    .getPlatformInfo(activity, shareMedia, ShareAuthListener(onFailure, onSuccess, onCancelled))
        }
    }

    /**
     * Shares a web card with the given title as its heading, the content as its description and a
     * fixed thumbnail. The callback is null, so the caller is not told whether the share
     * succeeded.
     */
    fun share(
            activity: FragmentActivity,
            title: String,
            content: String,
            shareMedia: SHARE_MEDIA
    ) {

        if (!UMShareAPI.get(activity).isInstall(activity, shareMedia)) {
            activity.showActivityToast("未安装第三方分享客户端")
        } else {
            val url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zenlazo.english"
            val umWeb = UMWeb(url)
            umWeb.title = title//标题
            umWeb.setThumb(UMImage(activity, "https://static.example/image/enlearn/224.png"))  //缩略图
            umWeb.description = content//描述
            ShareAction(activity)
                    .setPlatform(shareMedia)
                    .withMedia(umWeb)
                    .setCallback(null)
                    .share()
        }
    }
}
