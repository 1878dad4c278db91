package com.zenlazo.learn.app.word.review

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.strategy.data.IWordReviewStrategy
import java.io.Serializable

/**
 * Both fields must be Serializable so the whole review can be stored in a Bundle or written out.
 */
class WordReview(var word: Word,var reviewStrategy: IWordReviewStrategy) :Serializable {

    /** Focuses the card's input field; set by the input card, a no-op otherwise. Not serialized. */
    @Transient
    var requestFocusFunc: () -> Unit = {}
}
