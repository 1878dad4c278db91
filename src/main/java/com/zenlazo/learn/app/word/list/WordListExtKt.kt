/*
 * Picks, when a listed word is opened, between going straight to the word card and first routing
 * through a loading screen that fetches the next 20-word page. The loading route is taken only
 * near the end of a page, when a next page exists and at least one word on it still has a null
 * dWord.
 */
package com.zenlazo.learn.app.word.list

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordPageResult
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * 在前往WordDetail的逻辑里添加分页加载
 */
fun Fragment.goWordDetail(
    wordViewModel: WordViewModel,
    wordList: List<Word>,
    position: Int,
    type: Int
) {
    val pageSize = 20
    val preloadTriggerIndex = 5 // 预加载触发区间的长度
    val goWordDetail = { navToWordListCard(type, position) }

    // 检查当前索引是否在预加载范围内
    val mod = (position - 15) % pageSize
    // Kotlin's % keeps the sign, so positions below 15 give a negative mod and never preload:
    // position 17 gives 2 and goes on to the checks below, while position 10 gives -5 and
    // navigates directly, so only positions 15–19, 35–39 and so on can preload.
    if (mod !in 0 until preloadTriggerIndex) {
        LogUtil.log("$position 无需加载")
        goWordDetail()
        return
    }

    // 计算下一页的起始和结束索引
    val nextPageStartIndex = ((position / pageSize) + 1) * pageSize
    // Position 17 gives a start index of 20, so a list of 20 or fewer words has no next page.
    if (nextPageStartIndex >= wordList.size) {
        LogUtil.log("$position 没有下一页 无需加载")
        goWordDetail()
        return
    }

    // Capped at the list size, so with 30 words position 17 slices indices 20 to 29.
    val nextPageEndIndex = minOf(((position / pageSize) + 2) * pageSize, wordList.size)
    val nextPageContent = wordList.slice(nextPageStartIndex until nextPageEndIndex)

    // 检查下一页的内容是否已经加载
    val shouldPreload = nextPageContent.any { it.dWord == null }

    if (shouldPreload) {
        // 如果下一页未加载，执行预加载
        LogUtil.log("$position 加载第$nextPageStartIndex - ${nextPageEndIndex}")
        // The page is stored before navigating so the loading screen has the words it must fetch.
        wordViewModel.reviewParams = WordPageResult(type, nextPageContent, false)
        navToWordDetailLoading()
    } else {
        // 如果下一页已经加载，直接进入 WordDetail
        LogUtil.log("$position 下一页已经加载 无需加载")
        goWordDetail()
    }
}
