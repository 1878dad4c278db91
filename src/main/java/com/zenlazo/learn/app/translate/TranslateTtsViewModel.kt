/*
 * Turns a language and a text into a local mp3 path and reports each stage through ttsState.
 * getTranslateTts reuses the token in TtsTokenHolder while it has not expired. Otherwise it
 * requests a new token, saves it as JSON in encrypted preferences and in the holder, and then
 * calls downloadVoice. downloadVoice checks its input and returns a cached file if one exists; if
 * not, it starts one download job whose finished temp file goes to FileCollector.
 */
package com.zenlazo.learn.app.translate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import util.CacheDirs
import com.google.gson.Gson
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import com.pddstudio.preferences.encrypted.EncryptedPreferences
import java.io.File
import com.zenlazo.learn.app.dict.common.voice.md5
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.RxHttpJsonParam
import app.ui.state.AnimState
import com.zenlazo.learn.app.common.network.mediaUrl

class TranslateTtsViewModel : BaseViewModel(){

    /**
     * Moves through Idle, then Progress, then Success with a path or Error with a message;
     * postValue lets any thread update it.
     */
    val ttsState = MutableLiveData<AnimState>()

    /**
     * Only one download is tracked at a time, and a new call cancels one that is still running.
     */
    private var downloadJob: Job? = null
    private val ttsUrl= mediaUrl("https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/tts")
    /**
     * 获取文本发音，token 无效时先请求新的 token
     */
    fun getTranslateTts(
        language: String,
        text: String
    ){
        val curTokenItem = TtsTokenHolder.ttsToken
        // 如果本地缓存的值存在，且没有过期。
        if (curTokenItem != null && curTokenItem.expireTime > (System.currentTimeMillis() / 1000)) {
            downloadVoice(language, text, TtsTokenHolder.ttsToken!!)
        } else {
            // 获取 token 请求结果
            request({
                getApiService().getTtsToken(UserSession.getCurrentUserId())
            }, {
                val tokenJson = Gson().toJson(it)
                EncryptedPreferences.Builder(appContext())
                    .withEncryptionPassword("YOUR_PREFERENCES_PASSWORD")
                    .build()
                    .edit()
                    .putString("key_tts_json", tokenJson)
                    .apply()
                TtsTokenHolder.ttsToken = it
                downloadVoice(language, text, it)
            }, {
                LogUtil.log("真实获取token出错原因 ${it.errorMsg}")
                ttsState.postValue(AnimState.Error("发音下载出错"))
            })
        }
    }

    fun downloadVoice(language: String, text: String, ttsToken: TranslateTtsToken) {
        if (language.isEmpty() || text.isEmpty()) {
            ttsState.postValue(AnimState.Error("发音下载出错"))
            return
        }
        // Texts longer than 300 characters are rejected before any request is made; String.length
        // counts UTF-16 units, not bytes.
        if (text.length>300){
            ttsState.postValue(AnimState.Error("不能超过300字"))
            return
        }
        // The same language and text always give the same file name; for example, "en" with "hi"
        // hashes "enhi", so a repeated request finds the cached file below.
        val fileName = "${language}${text}".md5()

        // Only "en" selects the "ava" voice; every other language uses "aiqi".
        val voiceName = if ("en" == language) "ava" else "aiqi"

        val request = JSONObject().apply {
            put("appkey", ttsToken.appKey)
            put("token", ttsToken.accessToken)
            put("text", text)
            put("format", "mp3")
            put("voice", voiceName)
        }

        val voicePath = CacheDirs.getVoiceDir().absolutePath
        val toJson = request.toString()

        // Cancelling happens before the cache check, so even a cache hit stops an earlier download
        // that is still in flight.
        if ((downloadJob != null) && (downloadJob?.isActive == true)) {
            downloadJob?.cancel()
        }

        val file = File(voicePath, fileName)
        if (file.exists() && file.isFile && file.canRead()) {
            ttsState.postValue(AnimState.Success(file.absolutePath))
            return
        }

        downloadJob = viewModelScope.launch {
            ttsState.postValue(AnimState.Idle)
            // 创建请求
            val postful = JsonParam(ttsUrl.format(), Method.POST)
            val httpRequest = RxHttpJsonParam(postful)

            httpRequest.addAll(toJson)

            // Writing to a .temp name keeps a partial file from passing the cache check above;
            // FileCollector renames it only when the flow emits its path.
            val tempFilePath = "$voicePath/$fileName.temp"
            // 执行协程下载
            httpRequest.toDownloadFlow(tempFilePath) { progress ->
                ttsState.postValue(
                    AnimState.Progress(
                        progress.currentSize,
                        progress.totalSize,
                        progress.progress
                    )
                )
            }.catch { cause ->
                    LogUtil.log("真实下载出错原因 ${cause.message}")
                    ttsState.postValue(AnimState.Error("发音下载出错"))
                }.collect(FileCollector(this@TranslateTtsViewModel))
        }
    }
}
