package kana

import com.zenlazo.learn.app.kana.common.Kana

/** Whether the kana was already reviewed in the mode [reviewType] (its bit is set in Kana.review). */
fun setContainTestType(kana: Kana, reviewType: Int): Boolean = kana.review and reviewType != 0
