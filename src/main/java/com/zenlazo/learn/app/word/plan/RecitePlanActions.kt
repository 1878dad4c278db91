/*
 * Actions for the plan list and the word view model, each running one server request through
 * request with a loading dialog and posting the outcome to a result LiveData. Deleting and
 * switching call the plan endpoints and then change local plan state. Syncing uploads the plan's
 * words from wordDao and marks them synced. Resetting downloads the words and replaces the local
 * copy, and reciteAll uploads only the unsynced words. Work in onSuccessBack finishes before
 * Success is posted, so observers already see the local changes; if that work throws, the posted
 * result is Error instead.
 */
package com.zenlazo.learn.app.word.plan

import com.google.gson.Gson
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.downloadRecitePlan
import com.zenlazo.learn.app.word.uploadRecitePlan
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.app.word.utils.parseWordList
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.network.AppException

/** Deletes the plan on the server, then its local words; the list drops the row on success. */
fun RecitePlanViewModel.deleteRecitePlan(recitePlanId: String) {
    // The local words are removed only after the server confirms; a failed request leaves them in
    // place.
    request(
        { deleteRecitePlanRequest(hashMapOf("recitePlanId" to recitePlanId)) },
        planExitResult,
        onSuccessBack = { deleteRecitePlanWords(recitePlanId) },
        isShowDialog = true,
        loadingMessage = "正在删除计划，请稍后……"
    )
}

/** Makes the plan the one being learned, stores it and brings in its words; the list closes on success. */
fun RecitePlanViewModel.switchRecitePlan(recitePlanId: String) {
    request(
        { switchRecitePlanRequest(hashMapOf("recitePlanId" to recitePlanId)) },
        planRemoveResult,
        onSuccessBack = {
            switchRecitePlanSave(it)
            RecitePlanSyncHelper.sync()
        },
        isShowDialog = true,
        loadingMessage = "正在切换计划，请稍后……"
    )
}

/** Uploads the plan's local study records; they count as synced once the server has them. */
fun WordViewModel.syncPlan(recitePlanId: String) {
    request(
        {
            // Every word of the plan is sent, synced or not, serialized by Gson into the data
            // field.
            val words = wordDao.getByPlanId(recitePlanId)
            uploadRecitePlan(hashMapOf("recitePlanId" to recitePlanId, "data" to Gson().toJson(words)))
        },
        uploadResult,
        onSuccessBack = {
            val words = wordDao.getByPlanId(recitePlanId)
            words.forEach { it.sync = true }
            wordDao.updateAll(words)
        },
        isShowDialog = true,
        loadingMessage = "正在上传学习记录，请稍后……"
    )
}

/** Replaces the plan's local study records with the ones stored on the server. */
fun WordViewModel.resetPlan(recitePlanId: String) {
    request(
        { downloadRecitePlan(hashMapOf("recitePlanId" to recitePlanId)) },
        downloadResult,
        onSuccessBack = {
            val words = parseWordList(recitePlanId, it.data)
            if (words.isEmpty()) throw Throwable("没有可下载的学习记录")
            wordDao.deleteList(wordDao.getByPlanId(recitePlanId))
            wordDao.insertAll(words)
            RecitePlanStore.saveRecitePlan(it)
        },
        isShowDialog = true,
        loadingMessage = "正在下载学习记录，请稍后……"
    )
}

/**
 * Before all new words of a plan are marked learned, its unsynced study records go up to the
 * server; with none to send the result is error -1, which the plan edit page takes as go-ahead.
 */
fun WordViewModel.reciteAll(recitePlanId: String) {
    request(
        {
            // Only unsynced words are sent. The throw happens inside the executor, so request
            // posts Error, and toAppException keeps the code -1 because it passes an AppException
            // through unchanged. No words are marked synced here.
            val words = wordDao.getByPlanId(recitePlanId).filter { !it.sync }
            if (words.isEmpty()) throw AppException(-1, "没有需要上传的学习记录")
            uploadRecitePlan(hashMapOf("recitePlanId" to recitePlanId, "data" to Gson().toJson(words)))
        },
        reciteAllResult,
        isShowDialog = true,
        loadingMessage = "正在上传学习记录，请稍后……"
    )
}
