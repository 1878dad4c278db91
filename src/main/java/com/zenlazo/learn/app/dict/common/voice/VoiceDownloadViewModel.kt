/*
 * Downloads pronunciation audio files and stores fetched word or example sounds, reporting each
 * stage to observers through LiveData. A download first reuses an existing readable file,
 * otherwise streams to a ".temp" file and renames it once the flow delivers the path, posting
 * Idle, Progress, Success or Error states along the way. For sound lookups, dictWordSound only
 * fetches; the caller then reports to onDictWordSoundSuccess or onDictWordSoundError. The success
 * path writes the sound into the in-memory word and its database row in a coroutine, and publishes
 * it to this model and to the app-wide model.
 */
package com.zenlazo.learn.app.dict.common.voice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSound
import com.zenlazo.learn.app.dict.common.DWordSoundState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.logVerboseSecond
import com.zenlazo.learn.common.network.AppException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.zenlazo.learn.app.common.network.ApiResponse
import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.RxHttpNoBodyParam
import app.ui.state.AnimState
import java.io.File

class VoiceDownloadViewModel : BaseViewModel() {

    val voiceState = MutableLiveData<AnimState>()
    val downloadState = MutableLiveData<AnimState>()
    /**
     * Holds only the most recent download, so each new call to downloadDictVoice can cancel the
     * one before it.
     */
    private var downloadJob: Job? = null
    val wordSoundState = MutableLiveData<DWordSoundState>()

    fun downloadDictVoice(
        path: String?,
        fileName: String,
        url: String,
        liveData: MutableLiveData<AnimState>
    ) {
        // 停止上一次下载
        downloadJob?.cancel()

        // 检查文件是否已存在
        val downloadedFile = File(path, fileName)
        // The cancel above runs before this check, so a cached hit still stops a previous
        // download. For example, path "/files/voice" and fileName "a.mp3" post
        // Success("/files/voice/a.mp3") with no network request when that file is readable.
        if (downloadedFile.exists() && downloadedFile.isFile && downloadedFile.canRead()) {
            liveData.postValue(AnimState.Success(downloadedFile.absolutePath))
            return
        }

        downloadJob = viewModelScope.launch {
            liveData.postValue(AnimState.Idle)
            val fileRealUrl = String.format(url, arrayOf<Any>())
            val request = RxHttpNoBodyParam(NoBodyParam(fileRealUrl, Method.GET))
            // 先下载到临时文件，完成后再重命名
            val target = "$path/$fileName.temp"
            // The callback posts a Progress state for each update, with current size, total size
            // and percentage. The flow emits the finished file path, which the collect block below
            // receives.
            request.toDownloadFlow(target) { progress ->
                liveData.postValue(AnimState.Progress(progress.currentSize, progress.totalSize, progress.progress))
            }
                .catch { th ->
                    "真实下载出错原因 ${th.message}".logVerboseSecond()
                    // The detailed cause is only logged; observers get one fixed message for every
                    // failure.
                    liveData.postValue(AnimState.Error("发音下载出错"))
                }
                .collect { downloadedPath ->
                    val downloadedFile = File(downloadedPath)
                    // Removes every ".temp" in the path, so "/files/voice/a.mp3.temp" becomes
                    // "/files/voice/a.mp3".
                    val renamedPath = downloadedPath.replace(".temp", "")
                    if (downloadedFile.exists() && downloadedFile.isFile && downloadedFile.canRead()) {
                        "文件存在".logVerboseSecond()
                        // renameTo reports failure by returning false rather than throwing, so the
                        // false case is turned into an Error state here.
                        val renameSuccess = downloadedFile.renameTo(File(renamedPath))
                        if (renameSuccess) {
                            liveData.postValue(AnimState.Success(renamedPath))
                        } else {
                            "重命名失败".logVerboseSecond()
                            liveData.postValue(AnimState.Error("发音下载出错"))
                        }
                    } else {
                        "文件不存在".logVerboseSecond()
                        liveData.postValue(AnimState.Error("发音下载出错"))
                    }
                }
        }
    }

    fun startDownload(
        filePath: String?,
        fileName: String,
        url: String,
    ) {
        // Sends all states to downloadState, so observers of that field see the downloads started
        // here.
        downloadDictVoice(
            path = filePath,
            fileName = fileName,
            url = url,
            liveData = downloadState
        )
    }

    suspend fun dictWordSound(
        speaker: String,
        type: String,
        rate: String,
        id: String
    ): ApiResponse<DWordSound>{
        // Returns the raw response without updating any state; callers must pass the outcome to
        // onDictWordSoundSuccess or onDictWordSoundError.
        return apiService.getWordVoice(
            speaker,
            type,
            rate,
            id,
        )
    }

    fun onDictWordSoundSuccess(
        sound: DWordSound,
        dWord: DWord?
    ){
        // The answer is stored in the word first (saveWordSound sets it in memory before it
        // suspends), so the word plays it rather than asking again.
        viewModelScope.launch { saveWordSound(sound, sound.type ?: "word", sound.objectId, dWord) }
        // Uses value, not postValue, so this must run on the main thread. The state is published
        // at once, without waiting for the database write launched above.
        wordSoundState.value = DWordSoundState(
            isSuccess = true,
            data = sound,
            dWord = dWord,
        )

        // Also shares the sound through the app-wide model, so observers outside this screen get
        // it too.
        appViewModel.wordSound.value = sound
    }

    fun onDictWordSoundError(e: AppException, dWord: DWord?){
        // Keeps dWord in the failed state so observers can tell which word the error belongs to.
        wordSoundState.value = DWordSoundState(
            isSuccess = false,
            data = null,
            dWord = dWord,
            errorMsg = e.errorMsg,
        )
    }

    // 根据type把发音保存到单词本身或对应的例句
    suspend fun saveWordSound(
        sound: DWordSound?,
        type: String,
        id: String,
        dWord: DWord?
    ): Boolean{
        // Missing sound or word counts as nothing to save, and true is still returned.
        if(sound == null) return true
        dWord ?: return true
        val dictDao = AppDatabase.getInstance().dWordDao()
        // Only the type "word" updates the word itself; any other value treats id as an example's
        // objectId.
        when(type){
            "word" -> {
                dWord.sound = sound.sound
                dWord.soundZh = sound.soundZh
                // The stored row is loaded and updated separately from the in-memory object; if no
                // row exists, only the in-memory word changes.
                dictDao.getWordById(dWord.objectId)?.let {
                    it.sound = sound.sound
                    it.soundZh = sound.soundZh
                    dictDao.updateWord(it)
                }
            }
            else -> {
                setupExampleVoice(dWord, id, sound)

                // updateWord runs even when no example matches id, writing the row back unchanged.
                dictDao.getWordById(dWord.objectId)?.let {
                    setupExampleVoice(it, id, sound)
                    dictDao.updateWord(it)
                }
            }
        }
        return true
    }

    // 找到第一个objectId匹配的例句并写入发音
    private fun setupExampleVoice(word: DWord, objectId: String, sound: DWordSound) {
        // The labelled break leaves both loops at the first matching example, so later examples
        // sharing that objectId keep their old sound.
        loop@ for (inter in word.inters) {
            for (example in inter.examples) {
                if (example.objectId == objectId) {
                    example.sound = sound.sound
                    example.soundZh = sound.soundZh
                    break@loop
                }
            }
        }
    }

}
