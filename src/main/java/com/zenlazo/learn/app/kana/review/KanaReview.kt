package com.zenlazo.learn.app.kana.review

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import java.io.Serializable

/**
 * 带状态的假名
 */
class KanaReview(
    var kana: Kana,
    var reviewStrategy: IKanaReviewStrategy
) : Serializable
