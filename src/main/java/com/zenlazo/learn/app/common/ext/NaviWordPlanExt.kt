package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import navigation.navigateAction

/** Opens the word list of a wordbook; the list reads the book under bundle_key_wordbook. */
fun Fragment.navToWordbookWords(wordbook: Wordbook) =
    findNavController().navigateAction(R.id.action_to_wordbook_word_list, Bundle().apply {
        putSerializable("bundle_key_wordbook", wordbook)
    })
