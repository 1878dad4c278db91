/*
 * Records a wrong answer in a normal review. It saves a copy of the kana whose errorTimes rises by
 * one when startTime is positive. It then posts success or a retry message, with the review type,
 * to errorResult.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import result.KanaReviewResult

class NormalReviewErrorUpdate(private val kana:Kana,
                              private val viewModel: KanaViewModel,
                              private val kanaReview: KanaReview,
                              private val reviewType:Int){
    suspend operator fun invoke(){
        runCatching {
            kana.copy().apply {
                objectId = kana.objectId
                if(startTime > 0){
                    errorTimes += 1
                }
            }.also { viewModel.dao.update(it) }
        }.onSuccess {
            // Only errorTimes is copied back, because this path does not mark the kana reviewed.
            kana.errorTimes = it.errorTimes
            viewModel.errorResult.value = KanaReviewResult(true, kanaReview, reviewType = reviewType)
        }.onFailure {
            viewModel.errorResult.value = KanaReviewResult(false,kanaReview,"保存出错了，请重试",reviewType)
        }
    }
}
