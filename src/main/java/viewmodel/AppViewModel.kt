package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.BooleanLiveData
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWordSound
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.dict.common.WordBookRef
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetSingle
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.kana.card.KanaCardSettings
import com.zenlazo.learn.app.kana.quick.QuickVoiceSettings
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.word.common.StudyData
import com.zenlazo.learn.app.word.plan.edit.PlanNameResult
import model.ListeningSettings
import result.LyricsResult
import review.ReviewScopeChangedEvent
import settings.DisplaySettings
import settings.SegmentSettings
import settings.WordListSettings
import state.LyricsSettingState

/**
 * App-wide view model, created once by App and reached through appViewModel: the events and
 * settings that one screen publishes and others observe.
 */
class AppViewModel : ViewModel() {

    // 用户信息
    val userInfo = MutableLiveData<UserInfo?>()
    val userInfoState = MutableLiveData<UserInfo?>()
    val userLiveData = MutableLiveData<UserInfo?>()
    val studyData = MutableLiveData<StudyData>()
    val payResult = MutableLiveData<Boolean>()

    // 主界面与外观
    val adActionEvent = MutableLiveData<Int>()
    val selectedTab = MutableLiveData<Int>()
    val themeState = MutableLiveData<String>()
    val backgroundColor = MutableLiveData<Int>()
    val foregroundState = BooleanLiveData()
    // id of the MyEditText to activate
    val editIdEvent = MutableLiveData<String>()

    // 笔记结果
    val noteResult = MutableLiveData<NoteResult>()
    val noteState = MutableLiveData<NoteResult>()
    val noteResultState = MutableLiveData<NoteResult>()
    val noteLiveData = MutableLiveData<NoteResult>()
    val noteUpdateEvent = MutableLiveData<NoteResult>()
    val noteUpdated = MutableLiveData<NoteResult>()
    val noteUpdates = MutableLiveData<NoteResult>()
    val noteEditEvent = MutableLiveData<NoteResult>()
    val wordNoteEvent = MutableLiveData<NoteResult>()
    val kanjiNoteResult = MutableLiveData<NoteResult>()
    val kanjiDetailEvent = MutableLiveData<NoteResult>()
    val noteDeleteEvent = MutableLiveData<NoteResult>()
    val noteDeleteResult = MutableLiveData<NoteResult>()
    val noteDeleted = MutableLiveData<NoteResult>()
    val noteDeletes = MutableLiveData<NoteResult>()
    val deleteNoteEvent = MutableLiveData<NoteResult>()

    // 收藏结果
    val collectState = MutableLiveData<CollectUiState2>()
    val collectUiState = MutableLiveData<CollectUiState2>()
    val collectEvent = MutableLiveData<CollectUiState2>()
    val collectStateLiveData = MutableLiveData<CollectUiState2>()
    val collectRefreshState = MutableLiveData<CollectUiState2>()
    val grammarCollectState = MutableLiveData<CollectUiState2>()
    val userCollectState = MutableLiveData<CollectUiState2>()
    val examCollectEvent = MutableLiveData<CollectUiState2>()
    val kanjiUserBookCollectEvent = MutableLiveData<CollectUiState2>()
    val collectToDefault = MutableLiveData<Boolean>()
    val examCollectShowChangeBook = MutableLiveData<Boolean>()
    // word id with the book it was added to or removed from
    val wordBookState = MutableLiveData<WordBookRef>()
    val wordBookLiveData = MutableLiveData<WordBookRef>()
    val wordBookRefLiveData = MutableLiveData<WordBookRef>()
    val wordBookEvent = MutableLiveData<WordBookRef>()

    // 单词收藏本
    val userBookUpdate = MutableLiveData<DUserBook>()
    val userBookUpdated = MutableLiveData<DUserBook>()
    val userBookDelete = MutableLiveData<DUserBook>()
    val userBookLiveData = MutableLiveData<DUserBook>()
    val userBookChanged = MutableLiveData<DUserBook>()
    val selectedBook = MutableLiveData<DUserBook>()
    // set by the word, grammar and kanji book screens, each with its own book type
    val selectedUserBook = MutableLiveData<Any>()
    val mDictUpdate = MutableLiveData<Boolean>()
    val refreshFlag = MutableLiveData<Boolean>()
    val reloadEvent = MutableLiveData<Boolean>()
    val wordSound = MutableLiveData<DWordSound>()
    val soundEvent = MutableLiveData<DWordSound>()

    // 语法
    val grammarBook = MutableLiveData<GrammarBook>()
    val currentGrammarBook = MutableLiveData<GrammarBook>()
    val currentUserBook = MutableLiveData<GrammarUserBook>()
    val addedGrammarUserBook = MutableLiveData<GrammarUserBook>()
    val refreshLiveData = MutableLiveData<SegmentSettings>()

    // 汉字
    val kanjiBook = MutableLiveData<KanjiBook>()
    val kanjiBookLiveData = MutableLiveData<KanjiBook>()
    val kanjiUserBookUpdated = MutableLiveData<KanjiUserBook>()
    val userBookEvent = MutableLiveData<KanjiUserBook>()
    val historyBook = MutableLiveData<KanjiUserBook>()
    val newBooks = MutableLiveData<KanjiUserBook>()
    val userBookRemoved = MutableLiveData<KanjiUserBook>()
    val deletedUserBook = MutableLiveData<KanjiUserBook>()

    // 试题
    val answerSheetSingle = MutableLiveData<ExamAnswerSheetSingle>()
    val answerSingleEvent = MutableLiveData<ExamAnswerSheetSingle>()
    val navigationEvent = MutableLiveData<Int>()
    val routeEvent = MutableLiveData<Int>()
    // url of the question image to show
    val mExamImageWindowData = MutableLiveData<String>()
    val newBookState = MutableLiveData<ExamQuestionUserBook>()
    val examUserBookUpdateEvent = MutableLiveData<ExamQuestionUserBook>()
    val updateUserBookEvent = MutableLiveData<ExamQuestionUserBook>()
    val examUserBookDeleteEvent = MutableLiveData<ExamQuestionUserBook>()
    val deleteUserBookEvent = MutableLiveData<ExamQuestionUserBook>()

    // 单词
    val wordListSettings = MutableLiveData<WordListSettings>()
    val planNameResult = MutableLiveData<PlanNameResult>()
    val detailBack = MutableLiveData<Boolean>()
    val needRefresh = MutableLiveData<Boolean>()
    val wordSyncEvent = MutableLiveData<SegmentSettings>()
    val segmentLiveData = MutableLiveData<SegmentSettings>()

    // 显示设置
    val segmentSettings = MutableLiveData<SegmentSettings>()
    val segmentSetting = MutableLiveData<SegmentSettings>()
    val settingState = MutableLiveData<SegmentSettings>()
    val settingsLiveData = MutableLiveData<KanaCardSettings>()
    val kanaQuickSettings = MutableLiveData<QuickVoiceSettings>()
    val reviewScopeEvent = MutableLiveData<ReviewScopeChangedEvent>()
    val phonicsChartMode = MutableLiveData<Boolean>()
    val phonicsChartRefresh = MutableLiveData<Boolean>()
    val settings = MutableLiveData<ListeningSettings>()
    val readingSettings = MutableLiveData<DisplaySettings>()
    val lyricsSetting = MutableLiveData<LyricsSettingState>()
    val lyricsUpdateEvent = MutableLiveData<LyricsResult>()
}
