/*
 * Marks a kana as reviewed by editing and saving a copy through the dao. Only when the save
 * succeeds is the new review value copied back to the original and logged.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil
import extension.markReviewed

class MemoryCardReviewUpdate(private val kana:Kana,private val viewModel: KanaViewModel){
    suspend operator fun invoke(){
        runCatching {
            kana.copy().apply {
                objectId = kana.objectId
                markReviewed(1)
            }.also { viewModel.dao.update(it) }
        }.onSuccess {
            kana.review = it.review
            LogUtil.log("memory card review = ${kana.review}")
        }
    }
}
