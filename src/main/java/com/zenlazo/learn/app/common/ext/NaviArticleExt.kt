package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.listening.detail.ListeningDetailFragment
import com.zenlazo.learn.app.reading.detail.ReadingDetailFragment
import navigation.navigateAction

// Moved out of NaviExt.kt: the article word lists, which need the listening and reading screens.
/**
 * This is only callable on ListeningDetailFragment, so the word list can only be opened from an
 * article detail screen.
 */
fun ListeningDetailFragment.navToListeningWordList(articleId: String) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_listening_word_list, Bundle().apply {
            putString("bundle_key_id", articleId)
            // The word list asks the listening words for any type but 0 (the reading words).
            putInt("bundle_key_type", 1)
        })
    }

/**
 * This is restricted to ReadingDetailFragment in the same way as the listening word list.
 */
fun ReadingDetailFragment.navToReadingWordList(articleId: String) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_reading_word_list, Bundle().apply {
            putString("bundle_key_id", articleId)
        })
    }
