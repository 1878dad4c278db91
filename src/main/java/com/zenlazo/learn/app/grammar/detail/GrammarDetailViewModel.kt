/*
 * Holds the state of a grammar detail screen. It loads a grammar either from a search item or from
 * a book position, toggles membership in the default collection and in user books, saves or
 * deletes notes, and files error reports. The load calls read currentGrammar or currentBook, which
 * callers must set first; if they are null, the calls return silently. Results go either straight
 * into a ResultState LiveData through request's uiState, or through the small success and failure
 * callback classes. Those classes build CollectUiState2 or NoteResult values and post them here or
 * to appViewModel. Constructing the view model also pushes the stored display preferences into
 * appViewModel.segmentSettings.
 */
package com.zenlazo.learn.app.grammar.detail

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.request
import settings.SegmentSettings
import org.json.JSONArray
import app.result.ResultState
/**
 * The state fields are MutableLiveData, so the callback classes in this package can assign their
 * value directly.
 */
class GrammarDetailViewModel : BaseViewModel() {

    /**
     * 语法搜索item
     */
    var currentGrammar: GrammarSearch? = null
    /**
     * 当前语法书
     */
    var currentBook: GrammarBook? = null

    /**
     * 语法详情结果
     */
    val grammarDetail: MutableLiveData<ResultState<Grammar>> = MutableLiveData()

    /**
     * 语法笔记结果
     */
    val noteResult = MutableLiveData<NoteResult>()

    /**
     * 【无返回】请求结果
     */
    val voidResult: MutableLiveData<ResultState<Any>> = MutableLiveData()

    /**
     * 语法收藏状态
     */
    val collectState = MutableLiveData<CollectUiState2>()

    /**
     * 生词本列表
     */
    val userBooks : MutableLiveData<ResultState<ArrayList<GrammarUserBook>>> = MutableLiveData()

    /**
     * 语法收藏至生词本的状态
     */
    val userBookCollectState = MutableLiveData<CollectUiState2>()

    /**
     * Reads four display preferences from the shared_file_config_all store, defaulting to shown
     * and mark type 0. Each construction replaces any earlier app-wide segmentSettings value.
     */
    init {
        val showTranslate = sp("shared_file_config_all").getBoolean("key_dict_show_translate", true)
        val showKanji = sp("shared_file_config_all").getBoolean("key_dict_show_kanji", true)
        val kanjiMarkType = sp("shared_file_config_all").getInt("key_dict_kanji_mark_type", 0)
        val showSegment = sp("shared_file_config_all").getBoolean("key_dict_show_segment", true)
        // The last argument is a fixed false, not read from preferences.
        val settings = SegmentSettings(kanjiMarkType, showTranslate, showKanji, showSegment, false)
        appViewModel.segmentSettings.value = settings
    }

    /**
     * 获取语法详情，mode 为 0 时与其他值时调用不同的接口
     */
    fun getWordDetail(mode : Int) {
        // Without a selected search item, no request is made and grammarDetail keeps its last
        // value.
        if (currentGrammar == null) return
        // Mode 0 uses the VIP lookup and every other mode uses the free one; both publish into the
        // same grammarDetail.
        if (mode == 0) {
            request(
                executor = { getApiService().findVipGrammarById(UserSession.getCurrentUserId(),currentGrammar!!.objectId) },
                uiState = grammarDetail,
                // 附加判断，始终返回 true
                { true }
            )
        }else {
            request(
                executor = { getApiService().findFreeGrammarById(UserSession.getCurrentUserId(),currentGrammar!!.objectId) },
                uiState = grammarDetail,
                // 附加判断，始终返回 true
                { true }
            )
        }
    }


    /**
     * 通过语法书及其当前序号获取语法详情
     */
    fun getWordDetailByBookId() {
        // Returns without a request when no book is set.
        if (currentBook == null) return

        // The user id goes both in the map and as the separate first argument. "no" is the book's
        // current position as a decimal string, so current 3 is sent as "3".
        val map = HashMap<String, String>().apply {
            put("userId", UserSession.getCurrentUserId())
            put("bookId", currentBook!!.objectId)
            put("no", currentBook!!.current.toString())
        }

        // This shares grammarDetail with getWordDetail, so whichever load finishes last decides
        // what observers see.
        request(
            executor = { getApiService().findGrammarCollectFreeState(UserSession.getCurrentUserId(),map) },
            uiState = grammarDetail,
            // 附加判断，始终返回 true
            { true }
        )
    }

    /**
     * 检查语法是否已收藏至生词本
     */
    fun grammarCollectIsToUserbook(grammarId : String) {
        // Only the grammar id goes in the map; the user id is passed as the separate first
        // argument.
        val map = hashMapOf(
            "grammarId" to grammarId,
        )
        // The result lands in userBooks, typed as a list of GrammarUserBook, not a yes or no flag.
        request(
            executor = { getApiService().checkGrammarCollected(UserSession.getCurrentUserId(),map) },
            uiState = userBooks,
        )
    }

    /**
     * 收藏至默认收藏本; the result goes to collectState.
     */
    fun grammarCollect(grammar: Grammar) {
        // The executor's grammarCollect call resolves to the package-level suspend function, not
        // this method, because its argument is a HashMap. The callbacks turn the outcome into
        // CollectUiState2, and the failure callback keeps the passed grammar to restore its
        // fields.
        request(
            executor = { grammarCollect(hashMapOf("grammarId" to grammar.objectId)) },
            onSuccess = GrammarCollectSuccess(this),
            onError = GrammarCollectFailure(this, grammar)
        )
    }

    /**
     * 取消默认收藏; the result goes to collectState.
     */
    fun deleteGrammarCollect(grammar: Grammar) {
        // As in grammarCollect, the map argument routes the executor to the package-level suspend
        // function of the same name. The failure callback restores the passed grammar's fields.
        request(
            executor = { deleteGrammarCollect(hashMapOf("grammarId" to grammar.objectId)) },
            onSuccess = DeleteGrammarCollectSuccess(this),
            onError = DeleteGrammarCollectFailure(this, grammar)
        )
    }

    /**
     * Sends only the books whose collect flag differs from [originCollects] (index-aligned with
     * [books]); with no change a success state is posted without a request.
     */
    fun grammarCollectToUserbook(grammar: Grammar, books: List<GrammarUserBook>, originCollects: BooleanArray) {
        // add collects ids of books newly checked and delete collects ids of books newly
        // unchecked; unchanged books go into neither.
        val add = JSONArray()
        val delete = JSONArray()
        // originCollects must be at least as long as books and indexed the same way. For example,
        // origin [true,false,false] with collect flags [false,true,false] gives delete=[id0] and
        // add=[id1].
        books.forEachIndexed { index, book ->
            if (originCollects[index] && !book.collect) delete.put(book.objectId)
            if (!originCollects[index] && book.collect) add.put(book.objectId)
        }
        // With nothing to send, a success state without arrays is posted at once, reusing the
        // grammar's current count and flag.
        if (add.length() == 0 && delete.length() == 0) {
            userBookCollectState.value = CollectUiState2(true, grammar.collectCount, grammar.collectDef, grammar.objectId)
            return
        }
        // Both arrays are sent as JSON text under "s" and "d", such as ["id1"]. The same array
        // objects go to the success callback, so observers see exactly what changed.
        request(
            executor = { grammarCollectToUserbook(hashMapOf("grammarId" to grammar.objectId, "s" to add.toString(), "d" to delete.toString())) },
            onSuccess = GrammarCollectToUserbookSuccess(add, delete, this),
            onError = GrammarCollectToUserbookFailure(this, grammar)
        )
    }

    /**
     * 删除笔记; the result goes to noteResult.
     */
    fun deleteGrammarNote(grammarId: String) {
        // Both callbacks capture the grammar id, so either result can be matched to its grammar;
        // the map argument routes the executor to the package-level function.
        request(
            executor = { deleteGrammarNote(hashMapOf("grammarId" to grammarId)) },
            onSuccess = DeleteGrammarNoteSuccess(this, grammarId),
            onError = DeleteGrammarNoteFailure(this, grammarId)
        )
    }

    /**
     * 添加/更新笔记; the result goes to the app-wide noteUpdated.
     */
    fun updateGrammarNote(grammarId: String, note: String) {
        // These callbacks take no view model: both results post to appViewModel.noteResult, not to
        // this class's noteResult.
        request(
            executor = { updateGrammarNote(hashMapOf("grammarId" to grammarId, "note" to note)) },
            onSuccess = UpdateGrammarNoteSuccess(grammarId, note),
            onError = UpdateGrammarNoteFailure(grammarId, note)
        )
    }

    /**
     * 语法报错; the result goes to voidResult.
     */
    fun grammarErrorReport(grammarId: String, content: String) {
        // The outcome goes straight into voidResult as a ResultState, with no callback class; the
        // executor resolves to the package-level map function.
        request(executor = { grammarErrorReport(hashMapOf("grammarId" to grammarId, "content" to content)) }, uiState = voidResult)
    }
}
