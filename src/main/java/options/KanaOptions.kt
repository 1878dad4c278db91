/*
 * Builds a kana card's choices with the card's review strategy: the correct text plus up to three
 * different wrong texts taken from the other kana.
 */
package options

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

/**
 * The four answers of a kana choice card in random order: the right one and three other answers
 * made from other kana of [kanas] by the card's strategy. Fewer come back when [kanas] holds fewer
 * different answers.
 */
fun generateOptions(review: KanaReview, kanas: List<Kana>): List<String> {
    val strategy = review.reviewStrategy
    val correct = strategy.getCorrectResult(review)
    // Texts equal to the correct one or to another wrong one are dropped. Shuffling before take(3)
    // picks the three at random, and a pool giving only two different texts yields three options.
    val wrong = kanas.asSequence()
        .filter { it.objectId != review.kana.objectId }
        .map { strategy.getErrorResult(it) }
        .filter { it != correct }
        .distinct()
        .toList()
        .shuffled()
        .take(3)
    return (wrong + correct).shuffled()
}
