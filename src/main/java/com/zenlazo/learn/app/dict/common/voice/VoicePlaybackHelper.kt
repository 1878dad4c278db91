/*
 * Starts pronunciation for a word or an example sentence: each play method stops current playback,
 * then calls resolveVoice. resolveVoice reads the speaker and rate from shared preferences and
 * tests the speaker's bit in flags. When the bit is set, it builds a local cache directory and a
 * media URL for the view model to download. Otherwise it asks the view model to fetch the sound
 * from the API.
 */
package com.zenlazo.learn.app.dict.common.voice

import android.text.TextUtils
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.dict.common.DWord
import app.player.service.AppHolder
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.sp
import util.CacheDirs
import java.io.File
import com.zenlazo.learn.app.common.network.mediaUrl

/**
 * 单词或例句发音：已有音频则下载到本地目录，否则请求接口获取
 */
object VoicePlaybackHelper {

    fun playExample(player: VoicePlayer, voiceId: String, flags: Int, voiceDownloadViewModel: VoiceDownloadViewModel, word: DWord?) {
        AppHolder.getPlayback()?.stop()
        resolveVoice("example", voiceId, flags, voiceDownloadViewModel, word)
    }

    fun playWordWithPlayer2(player: VoicePlayer2, voiceId: String, flags: Int, voiceDownloadViewModel: VoiceDownloadViewModel, word: DWord?) {
        AppHolder.playerControl!!.stop()
        resolveVoice("word", voiceId, flags, voiceDownloadViewModel, word)
    }

    fun playWord(player: VoicePlayer, voiceId: String, flags: Int, voiceDownloadViewModel: VoiceDownloadViewModel, word: DWord?) {
        AppHolder.getPlayback()?.stop()
        resolveVoice("word", voiceId, flags, voiceDownloadViewModel, word)
    }

    /**
     * 根据发音类型决策下载逻辑，统一 toast/下载。
     */
    fun resolveVoice(type: String, id: String?, flags: Int, model: VoiceDownloadViewModel, word: DWord?) {
        // A null or empty id stops here with a toast, before any directory is created or any
        // request is made.
        if (TextUtils.isEmpty(type) || id.isNullOrEmpty()) {
            showToast("暂无发音")
            return
        }
        if (type != "word" && type != "example") {
            showToast("暂无发音")
            return
        }
        val speaker = sp("shared_file_config_all").getString("key_voice_speaker_name", "Guy")!!
        val voiceRate = sp("shared_file_config_all").getString("key_voice_rate", "medium")!!
        val mask = when(speaker) {
            "Sonia" -> 0x4
            "Guy" -> 0x2
            "Ryan" -> 0x8
            else -> 0x1
        }
        // Parsed as (flags and mask) == mask: for speaker Sonia, mask 0x4 and flags 0x6 give 0x4,
        // so the file is downloaded; flags 0x3 give 0 and fall through to the API request.
        if (flags and mask == mask) {
            val root = CacheDirs.getRootDir()
            // The normal target is voice/dict/<speaker>/<type>/<rate>, e.g.
            // voice/dict/Guy/word/medium; since each fallback restarts at voiceDir, a failed Guy
            // folder gives voice/word/medium.
            val voiceDir = File(root, "voice").takeIf { it.exists() || it.mkdir() } ?: root
            // 子目录创建失败时回退到 voice 目录
            val dir = (File(voiceDir, "dict").takeIf { d -> d.exists() || d.mkdir() } ?: voiceDir)
                .let { if (!TextUtils.isEmpty(speaker)) File(it, speaker).takeIf { d -> d.exists() || d.mkdir() } ?: voiceDir else it }
                .let { if (!TextUtils.isEmpty(type)) File(it, type).takeIf { d -> d.exists() || d.mkdir() } ?: voiceDir else it }
                .let { if (!TextUtils.isEmpty(voiceRate)) File(it, voiceRate).takeIf { d -> d.exists() || d.mkdir() } ?: voiceDir else it }
            val url = mediaUrl("https://media.example/english/dic/voice/$speaker/$type/$voiceRate/$id.mp3")
            // Only word downloads also pass the model's voiceState.
            if (type == "word") {
                model.downloadDictVoice(dir.absolutePath, id, url, model.voiceState)
            } else {
                model.startDownload(dir.absolutePath, id, url)
            }
        } else {
            model.request({ model.dictWordSound(speaker, type, voiceRate, id) }, { model.onDictWordSoundSuccess(it, word) }, { model.onDictWordSoundError(it, word) })
        }
    }
}
