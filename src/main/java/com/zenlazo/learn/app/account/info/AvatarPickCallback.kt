package com.zenlazo.learn.app.account.info

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.util.LogUtil
import java.io.File

/** The picked avatar image: uploaded as the user's new icon. */
class AvatarPickCallback(private val fragment: UserInfoFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {}

    /**
     * Only the first item is used. A null or empty result does nothing.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result != null && !result.isEmpty()) {
            LogUtil.log("\u9009\u62e9\u7684\u56fe\u7247\u8def\u5f84cut\u662f " + result[0].cutPath)
            LogUtil.log("\u9009\u62e9\u7684\u56fe\u7247\u8def\u5f84compress\u662f " + result[0].compressPath)
            val file = File(result[0].compressPath)
            // The upload runs only for a readable regular file at the compressed path. Otherwise a
            // message is shown.
            if (file.isFile && file.canRead()) {
                fragment.viewModel.userIconEdit(file)
                return
            }
            fragment.showFragmentToast("\u56fe\u7247\u9009\u53d6\u5931\u8d25\u4e86")
        }
    }
}
