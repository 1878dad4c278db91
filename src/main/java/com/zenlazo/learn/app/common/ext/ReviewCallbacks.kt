package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.kana.review.KanaReview

/**
 * 复习回调封装（用于ViewPager适配器）
 */
class ReviewCallbacks(
    val firstCallback: (KanaReview) -> Unit,
    val secondCallback: (KanaReview) -> Unit,
    val thirdCallback: (KanaReview) -> Unit,
    val fourthCallback: (KanaReview) -> Unit,
    val fifthCallback: (KanaReview) -> Unit
)
