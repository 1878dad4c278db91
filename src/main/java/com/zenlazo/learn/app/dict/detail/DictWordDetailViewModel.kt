/*
 * Loads a word's detail for the dictionary detail screen and sends note edits, error reports and
 * collection changes to the API, keeping a local word cache in step with the results. Each action
 * builds a string parameter map and calls the API service with the current user id. It then posts
 * a ResultState or a UI state to a LiveData that the screen observes. The requestWithCache calls
 * take a success block, an error block, and a third block that gets the response and copies the
 * new note, count or definition into the cached DWord row. getWordDetail needs wordSearch to be
 * set first.
 */
package com.zenlazo.learn.app.dict.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.requestWithCache
import org.json.JSONArray
import app.result.ResultState
import kotlinx.coroutines.launch
class DictWordDetailViewModel : BaseViewModel() {

    /**
     * Must be assigned before getWordDetail is called; while it is null that call returns without
     * sending anything.
     */
    var wordSearch : DWordSearch? = null;

    val wordDetailResult = MutableLiveData<ResultState<DWord>>();

    val reportResult = MutableLiveData<ResultState<Any>>();

    val noteUpdateResult = MutableLiveData<ResultState<Any>>();

    val wordNoteState = MutableLiveData<NoteResult>()

    val collectState = MutableLiveData<CollectUiState2>();

    val userBookListResult = MutableLiveData<ResultState<ArrayList<DUserBook>>>()

    val userBookCollectState = MutableLiveData<CollectUiState2>();


    /**
     * 获取单词详情
     */
    fun getWordDetail() {
        // Copied to a local val because a mutable property cannot be smart-cast to non-null, so
        // searchVal.word and searchVal.objectId could not be read otherwise.
        val searchVal = wordSearch
        if(searchVal == null){
            return
        }
        val params = HashMap<String, String>()
        params.put("word", searchVal.word)
        params.put("wordId", searchVal.objectId)
        // The third lambda gets the loaded word and caches it only when it is non-null and has a
        // non-empty objectId. The insert is launched on viewModelScope, and the lambda returns
        // true.
        request({ getApiService().getWordDetail(UserSession.getCurrentUserId(),params) }, wordDetailResult, {
            if(it!=null&& it.objectId.isNotEmpty()){
                //默认收藏缓存策略
                val wordDao =AppDatabase.getInstance().dWordDao();
                viewModelScope.launch { wordDao.insertWord(it) }
            }
            true;
        })
    }

    /**
     * 更新单词笔记
     */
    fun updateWordNote(wordId: String, note: String) {
        val params = HashMap<String,String>();
        params["wordId"] = wordId;
        params["note"] = note;
        // The cache block changes only a word that is already cached; a word with no cached row is
        // not inserted here, so the note exists only on the server and in noteResult.
        requestWithCache({ getApiService().addWordNote(UserSession.getCurrentUserId(),params) } ,{
            // Success goes to the shared appViewModel.noteResult, not the local wordNoteState,
            // so other screens observing it also see the new note.
            appViewModel.noteResult.value = NoteResult(wordId, note);
        },{
            appViewModel.noteResult.value = NoteResult(wordId, note, it.errorMsg, false);
        }, {
            //同步本地缓存的笔记
            val wordDao =AppDatabase.getInstance().dWordDao();
            val oldVal = wordDao.getWordById(wordId);
            if(oldVal!=null){
                oldVal.note = note;
                wordDao.updateWord(oldVal);
            }
            true;
        });
    }

    /**
     * 删除单词笔记
     */
    fun deleteWordNote(dWord: DWord) {
        val params = HashMap<String,String>();
        params["wordId"] = dWord.objectId;
        requestWithCache({ getApiService().deleteWordNote(UserSession.getCurrentUserId(),params) } ,{
            // Deletion reports through the local wordNoteState, unlike updateWordNote, which posts
            // to appViewModel.noteResult; the empty note string marks the removal.
            wordNoteState.value = NoteResult(dWord.objectId, "");
        },{
            wordNoteState.value = NoteResult(dWord.objectId, "", it.errorMsg, false);
        }, {
            //同步本地缓存的笔记
            dWord.note = "";
            val wordDao =AppDatabase.getInstance().dWordDao();
            val oldVal = wordDao.getWordById(dWord.objectId);
            if(oldVal!=null){
                oldVal.note = "";
                wordDao.updateWord(oldVal);
            }
            true;
        });
    }

    /**
     * 单词错误反馈
     */
    fun wordErrorReport(params: HashMap<String, String>) {
        // Both error reports post to the same reportResult, so an observer cannot tell from the
        // result which kind of report it belongs to.
        request({ getApiService().addWordErrorReport(UserSession.getCurrentUserId(), params) }, reportResult);
    }

    /**
     * 例句错误反馈
     */
    fun exampleErrorReport(params: HashMap<String, String>) {
        request({ getApiService().addExampleErrorReport(UserSession.getCurrentUserId(), params) }, reportResult);
    }

    /**
     * 查询是否有action的单元表
     */
    fun dictWordCollectIsToUserbook(action: String) {
        val params = HashMap<String,String>();
        // The action argument is sent as the wordId; the server's list of user books for that word
        // goes to userBookListResult.
        params["wordId"] = action;
        request({ getApiService().checkWordCollected(UserSession.getCurrentUserId(), params);},userBookListResult);
    }



    /**
     * 单词收藏
     */
    fun dictWordCollect( dWord: DWord){
        val  wordId = dWord.objectId;
        val params = HashMap<String,String>();
        params["wordId"] = wordId;
        requestWithCache({ getApiService().addWordCollectDefaultState(UserSession.getCurrentUserId(),params) } ,{
            // The default-state collect reports the single book name "default" as saved;
            // deleteDictWordCollect reports the same name under deleteBookArray.
            val bgNames = JSONArray();
            bgNames.put("default");
            collectState.value = CollectUiState2(true, collect = it.count,
                collectDef = it.def,
                id = it.objectId,
                saveBookArray = bgNames);
        },{
            // On failure the state is built from dWord's current count and def, so the screen
            // keeps the values it already showed.
            collectState.value = CollectUiState2(false,  collect = dWord.count,
                collectDef = dWord.def,
                id = dWord.objectId,
                errorMsg = it.errorMsg);
        }, {
            if(it!=null){
                //显示更新后的数量和释义
                dWord.count = it.count;
                dWord.def = it.def;
                //默认收藏缓存策略
                val wordDao =AppDatabase.getInstance().dWordDao();
                val oldVal = wordDao.getWordById(wordId);
                if(oldVal!=null){
                    oldVal.count = it.count;
                    oldVal.def = it.def;
                    wordDao.updateWord(oldVal);
                }
            }
            true;
        });
    }


    /**
     * 删除收藏
     */
    fun deleteDictWordCollect(dWord: DWord) {
        val wordId = dWord.objectId;
        val params = HashMap<String,String>();
        params["wordId"] = wordId;
        requestWithCache({ getApiService().deleteWordCollectDefaultState(UserSession.getCurrentUserId(),params) } ,{
            val bgNames = JSONArray();
            bgNames.put("default");
            collectState.value = CollectUiState2(true, collect = it.count,
                collectDef = it.def,
                id = it.objectId,
                deleteBookArray = bgNames);
        },{
            collectState.value = CollectUiState2(false,
                collect = dWord.count,
                collectDef = dWord.def,
                id = dWord.objectId,
                errorMsg = it.errorMsg);
        }, {
            if(it!=null){
                //显示更新后的数量和释义
                dWord.count = it.count;
                dWord.def = it.def;
                //默认收藏缓存策略
                val wordDao =AppDatabase.getInstance().dWordDao();
                val oldVal = wordDao.getWordById(wordId);
                if(oldVal!=null){
                    oldVal.count = it.count;
                    oldVal.def = it.def;
                    wordDao.updateWord(oldVal);
                }
            }
            true;
        });
    }

    /**
     * Sends only the changes against [originCollects] (index-aligned with [books]): books now
     * ticked go under "s", books no longer ticked under "d". With no change no request is sent and
     * the current state is posted as a success.
     */
    fun dictWordCollectToUserbook(dWord: DWord, books: List<DUserBook>, originCollects: BooleanArray) {
        val add = JSONArray()
        val delete = JSONArray()
        // Requires originCollects to be at least as long as books, or the index lookup throws.
        // Example: with ids A, B, C, originCollects [true, false, true] and collect flags [true,
        // true, false] give add [B] and delete [C], and A is left unchanged.
        for (index in books.indices) {
            val book = books[index]
            if (originCollects[index] && !book.collect) delete.put(book.objectId)
            if (!originCollects[index] && book.collect) add.put(book.objectId)
        }
        if (add.length() == 0 && delete.length() == 0) {
            // Positional arguments are success, count, definition and id, the same order as the
            // named arguments used elsewhere.
            userBookCollectState.value = CollectUiState2(true, dWord.count, dWord.def, dWord.objectId)
            return
        }
        // Both arrays are sent as JSON text, for example s = ["B"] and d = ["C"]; an empty side is
        // sent as [].
        val params = hashMapOf("wordId" to dWord.objectId, "s" to add.toString(), "d" to delete.toString())
        dictWordCollectToUserbook(dWord, params, add, delete)
    }

    /**
     * 收藏到单元表
     */
    fun dictWordCollectToUserbook(dWord: DWord, params: HashMap<String, String>, saveJsonArray: JSONArray, deleteJsonArray: JSONArray) {
        // The same add and delete arrays passed in are echoed into the success state, so the
        // observer knows which books gained or lost the word.
        requestWithCache({ getApiService().addWordCollectState(UserSession.getCurrentUserId(),params) } ,{
            userBookCollectState.value = CollectUiState2(true, collect = it.count,
                collectDef = it.def,
                id = it.objectId,
                saveBookArray = saveJsonArray,
                deleteBookArray = deleteJsonArray);
        },{
            // On failure no book lists are included, and count and definition come from dWord as
            // it was before the request.
            userBookCollectState.value = CollectUiState2(false,
                collect = dWord.count,
                collectDef = dWord.def,
                id = dWord.objectId,
                errorMsg = it.errorMsg);
        }, {
            if(it!=null){
                //显示更新后的数量和释义
                dWord.count = it.count;
                dWord.def = it.def;
                //默认收藏缓存策略
                val wordDao =AppDatabase.getInstance().dWordDao();
                val oldVal = wordDao.getWordById(dWord.objectId);
                if(oldVal!=null){
                    oldVal.count = it.count;
                    oldVal.def = it.def;
                    wordDao.updateWord(oldVal);
                }
            }
            true;
        });
    }
}
