/*
 * Uploads a new profile picture and saves its address on the current user. An upload signature is
 * requested under a fresh random UUID, the file goes to COS with it, and the returned access_url
 * is sent as userIcon to updateUserInfo. Every path, thrown errors included, ends by posting a
 * Success or Error to userState.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.getApiService
import app.util.CosUpload
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.common.network.toAppException
import kotlinx.coroutines.delay
import app.result.ResultState
import java.io.File
import java.util.UUID

suspend fun AccountViewModel.userIconEditRequest(file: File) {
    try {
        val apiService = getApiService()
        val userId = UserSession.getCurrentUserId()
        val upload = apiService.getUploadSign(userId, UUID.randomUUID().toString())
        if (!upload.isSuccess()) {
            userState.postValue(ResultState.Error(AppException(upload.responseCode, upload.responseMsg)))
            return
        }
        val result = CosUpload.uploadToCos(upload.responseData, file)
        // A null upload result or an empty access_url both count as failure, reported with code
        // 2000.
        if (result?.access_url.isNullOrEmpty()) {
            userState.postValue(ResultState.Error(AppException(2000, "文件上传失败，请重试")))
            return
        }
        val userIcon = result!!.access_url.let { url ->
            if (url.startsWith("http://")) url.replace("http://", "https://") else url
        }
        val data = hashMapOf("userIcon" to userIcon)
        val updateReq = apiService.updateUserInfo(UserSession.getCurrentUserId(), data)
        delay(10000)
        if (updateReq.isSuccess()) {
            // The session user is replaced before the success is posted.
            UserSession.updateUser(updateReq.responseData)
            userState.postValue(ResultState.Success(updateReq.responseData))
        } else {
            userState.postValue(ResultState.Error(AppException(updateReq.responseCode, updateReq.responseMsg)))
        }
    } catch (t: Throwable) {
        userState.postValue(ResultState.Error(t.toAppException()))
    }
}
