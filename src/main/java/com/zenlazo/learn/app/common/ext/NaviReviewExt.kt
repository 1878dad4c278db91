package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.review.strategy.enter.HiraHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.IKanaEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.KataHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.MultiTestEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrKataEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.IWordEnterStrategy
import navigation.navigateAction

// Moved out of NaviExt.kt: the word and kana review entries, which need the review strategies.
fun Fragment.navToWordReview(strategy: IWordEnterStrategy?) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_word_review, Bundle().apply {
            putSerializable("bundle_key_strategy", strategy)
        })
    }

/**
 * Chooses the gate by strategy type. Any of the six listed types needs membership, and everything
 * else needs only a login. A null strategy fails every `is` test, so it takes the login-only
 * branch and is still put into the bundle as null.
 */
fun Fragment.navToKanaReview(strategy: IKanaEnterStrategy?) {
    if ((strategy is MultiTestEnterStrategy
        || strategy is VoiceHwrHiraEnterStrategy
        || strategy is VoiceHwrKataEnterStrategy
        || strategy is HiraHwrKataEnterStrategy
        || strategy is KataHwrHiraEnterStrategy
        || strategy is RomaHwrHiraEnterStrategy)
        && strategy !is RomaHwrKataEnterStrategy
    ) {
        navigateIfMember(findNavController()) {
            findNavController().navigateAction(R.id.action_to_kana_review, Bundle().apply {
                putSerializable("bundle_key_strategy", strategy)
            })
        }
    } else {
        navigateIfLoggedIn(findNavController()) {
            findNavController().navigateAction(R.id.action_to_kana_review, Bundle().apply {
                putSerializable("bundle_key_strategy", strategy)
            })
        }
    }
}
