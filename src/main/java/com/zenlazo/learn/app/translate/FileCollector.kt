/*
 * Finishes each voice download: it takes the path the download flow emits, renames that temporary
 * file to its final name, and posts the result on the view model's ttsState as Success with the
 * final path or as Error.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.ext.util.LogUtil
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.AnimState

class FileCollector(private val model: TranslateTtsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val tmpFile = File(value)
        // For example, ".../abc.temp" becomes ".../abc", which is the name downloadVoice checks
        // for a cached file.
        val originFile = value.replace(".temp", "")
        // 判断文件是否真实存在
        if (tmpFile.exists() && tmpFile.isFile && tmpFile.canRead()) {
            LogUtil.log("文件存在")
            // 将临时文件重命名为最终文件
            val success = tmpFile.renameTo(File(originFile))
            // 把本地文件路径返回给使用处
            if (success) {
                model.ttsState.postValue(AnimState.Success(originFile))
            } else {
                LogUtil.log("重命名失败")
                model.ttsState.postValue(AnimState.Error("发音下载出错"))
            }
        } else {
            LogUtil.log("文件不存在")
            model.ttsState.postValue(AnimState.Error("发音下载出错"))
        }
    }
}
