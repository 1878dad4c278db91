package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.word.review.WordReview

/**
 * 复习回调持有者（用于ViewPager适配器）
 */
class ReviewCallbackHolder(
    val firstCallback: ((WordReview) -> Unit),
    val secondCallback: ((WordReview) -> Unit),
    val thirdCallback: ((WordReview) -> Unit),
    val fourthCallback: ((WordReview) -> Unit),
    val fifthCallback: ((WordReview) -> Unit)
)
