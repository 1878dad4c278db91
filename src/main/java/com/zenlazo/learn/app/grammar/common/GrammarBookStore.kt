/*
 * Keeps the grammar book each user is studying in shared preferences as one tab-joined string, and
 * rebuilds it on load. Keys combine a fixed prefix with the current user id. Saving also publishes
 * the book to appViewModel.grammarBook.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

object GrammarBookStore {

    // The studied book is stored per user as seven tab-separated fields:
    // objectId, name, points, grammarNum, userNum, cover, current
    fun loadBook(): GrammarBook {
        val id = UserSession.getCurrentUserId()
        val str = sp(this, "shared_file_config_other").getString("key_grammar_book_study_2" + id, "")
        // A missing or empty entry yields a placeholder book with an empty name and zero counts.
        if (str.isNullOrEmpty()) {
            return GrammarBook("", 0, 0, 0, "", 0)
        }
        val arr = str.split("\t")
        // A record that does not split into exactly seven parts also falls back to the
        // placeholder.
        if (arr.size != 7) {
            return GrammarBook("", 0, 0, 0, "", 0)
        }
        // toInt throws NumberFormatException if a numeric field is not an integer.
        return GrammarBook(arr[1], arr[2].toInt(), arr[3].toInt(), arr[4].toInt(), arr[5], arr[6].toInt()).also {
            it.objectId = arr[0]
        }
    }

    fun saveBook(grammarBook: GrammarBook) {
        // A book with no objectId or name, such as the placeholder, is neither stored nor
        // published.
        if (grammarBook.objectId.isEmpty() || grammarBook.name.isEmpty()) {
            return
        }
        val id = UserSession.getCurrentUserId()
        sp(this, "shared_file_config_other").putString(
            "key_grammar_book_study_2" + id,
            grammarBook.objectId + "\t" + grammarBook.name + "\t" + grammarBook.points + "\t" + grammarBook.grammarNum + "\t" + grammarBook.userNum +
                    "\t" + grammarBook.cover + "\t" + grammarBook.current
        )
        appViewModel.grammarBook.value = grammarBook
    }
}
