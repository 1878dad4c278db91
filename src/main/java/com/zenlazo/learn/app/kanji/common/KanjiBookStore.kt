/*
 * Keeps the current user's chosen kanji book as one tab-separated string in shared preferences,
 * with a separate key for each user id. getKanjiBook parses that string back into a KanjiBook, and
 * returns a blank book with zero counts when nothing is stored or the field count is wrong.
 * saveKanjiBook writes the same seven-field format and then publishes the book to
 * appViewModel.kanjiBook.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

object KanjiBookStore {

    fun getKanjiBook(): KanjiBook {
        // The user id is appended to the key, so a save and a later read only meet if the current
        // user id is the same both times.
        val userId = UserSession.getCurrentUserId()
        val kanjiBookPref =
            sp("shared_file_config_other")
                .getString("key_kanji_book_study_2" + userId, "")

        val kanjiBook: KanjiBook
        if (kanjiBookPref.isNullOrEmpty()) {
            kanjiBook = KanjiBook(
                name = "",
                points = 0,
                num = 0,
                userNum = 0,
                cover = "",
                current = 0
            )
        } else {
            val content =
                kanjiBookPref.split("\t")
            // Only a record of exactly seven fields is parsed, in the order saveKanjiBook writes
            // them: objectId, name, points, num, userNum, cover, current; e.g.
            // "a1\tN5\t10\t80\t3\tc.png\t2" gives points 10 and current 2, and any other field
            // count gives the blank book.
            kanjiBook = if (content.size == 7) {
                KanjiBook(
                    name = content[1],
                    points = content[2].toInt(),
                    num = content[3].toInt(),
                    userNum = content[4].toInt(),
                    cover = content[5],
                    current = content[6].toInt()
                ).apply {
                    // objectId is not a constructor argument, so it is assigned afterwards from
                    // the first field.
                    objectId = content[0]
                }
            } else {
                KanjiBook(
                    name = "",
                    points = 0,
                    num = 0,
                    userNum = 0,
                    cover = "",
                    current = 0
                )
            }
        }
        return kanjiBook
    }

    fun saveKanjiBook(kanjiBook: KanjiBook) {
        // A book with no objectId or no name is not stored, so a blank book from getKanjiBook is
        // never written back.
        if (kanjiBook.objectId.isEmpty() || kanjiBook.name.isEmpty()) {
            return
        }
        val userId = UserSession.getCurrentUserId()
        // An empty or null cover is replaced by the default image path, which also changes the
        // object the caller passed in.
        kanjiBook.cover = if (kanjiBook.cover.isNullOrEmpty()) "/image/cover_common_kanji.png" else kanjiBook.cover
        with(sp("shared_file_config_other")) {
            putString(
                "key_kanji_book_study_2" + userId,
                "${kanjiBook.objectId}\t${kanjiBook.name}\t${kanjiBook.points}\t${kanjiBook.num}\t${kanjiBook.userNum}\t${kanjiBook.cover}\t${kanjiBook.current}"
            )
        }
        // Observers of appViewModel.kanjiBook get the book only after the preference has been
        // written.
        appViewModel.kanjiBook.value = kanjiBook
    }
}
