/*
 * Records a correct answer in a normal review. A copy of the kana is marked reviewed for the given
 * type, and its familiarity and error-review counters may rise. The copy is then saved through the
 * dao. On success the three changed fields go back to the original and correctResult reports the
 * outcome.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import extension.markReviewed
import result.KanaReviewResult

class NormalReviewCorrectUpdate(
    private val kana:Kana,
    private val isSelectedError:Boolean,
    private val viewModel: KanaViewModel,
    private val type:Int,
    private val kanaReview:KanaReview){
    suspend operator fun invoke() {
        runCatching {
            kana.copy().apply {
                objectId = kana.objectId
                markReviewed(this@NormalReviewCorrectUpdate.type)
                // A kana whose startTime is not positive is only marked reviewed.
                if(startTime > 0){
                    familiarity += 1
                    // This pays off one outstanding error, unless this answer was selected as an
                    // error. For example, errorTimes 3 and errorReviewTimes 2 becomes 3, and once
                    // the two are equal it stops rising.
                    if(!isSelectedError && errorTimes - errorReviewTimes > 0){
                        errorReviewTimes += 1
                    }
                }
            }.also { viewModel.dao.update(it) }
        }.onSuccess {
            kana.review = it.review
            kana.familiarity = it.familiarity
            kana.errorReviewTimes = it.errorReviewTimes
            viewModel.correctResult.value = KanaReviewResult(true, kanaReview, reviewType = type)
        }.onFailure {
            viewModel.correctResult.value = KanaReviewResult(false, kanaReview, "保存出错了，请重试", type)
        }
    }
}
