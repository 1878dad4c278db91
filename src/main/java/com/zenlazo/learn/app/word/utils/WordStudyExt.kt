/*
 * Helpers for the word study screens: a one-time confirmation before a word is marked easy, a
 * lookup of the previous word's entry, and prefetching of dictionary entries. Prefetching takes a
 * window of up to ten words from a position. If any word in it lacks an entry, it sets the view
 * model's reviewParams to that window and calls refresh. The entries then arrive through the view
 * model, not through these functions.
 */
package com.zenlazo.learn.app.word.utils

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordPageResult
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp

/** How many words from the current one get their dictionary entries loaded ahead. */
private const val DETAIL_PAGE_SIZE = 10

/**
 * 判断是否进行单词简单提示，并执行相关操作
 * @param checkedAction 用户在提示中确认后，或无需提示时执行的操作
 */
fun Fragment.confirmWordEasyTips(checkedAction: () -> Unit) {
    val prefs = sp("shared_file_config_all")
    // Asked once: the flag is cleared before the dialog shows.
    if (prefs.getBoolean("key_word_show_easy_tips", true)) {
        // The flag is cleared whether or not the user confirms. After a cancel, no later dialog
        // appears and the action runs without asking.
        prefs.putBoolean("key_word_show_easy_tips", false)
        showConfirmDialogWithDefaults(
            message = "将单词设为简单，今后将不再安排学习，是否确认设为简单？",
            positiveAction = { checkedAction.invoke() },
            negativeButtonText = "取消"
        )
    } else {
        checkedAction.invoke()
    }
}

/**
 * 上一个单词：the word before [index], handed to [callback] when its dictionary entry is loaded.
 */
fun List<Word>.checkLastWordData(index: Int, callback: (DWord) -> Unit) {
    // Index 0, an index past the end, or a previous word with no entry all leave callback
    // uncalled.
    getOrNull(index - 1)?.dWord?.let(callback)
}

/** Loads, without showing anything, the entries of the words from [position] on that have none. */
fun Fragment.checkAndLoadWordDetailSilently(viewModel: WordViewModel, wordList: List<Word>, position: Int) {
    // The result of loadAhead is dropped, so the caller is never told whether a load began.
    loadAhead(viewModel, wordList, position)
}

/**
 * Like checkAndLoadWordDetailSilently; when the word at [currentIndex] itself has no entry yet,
 * [onLoadComplete] runs as its load starts, so the screen can wait for detailResult.
 */
fun checkAndLoadWordDetail(
    fragment: Fragment,
    viewModel: WordViewModel,
    wordList: List<Word>,
    currentIndex: Int,
    onLoadComplete: () -> Unit
) {
    // The && stops an out-of-range currentIndex before it is used as an index. For example, if
    // word 3 has its entry but word 5 does not, the load starts and onLoadComplete still does not
    // run.
    if (loadAhead(viewModel, wordList, currentIndex) && wordList[currentIndex].dWord == null) onLoadComplete()
}

/** Starts loading the missing entries of up to DETAIL_PAGE_SIZE words from [position]; false when none is missing. */
private fun loadAhead(viewModel: WordViewModel, wordList: List<Word>, position: Int): Boolean {
    // Out-of-range positions, including any position on an empty list, start nothing.
    if (position < 0 || position >= wordList.size) return false
    // The window is cut at the list end, so position 95 in a 100-word list gives words 95 to 99.
    // toList copies the window, so later changes to wordList do not alter the page.
    val page = wordList.subList(position, minOf(position + DETAIL_PAGE_SIZE, wordList.size)).toList()
    // When every word in the window already has an entry, no request is made.
    if (page.none { it.dWord == null }) return false
    // Type -1 is no list's or review's kind, so no screen takes this page for its own.
    viewModel.reviewParams = WordPageResult(-1, page, true)
    viewModel.refresh(false)
    return true
}
