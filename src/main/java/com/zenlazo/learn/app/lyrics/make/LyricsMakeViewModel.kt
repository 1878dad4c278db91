/*
 * Holds the state behind the lyrics-making screen and exposes three LiveData streams of
 * ResultState. Loading a record and generating a new one both publish to lyricsDetail. Saving
 * publishes to updateResult, and audio uploads publish to uploadedUrl. lyricsId must be set before
 * getLyricsDetail, and currentLyrics before updateUserLyrics.
 */
package com.zenlazo.learn.app.lyrics.make

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.common.network.toAppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.ResultState
import rxhttp.wrapper.utils.GsonUtil
import app.util.CosUpload
import java.io.File
import java.util.UUID

class LyricsMakeViewModel : BaseViewModel() {
    val lyricsDetail = MutableLiveData<ResultState<Lyrics>>()
    val uploadedUrl = MutableLiveData<ResultState<String>>()
    val updateResult = MutableLiveData<ResultState<Lyrics>>()

    /**
     * An empty id is sent as-is if getLyricsDetail runs before it is assigned.
     */
    var lyricsId = ""
    var currentLyrics: Lyrics? = null


    fun getLyricsDetail() {
        request(
            { apiService.getVipLyricsUser("$lyricsId", UserSession.getCurrentUserId()) },
            lyricsDetail
        )
    }

    /**
     * The generated record arrives through lyricsDetail, like a loaded one, so the screen shows it
     * for editing.
     */
    fun lyricsMake(obj: HashMap<String, String>) {
        request(
            { apiService.getLyricsToken(UserSession.getCurrentUserId(), obj) },
            lyricsDetail
        )
    }

    fun updateUserLyrics() {
        // Does nothing and publishes nothing when currentLyrics is null.
        currentLyrics?.let {
            val map = HashMap<String, String>()

            // The whole record is serialized to JSON and sent as the single "lyrics" form field.
            map["lyrics"] = GsonUtil.buildGson().toJson(it)
            request(
                { apiService.updateLyricsUser(UserSession.getCurrentUserId(), map) },
                updateResult,
                loadingMessage = "正在更新歌词，请稍后……"
            )
        }
    }

    fun uploadLyricsFile(file: File) {
        // Runs on the IO dispatcher, so results are delivered with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A random UUID with an .mp3 extension gives each upload its own object name.
                val response = apiService.getOtherUploadSign("zenlazo", "music2", UUID.randomUUID().toString()+".mp3", UserSession.getCurrentUserId())

                if (response.isSuccess()) {
                    val cosResponse = CosUpload.uploadToCos(response.responseData, file) // 使用外部写好的上传函数

                    // A null COS response or an empty access_url are both reported as error 2000.
                    if (cosResponse?.access_url?.isNotEmpty() == true) {
                        uploadedUrl.postValue(ResultState.Success(cosResponse.access_url))

                    } else {
                        uploadedUrl.postValue(ResultState.Error(AppException(2000,"文件上传失败，请重试")))

                    }
                }else {
                    // The server's own code and message are passed through when signing fails.
                    uploadedUrl.postValue( ResultState.Error(AppException(response.responseCode, response.responseMsg)))
                }

            } catch (e: Throwable) {
                // Any exception, whether from signing or uploading, is converted and published as
                // an error, so observers always get a result.
                uploadedUrl.postValue(ResultState.Error(e.toAppException()))
            }
        }
    }

}
