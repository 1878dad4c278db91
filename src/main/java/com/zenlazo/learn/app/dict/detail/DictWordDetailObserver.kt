/*
 * Connects a word detail page's view models to its UI callbacks by registering LiveData observers
 * on a LifecycleOwner. Note and collect results pass through the shared appViewModel LiveData, so
 * other observers of that shared state receive the same updates. For voice, a sound lookup result
 * from wordSoundState is handed to VoicePlaybackHelper. Then string results from voiceState and
 * downloadState are given to the player. Every call adds new observers, so each owner should
 * register only once.
 */
package com.zenlazo.learn.app.dict.detail

import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.common.ext.handleState
import com.zenlazo.learn.common.ext.util.LogUtil
import settings.SegmentSettings

/**
 * Holds no state of its own; observers live only as long as the given owner's lifecycle.
 */
object DictWordDetailObserver {

    /**
     * Registers the note, settings, collect and voice observers, including observeVoiceSound, so
     * callers should not also call observeVoiceDownload with the same model and owner.
     */
    fun observeAll(
        owner: LifecycleOwner,
        mViewModel: DictWordDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        noteAction: (NoteResult) -> Unit,
        settingAction: (SegmentSettings) -> Unit,
        collectAction: (CollectUiState2) -> Unit,
        wordVoiceAction: (String) -> Unit,
        collectBookAction: (CollectUiState2) -> Unit,
    ) {

        // noteResult and noteDeletes both feed noteAction; only results with success set are
        // forwarded.
        appViewModel.noteResult.observe(owner, Observer {
            if (it.success) noteAction(it)
        })

        appViewModel.noteDeletes.observe(owner, Observer {
            if (it.success) noteAction(it)
        })

        // A successful note delete is forwarded to the shared noteDeletes with an empty note, so every
        // observer of appViewModel.noteDeletes is notified, including this page's noteAction.
        mViewModel.wordNoteState.observe(owner, Observer {
            if (it.success) appViewModel.noteDeletes.value = NoteResult(it.id, "")
            else showToast(it.errorMsg)
        })

        appViewModel.segmentSettings.observe(owner, Observer {
            settingAction(it)
        })

        mViewModel.collectState.observe(owner, Observer {
            // The result is copied into the shared collectUiState before branching, so
            // collectAction below runs for failures as well as successes.
            appViewModel.collectUiState.value = it
            if (it.isSuccess) {
                // A collect value of zero or less counts as uncollected and only shows a toast.
                // For example, collect = 1 also calls collectBookAction, while collect = 0 does
                // not.
                if (it.collect <= 0) showToast("取消收藏成功")
                else collectBookAction(it)
            } else showToast(it.errorMsg)
        })

        appViewModel.collectUiState.observe(owner, Observer {
            LogUtil.log("详情页收到收藏通知")
            collectAction(it)
        })

        observeVoiceSound(owner, voiceDownloadViewModel, player)

        // A word voice result plays and notifies wordVoiceAction; the downloadState observer below
        // only plays.
        voiceDownloadViewModel.voiceState.observe(owner, Observer {
            handleState(it, {
                LogUtil.log("播放发音 $it")
                player.play(it)
                wordVoiceAction(it)
            }, {
                showToast(it)
            })
        })

        voiceDownloadViewModel.downloadState.observe(owner, Observer {
            handleState(it, {
                LogUtil.log("播放例句发音 $it")
                player.play(it)
            }, {
                showToast(it)
            })
        })

    }

    fun bindDetailView(
        detailView: DictWordDetailView,
        owner: LifecycleOwner,
        mViewModel: DictWordDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        wordVoiceAction: (String) -> Unit,
        collectBookAction: (CollectUiState2) -> Unit,
    ) {
        // The lambdas are positional, in the order noteAction, settingAction, collectAction and
        // wordVoiceAction, each forwarding to a render call on detailView.
        observeAll(
            owner, mViewModel, voiceDownloadViewModel, player,
            {
                detailView.renderNote(it.id, it.note)
            },
            {
                // A settings change re-renders the current word; nothing happens while
                // detailView.word is null.
                detailView.word?.let { word ->
                    detailView.renderView(word, false)
                }
            },
            {
                detailView.renderCollect(it.collect, it.id, it.collectDef)
            },
            {
                with(detailView.binding.imageVoice) {
                    // A fresh drawable is loaded on every play, so the animation starts from its
                    // first frame. It is one-shot, so it stops after a single pass.
                    val drawable = context.getDrawable(R.drawable.anim_word_voice) as AnimationDrawable
                    setImageDrawable(drawable)
                    drawable.isOneShot = true
                    drawable.start()
                }
                wordVoiceAction(it)
            },
            collectBookAction
        )
    }

    fun observeVoiceDownload(owner: LifecycleOwner, model: VoiceDownloadViewModel, player: VoicePlayer) {
        // A no-op callback, so this is observeAll's word voice handling without downloadState,
        // notes or collect observers.
        val wordVoiceAction: (String) -> Unit = {}
        observeVoiceSound(owner, model, player)
        model.voiceState.observe(owner, Observer {
            handleState(it, {
                LogUtil.log("播放发音 $it")
                player.play(it)
                wordVoiceAction(it)
            }, {
                showToast(it)
            })
        })
    }

    fun observeAllWithDefaults(
        owner: LifecycleOwner,
        model: DictWordDetailViewModel,
        model1: VoiceDownloadViewModel,
        player: VoicePlayer,
        noteAction: (NoteResult) -> Unit,
        collectAction: (CollectUiState2) -> Unit,
        collectBookAction: (CollectUiState2) -> Unit,
    ) {
        // Settings changes and word voice events are ignored here.
        return observeAll(owner, model, model1, player, noteAction, {}, collectAction, {}, collectBookAction)
    }

    fun bindDetailViewDefault(view: DictWordDetailView, owner: LifecycleOwner, model: DictWordDetailViewModel, model1: VoiceDownloadViewModel, player: VoicePlayer, collectBookAction: (CollectUiState2) -> Unit) {
        // Passes a no-op wordVoiceAction, so only the voice icon animation runs when a word voice
        // plays.
        return bindDetailView(view, owner, model, model1, player, {}, collectBookAction)
    }

    fun observeVoiceSound(owner: LifecycleOwner, voiceDownloadViewModel: VoiceDownloadViewModel, player: VoicePlayer) {
        // A failed lookup shows errorMsg. A successful one with no data shows a toast instead.
        voiceDownloadViewModel.wordSoundState.observe(owner, Observer {
            if (it.isSuccess) {
                val sound = it.data
                if (sound == null) showToast("暂无发音")
                else {
                    // Only a type equal to "word" goes to playWord; any other type, including
                    // null, goes to playExample.
                    if ("word" == sound.type) VoicePlaybackHelper.playWord(
                        player = player,
                        voiceId = sound.objectId,
                        flags = sound.sound,
                        voiceDownloadViewModel = voiceDownloadViewModel,
                        word = it.dWord
                    )
                    else VoicePlaybackHelper.playExample(
                        player = player,
                        voiceId = sound.objectId,
                        flags = sound.sound,
                        voiceDownloadViewModel = voiceDownloadViewModel,
                        word = it.dWord
                    )
                }
            } else {
                showToast(it.errorMsg)
            }
        })
    }

}
