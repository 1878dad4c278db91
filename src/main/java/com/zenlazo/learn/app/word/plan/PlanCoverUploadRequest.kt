/*
 * Uploads a plan cover image without changing any plan. It gets an upload signature under a random
 * UUID, sends the file to COS, and posts the resulting path string to stringResult. Failures,
 * including thrown exceptions, post an Error there instead.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.common.network.toAppException
import app.result.ResultState
import app.util.CosUpload
import kotlinx.coroutines.delay
import java.io.File
import java.util.UUID

suspend fun planCoverUploadRequest(file: File, model: RecitePlanViewModel) {
    runCatching {
        val uploadSignUrl = getApiService().getOtherUploadSign("zenlazo", "plan", UUID.randomUUID().toString(), UserSession.getCurrentUserId())
        if (uploadSignUrl.isSuccess()) {
            val cosResult = CosUpload.uploadToCos(uploadSignUrl.responseData, file)
            if (cosResult?.access_url == null || cosResult.access_url.isEmpty()) {
                model.stringResult.postValue(ResultState.Error(AppException(2000, "文件上传失败，请重试")))
            } else {
                // Keeps only the path part of the uploaded file's address
                val url = cosResult.access_url.replace("http://cos-bucket.example", "")
                // This is the same 10-second wait as in the cover-edit flow, here between a
                // successful upload and posting the path.
                delay(10000)
                model.stringResult.postValue(ResultState.Success(url))
            }
        } else {
            // When the signature request fails, the server's own code and message are passed on,
            // and no upload is attempted.
            model.stringResult.postValue(ResultState.Error(AppException(uploadSignUrl.responseCode, uploadSignUrl.responseMsg)))
        }
    }.onFailure { e ->
        model.stringResult.postValue(ResultState.Error(e.toAppException()))
    }
}
