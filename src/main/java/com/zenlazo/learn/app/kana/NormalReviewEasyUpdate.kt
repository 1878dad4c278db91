/*
 * Records an easy answer in a normal review by saving a copy that is marked reviewed for the given
 * type. When startTime is positive, the copy is also flagged easy. On success review and easy are
 * copied back to the original and reviewEasyResult gets the outcome.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import extension.markReviewed
import result.KanaReviewResult

class NormalReviewEasyUpdate( private val kana:Kana,
                             private val viewModel: KanaViewModel,
                             private val type:Int,
                             private val kanaReview: KanaReview){
    suspend operator fun invoke() {
        runCatching {
            kana.copy().apply {
                objectId = kana.objectId
                markReviewed(this@NormalReviewEasyUpdate.type)
                // Without a positive startTime the easy flag keeps its old value.
                if(startTime > 0){
                    easy = 1
                }
            }.also { viewModel.dao.update(it) }
        }.onSuccess {
            kana.review = it.review
            kana.easy = it.easy
            viewModel.reviewEasyResult.value = KanaReviewResult(true, kanaReview, reviewType = type)
        }.onFailure {
            viewModel.reviewEasyResult.value = KanaReviewResult(false, kanaReview, "保存出错了，请重试", type)
        }
    }
}
