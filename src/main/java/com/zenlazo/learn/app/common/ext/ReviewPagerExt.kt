package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.ReviewPagerAdapter
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.WordReviewPagerAdapter
import transformer.ReviewPageTransformer

// Moved out of CustomViewExt.kt: the kana and word review pagers, which need the review screens.
/**
 * 配置ViewPager(假名复习)
 */
fun NonSwipePager.setupReview(
    kanaReviewList: List<KanaReview>,
    mReviewArgs: List<Kana>,
    firstCallback: (KanaReview) -> Unit,
    secondCallback: (KanaReview) -> Unit,
    thirdCallback: (KanaReview) -> Unit,
    fourthCallback: (KanaReview) -> Unit,
    fifthCallback: (KanaReview) -> Unit,
    selectCallback: (position: Int) -> Unit
): ReviewPagerAdapter {
    // Drops listeners from earlier setups so repeated calls don't stack KanaPageSelectListener.
    clearOnPageChangeListeners()
    // Keeps one page on each side of the current one alive.
    offscreenPageLimit = 1
    setPageTransformer(false, ReviewPageTransformer())

    val reviewAdapter = ReviewPagerAdapter(
        items = kanaReviewList,
        rightSide = mReviewArgs,
        listener = ReviewCallbacks(
            firstCallback = firstCallback,
            secondCallback = secondCallback,
            thirdCallback = thirdCallback,
            fourthCallback = fourthCallback,
            fifthCallback = fifthCallback
        )
    )
    adapter = reviewAdapter

    addOnPageChangeListener(KanaPageSelectListener(selectCallback))
    return reviewAdapter
}

/**
 * 配置ViewPager(单词复习)
 */
fun NonSwipePager.setupWordReview(
    wordReviewList: List<WordReview>,
    wordSelects: ArrayList<WordSelect>,
    firstCallback: (WordReview) -> Unit,
    secondCallback: (WordReview) -> Unit,
    thirdCallback: (WordReview) -> Unit,
    fourthCallback: (WordReview) -> Unit,
    fifthCallback: (WordReview) -> Unit,
    selectCallback: (position: Int) -> Unit
): WordReviewPagerAdapter {
    // Same reset as the kana setup, so WordPageSelectListener isn't added twice.
    clearOnPageChangeListeners()
    offscreenPageLimit = 1
    setPageTransformer(false, ReviewPageTransformer())
    val reviewAdapter = WordReviewPagerAdapter(
        wordReviewList,
        wordSelects,
        host = ReviewCallbackHolder(
            firstCallback = firstCallback,
            secondCallback = secondCallback,
            thirdCallback = thirdCallback,
            fourthCallback = fourthCallback,
            fifthCallback = fifthCallback
        ))
    adapter = reviewAdapter
    addOnPageChangeListener(WordPageSelectListener(selectCallback))
    return reviewAdapter
}


/**
 * 下一个复习
 */
fun NonSwipePager.nextReview(kanaReviewList: List<KanaReview>, finishCallback: () -> Unit) {
    // Advances one page at a time. On the last item, or with an empty list (size - 1 is -1), it
    // calls finishCallback instead.
    if (this.currentItem < kanaReviewList.size - 1) {
        this.currentItem = this.currentItem + 1
    } else {
        finishCallback()
    }
}

/**
 * 下一个复习
 */
fun NonSwipePager.nextWordReview(wordReviewList: List<WordReview>, finishCallback: () -> Unit) {
    // Same rule as nextReview: at the end, or on an empty list, only finishCallback runs.
    if (this.currentItem < wordReviewList.size - 1) {
        this.currentItem = this.currentItem + 1
    } else {
        finishCallback()
    }
}
