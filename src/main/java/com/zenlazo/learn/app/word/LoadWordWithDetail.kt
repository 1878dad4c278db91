/*
 * Makes sure each word in model.reviewParams.words has its detail, looking first in the local
 * dWordDao and then on the server, and reports through model.detailResult. Local rows for the
 * missing ids are merged in with mergeWordDetails, and only ids still missing afterwards are
 * fetched, stored with insertAll and read back. Each path ends by posting Success with
 * reviewParams or an Error with code -1.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.network.AppException
import kotlinx.coroutines.delay
import app.result.ResultState
/**
 * 加载单词详情
 */
internal suspend fun loadWordWithDetail(isNeedDelay: Boolean, model: WordViewModel) {
    var wordIds = mutableListOf<String>()
    try {
        if (isNeedDelay) {
            // Optional 600 ms pause, and a cancellation here is caught below like any other error.
            delay(600)
        }
        val words = model.reviewParams.words
        words.forEach {
            // Only words whose dWord is null need a detail, so 5 words with 2 missing give 2 ids.
            if (it.dWord == null) {
                wordIds.add(it.wordId)
            }
        }
        if (wordIds.isEmpty()) {
            LogUtil.log("成功加载单词详情数据并发送通知")
            model.detailResult.postValue(ResultState.Success(model.reviewParams))
            return
        }
        val localWords = model.dWordDao.getWordsByIds(wordIds)
        if (localWords.isNotEmpty()) {
            model.mergeWordDetails(words, localWords)
        }
        // Matching counts are taken to mean every missing id was found locally.
        if (localWords.size == wordIds.size) {
            LogUtil.log("成功加载${wordIds.size}单词详情数据并发送通知")
            model.detailResult.postValue(ResultState.Success(model.reviewParams))
            return
        }
        // 本地仍然存在单词缺失
        wordIds = mutableListOf()
        words.forEach {
            if (it.dWord == null) {
                wordIds.add(it.wordId)
            }
        }
        val idsBuilder = StringBuilder()
        var i = 0
        // Joins ids with ';' and no trailing separator, so a, b and c give "a;b;c".
        while (i < wordIds.size) {
            idsBuilder.append(wordIds[i])
            if (i != wordIds.size - 1) {
                idsBuilder.append(";")
            }
            i++
        }
        val params = hashMapOf<String, String>().apply {
            put("wordIds", idsBuilder.toString())
        }
        val response = apiService.findWordsByIds(UserSession.getCurrentUserId(), params)
        if (response.isSuccess() == false) {
            LogUtil.log("错误原因： ${response.responseMsg}")
            model.detailResult.postValue(ResultState.Error(AppException(-1, "加载失败")))
            return
        } else {
            val data = response.responseData
            // A null or empty payload fails the same way as an unsuccessful response.
            if (data == null || data.isEmpty()) {
                LogUtil.log("错误原因： 下载单词详情数据为空")
                model.detailResult.postValue(ResultState.Error(AppException(-1, "加载失败")))
                return
            }
            model.dWordDao.insertAll(data)
            // Rows are read back from the database after insertAll, and if fewer come back than
            // ids were requested, the load fails.
            val downloadWords = model.dWordDao.getWordsByIds(wordIds)
            if (downloadWords.size == wordIds.size) {
                model.mergeWordDetails(words, downloadWords)
                model.detailResult.postValue(ResultState.Success(model.reviewParams))
                return
            }
            // 下载的单词详情数据还是存在缺失
            LogUtil.log("错误原因： 下载后单词详情仍然未加载完全")
            model.detailResult.postValue(ResultState.Error(AppException(-1, "加载失败")))
        }
    } catch (e: Throwable) {
        LogUtil.log("错误原因： ${e.message}")
        model.detailResult.postValue(ResultState.Error(AppException(-1, "加载失败")))
    }
}
