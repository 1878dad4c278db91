/*
 * Clears the easy flag on a kana by saving an edited copy through the view model's dao, then posts
 * success or a failure message to easyResult.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import result.KanaActionResult

class KanaUnEasyUpdate(private val kana:Kana,private val viewModel: KanaViewModel){
    suspend operator fun invoke(){
        runCatching {
            kana.copy().apply {
                objectId = kana.objectId
                easy = 0
            }.also { viewModel.dao.update(it) }
        }.onSuccess {
            // This is written back only after the update succeeds, so a failed save leaves the
            // original kana unchanged.
            kana.easy = it.easy
            viewModel.easyResult.value = KanaActionResult(true,kana,"")
        }.onFailure {
            viewModel.easyResult.value = KanaActionResult(false,kana,"取消设置简单出错了")
        }
    }
}
