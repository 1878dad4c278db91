package com.zenlazo.learn.app.common.network

import com.google.gson.annotations.SerializedName

/** The API's answer: code 0 is success, otherwise msg says why; data is the payload. */
data class ApiResponse<T>(
    @SerializedName("code") val responseCode: Int,
    @SerializedName("msg") val responseMsg: String?,
    @SerializedName("data") val responseData: T
) {
    fun isSuccess() = responseCode == 0
}
