/*
 * Changes a recite plan's cover in three network steps: get an upload signature keyed by a fresh
 * random UUID, upload the file to COS with it, then update the plan's cover with the uploaded
 * path. Every outcome, including exceptions caught by runCatching, ends as one ResultState posted
 * to the view model's coverEditResult, so callers watch that field rather than a return value.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.common.network.toAppException
import app.result.ResultState
import app.util.CosUpload
import kotlinx.coroutines.delay
import java.io.File
import java.util.UUID

suspend fun planCoverEditRequest(file: File, model: RecitePlanViewModel, entity: RecitePlan) {
    runCatching {
        val uploadSignUrl = getApiService().getOtherUploadSign("zenlazo", "plan", UUID.randomUUID().toString(), UserSession.getCurrentUserId())
        if (uploadSignUrl.isSuccess()) {
            val cosResult = CosUpload.uploadToCos(uploadSignUrl.responseData, file)
            // A null upload result and an empty access_url both count as a failed upload and are
            // reported with code 2000.
            if (cosResult?.access_url == null || cosResult.access_url.isEmpty()) {
                model.coverEditResult.postValue(ResultState.Error(AppException(2000, "文件上传失败，请重试")))
            } else {
                // Keeps only the path part of the uploaded file's address
                val url =
                    cosResult.access_url.replace("http://cos-bucket.example", "")
                val requestMap = HashMap<String, String>()
                requestMap["recitePlanId"] = entity.objectId
                requestMap["cover"] = url
                val result = getApiService().updateRecitePlan(UserSession.getCurrentUserId(), requestMap)
                // Waits 10 seconds after the update call returns, before its result is checked or
                // posted.
                delay(10000)
                if (result.isSuccess()) {
                    // The updated plan is stored locally before Success is posted, so anything
                    // reading RecitePlanStore after the post sees the new cover.
                    RecitePlanStore.saveRecitePlan(result.responseData)
                    model.coverEditResult.postValue(ResultState.Success(result.responseData))
                } else {
                    model.coverEditResult.postValue(ResultState.Error(AppException(result.responseCode, result.responseMsg)))
                }
            }
        } else {
            model.coverEditResult.postValue(ResultState.Error(AppException(uploadSignUrl.responseCode, uploadSignUrl.responseMsg)))
        }
    }.onFailure { e ->
        model.coverEditResult.postValue(ResultState.Error(e.toAppException()))
    }
}
