/*
 * Holds the lyrics detail screen state: the source mode, the lyrics id, and display settings read
 * from shared preferences when the model is created. Detail and translation requests both post to
 * lyricsLiveData, so an observer gets either result from the same stream. Adding lyrics to the
 * user posts to userAddResult instead. Each request reads lyricsId and the current user id inside
 * its request block, so lyricsId must be set first.
 */
package com.zenlazo.learn.app.lyrics.detail

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.sp
import state.LyricsSettingState
import app.result.ResultState
class LyricsDetailViewModel : BaseViewModel() {

    var mode = 0 // 详情来源,0 与其他值请求不同的接口
    var lyrics: Lyrics? = null
    var lyricsId = ""

    // 设置项
    val settings: LyricsSettingState

    init {
        // If nothing is stored, each show flag defaults to true and the mark type defaults to 0.
        val showSource = sp("shared_file_config_all").getBoolean("key_lyrics_show_source", true)
        val showTranslate = sp("shared_file_config_all").getBoolean("key_lyrics_show_translate", true)
        val showKanji = sp("shared_file_config_all").getBoolean("key_lyrics_show_kanji", true)
        val kanjiMarkType = sp("shared_file_config_all").getInt("key_lyrics_kanji_mark_type", 0)
        val showSegment = sp("shared_file_config_all").getBoolean("key_lyrics_show_segment", true)
        this.settings = LyricsSettingState(kanjiMarkType, showSource, showTranslate, showKanji, showSegment)
    }

    val lyricsLiveData = MutableLiveData<ResultState<Lyrics>>()
    val userAddResult = MutableLiveData<ResultState<Any>>()

    /** 字幕详情 */
    fun getLyricsDetail() {
        // Mode 0 fetches through getVipLyrics and any other mode through getVipLyricsUser, with
        // the same id and user.
        if (mode == 0) {
            request({
                getApiService().getVipLyrics(lyricsId, UserSession.getCurrentUserId())
            }, lyricsLiveData)
        } else {
            request({
                getApiService().getVipLyricsUser(lyricsId, UserSession.getCurrentUserId())
            }, lyricsLiveData)
        }
    }

    /** 字幕翻译 */
    fun lyricsTranslate() {
        request({
            getApiService().getLyricsTranslation(lyricsId, UserSession.getCurrentUserId())
        }, lyricsLiveData)
    }

    /** 添加字幕到用户 */
    fun addLyricsToUser() {
        request({
            getApiService().addLyricsUser(lyricsId, UserSession.getCurrentUserId())
        }, userAddResult)
    }

}
