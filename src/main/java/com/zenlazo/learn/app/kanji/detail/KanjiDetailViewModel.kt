/*
 * Each action builds a small string map of params and sends it with the current user id through
 * getApiService() inside request. The outcome goes to one of this model's LiveData fields, or, for
 * saved notes, to the app-wide appViewModel. Collect calls also write the server's collectCount
 * onto the Kanji passed in, so the object the screen holds stays in step. kanjiSearch and
 * kanjiBook must be set before their load calls. The stroke-animation download is a separate
 * coroutine kept in animJob, so a new request cancels the one before it.
 */
package com.zenlazo.learn.app.kanji.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.ResultState
import app.ui.state.AnimState
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONArray
import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.RxHttpNoBodyParam
import java.io.File

/**
 * State of the kanji detail, study, collect-sheet, note and report screens; every call sends
 * UserSession.getCurrentUserId() with a small string map of params.
 */
class KanjiDetailViewModel : BaseViewModel() {

    /**
     * Must be set before getKanjiDetail; its kanji text is the lookup key.
     */
    var kanjiSearch: KanjiSearch? = null

    /** The studied book; its current index picks the kanji that getKanjiDetailByBookId loads. */
    var kanjiBook: KanjiBook? = null

    /**
     * Both load paths deliver here, so the screen reads one result however the kanji was chosen.
     */
    val kanjiDetail = MutableLiveData<ResultState<Kanji>>()

    /**
     * Only note deletion reports here; saving goes through appViewModel.noteResult.
     */
    val noteState = MutableLiveData<NoteResult>()

    val reportState = MutableLiveData<ResultState<Any>>()

    val collectState = MutableLiveData<CollectUiState2>()

    /**
     * Results of editing the collect sheet, kept apart from the default-book results on
     * collectState.
     */
    val collectToUserbookState = MutableLiveData<CollectUiState2>()

    val userBooks = MutableLiveData<ResultState<ArrayList<KanjiUserBook>>>()

    val animState = MutableLiveData<AnimState>()

    /**
     * Holds the running download so the next downloadKanjiAnim call can cancel it.
     */
    private var animJob: Job? = null

    /**
     * Loads the kanji of kanjiSearch; members read it through the vip route, others through the
     * free one. With no search set no request is made.
     */
    fun getKanjiDetail(fromType: Int) {
        val search = kanjiSearch ?: return
        val userId = UserSession.getCurrentUserId()
        request({
            if (UserSession.isMember()) getApiService().findVipKanjiByKanji(userId, search.kanji)
            else getApiService().findFreeKanjiByKanji(userId, search.kanji)
        }, kanjiDetail)
    }

    /** Loads the kanji at the book's current index. */
    fun getKanjiDetailByBookId() {
        val book = kanjiBook ?: return
        // index goes as a string because params is a string map; for example, current 12 is sent
        // as "12".
        val params = hashMapOf("kanjiBookId" to book.objectId, "index" to book.current.toString())
        request({ getApiService().findKanjiBookCollectState(UserSession.getCurrentUserId(), params) }, kanjiDetail)
    }

    /**
     * Success goes to the shared appViewModel, so the note dialog closes and every open detail
     * view shows the new note.
     */
    fun updateKanjiNote(kanjiId: String, note: String) {
        val params = hashMapOf("kanjiId" to kanjiId, "note" to note)
        request({ getApiService().addKanjiNote(UserSession.getCurrentUserId(), params) }, {
            appViewModel.noteResult.value = NoteResult(kanjiId, note)
        }, {
            // A failure goes to the same channel with success false and the error message, so one
            // observer handles both outcomes.
            appViewModel.noteResult.value = NoteResult(kanjiId, note, it.errorMsg, false)
        })
    }

    fun deleteKanjiNote(kanjiId: String) {
        // The same key as the note list's delete.
        val params = hashMapOf("id" to kanjiId)
        request({ getApiService().deleteKanjiNote(UserSession.getCurrentUserId(), params) }, {
            // An empty note in the result tells observers the note is gone.
            noteState.value = NoteResult(kanjiId, "")
        }, {
            noteState.value = NoteResult(kanjiId, "", it.errorMsg, false)
        })
    }

    /** The confirm action of the delete-note dialog. */
    fun noteDeleteCallback(kanji: Kanji): () -> Unit = NoteDeleteAction(this, kanji)

    fun kanjiErrorReport(kanjiId: String, desc: String) {
        val params = hashMapOf("kanjiId" to kanjiId, "desc" to desc)
        request({ getApiService().addKanjiErrorReport(UserSession.getCurrentUserId(), params) }, reportState)
    }

    /** Collects the kanji into the default book. */
    fun kanjiCollect(kanji: Kanji) {
        val params = hashMapOf("kanjiId" to kanji.objectId)
        request({ getApiService().addKanjiCollectDefaultState(UserSession.getCurrentUserId(), params) }, {
            // The server's count is copied onto the passed kanji before posting, so a later delete
            // or collect starts from it.
            kanji.collectCount = it.collectCount
            // saveBookArray holds "default" for an add, while the delete path below fills
            // deleteBookArray, so observers can tell the two apart.
            collectState.value = CollectUiState2(true, it.collectCount, it.collectDef, it.objectId,
                saveBookArray = JSONArray().put("default"))
        }, {
            // On failure the state repeats the kanji's unchanged values together with the error
            // message.
            collectState.value = CollectUiState2(false, kanji.collectCount, kanji.collectDef, kanji.objectId,
                errorMsg = it.errorMsg)
        })
    }

    /** Removes the kanji from the default book. */
    fun deleteKanjiCollect(kanji: Kanji) {
        val params = hashMapOf("kanjiId" to kanji.objectId)
        request({ getApiService().deleteKanjiCollectDefaultState(UserSession.getCurrentUserId(), params) }, {
            kanji.collectCount = it.collectCount
            collectState.value = CollectUiState2(true, it.collectCount, it.collectDef, it.objectId,
                deleteBookArray = JSONArray().put("default"))
        }, {
            collectState.value = CollectUiState2(false, kanji.collectCount, kanji.collectDef, kanji.objectId,
                errorMsg = it.errorMsg)
        })
    }

    /** The user's kanji books, each flagged whether it holds the kanji. */
    fun checkKanjiCollected(kanjiId: String) {
        val params = hashMapOf("kanjiId" to kanjiId)
        request({ getApiService().checkKanjiCollected(UserSession.getCurrentUserId(), params) }, userBooks)
    }

    /**
     * Sends only the changes against [originCollects] (index-aligned with [books]): books now
     * ticked go under "s", books no longer ticked under "d".
     */
    fun kanjiCollectToUserbook(kanji: Kanji, books: List<KanjiUserBook>, originCollects: BooleanArray) {
        // add and delete collect the objectIds of books whose tick changed.
        val add = JSONArray()
        val delete = JSONArray()
        for ((index, book) in books.withIndex()) {
            // A book beyond the end of originCollects counts as not collected before. Example:
            // ticks that were [true, false, true] and are now [true, true, false] put the second
            // book under s and the third under d.
            val origin = index < originCollects.size && originCollects[index]
            if (origin && !book.collect) delete.put(book.objectId)
            if (!origin && book.collect) add.put(book.objectId)
        }
        // Both arrays are sent as JSON text; a side with no changes is sent as "[]".
        val params = hashMapOf("kanjiId" to kanji.objectId, "s" to add.toString(), "d" to delete.toString())
        request({ getApiService().addKanjiCollectState(UserSession.getCurrentUserId(), params) }, {
            kanji.collectCount = it.collectCount
            // The add and delete arrays travel in the state so observers know which books changed.
            collectToUserbookState.value = CollectUiState2(true, it.collectCount, it.collectDef, it.objectId, add, delete)
        }, {
            collectToUserbookState.value = CollectUiState2(false, kanji.collectCount, kanji.collectDef, kanji.objectId,
                errorMsg = it.errorMsg)
        })
    }

    /**
     * Downloads the stroke animation SVG of a kanji to dir/kanjiId.svg (once) and posts its path;
     * a cached file is posted at once.
     */
    fun downloadKanjiAnim(dir: String, kanjiId: String, url: String) {
        // The cancel comes before the cache check, so a cached hit also stops a download for
        // another kanji that is still running.
        animJob?.cancel()
        val file = File(dir, "$kanjiId.svg")
        // An empty file counts as not cached and is downloaded again.
        if (file.isFile && file.length() > 0) {
            // postValue can be called from any thread; only its latest value reaches observers.
            animState.postValue(AnimState.Success(file.absolutePath))
            return
        }
        animJob = viewModelScope.launch {
            // The download goes to a .temp path and is renamed afterwards, so dir/kanjiId.svg
            // appears only once complete and the cache check never sees a partial file.
            val temp = "${file.absolutePath}.temp"
            // The progress callback is empty; only completion is used.
            RxHttpNoBodyParam(NoBodyParam(url, Method.GET)).toDownloadFlow(temp) {}
                .catch { animState.postValue(AnimState.Error("动画加载失败")) }
                .collect { path ->
                    if (File(path).renameTo(file)) {
                        animState.postValue(AnimState.Success(file.absolutePath))
                    } else {
                        // A failed rename is reported with the same error as a failed download.
                        animState.postValue(AnimState.Error("动画加载失败"))
                    }
                }
        }
    }
}
