/*
 * Holds the app's shared state as public LiveData fields grouped by feature, with no methods: any
 * screen may set a value and any screen may observe it. MutableLiveData fields keep their latest
 * value, EventLiveData fields carry one-off events, and fields of the same type, such as the
 * paired update and delete streams, are separate channels whose posts never cross.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.BooleanLiveData
import app.livedata.EventLiveData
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
 * settings that one screen publishes and others observe. Events reach only the screens observing
 * when they happen; states (the user, study data, current books, settings) are handed to later
 * observers too.
 */
class AppViewModel : ViewModel() {

    // 用户信息
    val userInfo = MutableLiveData<UserInfo?>()
    /**
     * Every MutableLiveData here starts with no value, so its observers are not called until
     * something is first set; setValue must run on the main thread, postValue may run on any.
     */
    val studyData = MutableLiveData<StudyData>()
    // A field for Java too: the WeChat pay result screen (WXPayEntryActivity) hands it on.
    @JvmField val payResult = EventLiveData<Boolean>()

    // 主界面与外观
    val adActionEvent = EventLiveData<Int>()
    val selectedTab = MutableLiveData<Int>()
    val themeState = MutableLiveData<String>()
    val backgroundColor = MutableLiveData<Int>()
    val foregroundState = BooleanLiveData()
    // id of the MyEditText to activate
    val editIdEvent = EventLiveData<String>()

    // 笔记结果
    val noteResult = EventLiveData<NoteResult>()
    /**
     * Same NoteResult type as noteResult on its own stream, so the stream that fires tells an
     * observer which of the two happened.
     */
    val noteDeletes = EventLiveData<NoteResult>()

    // 收藏结果
    val collectUiState = EventLiveData<CollectUiState2>()
    val collectToDefault = EventLiveData<Boolean>()
    val examCollectShowChangeBook = EventLiveData<Boolean>()
    // word id with the book it was added to or removed from
    val wordBookRefLiveData = EventLiveData<WordBookRef>()

    // 单词收藏本
    val userBookUpdate = EventLiveData<DUserBook>()
    /**
     * Paired with userBookUpdate the same way, both carrying a DUserBook.
     */
    val userBookDelete = EventLiveData<DUserBook>()
    // a grammar user book added or edited
    val selectedUserBook = EventLiveData<GrammarUserBook>()
    val mDictUpdate = EventLiveData<Boolean>()
    val wordSound = EventLiveData<DWordSound>()

    // 语法
    val grammarBook = MutableLiveData<GrammarBook>()
    /**
     * Same GrammarUserBook type as selectedUserBook on a separate stream, while grammarBook beside
     * it is a state.
     */
    val currentUserBook = EventLiveData<GrammarUserBook>()

    // 汉字
    val kanjiBook = MutableLiveData<KanjiBook>()
    val kanjiUserBookUpdated = EventLiveData<KanjiUserBook>()
    /**
     * Paired with kanjiUserBookUpdated, both carrying a KanjiUserBook.
     */
    val userBookRemoved = EventLiveData<KanjiUserBook>()

    // 试题
    val answerSheetSingle = EventLiveData<ExamAnswerSheetSingle>()
    val routeEvent = EventLiveData<Int>()
    // url of the question image to show
    val mExamImageWindowData = EventLiveData<String>()
    val examUserBookUpdateEvent = EventLiveData<ExamQuestionUserBook>()
    /**
     * Paired with examUserBookUpdateEvent on a separate stream of the same type.
     */
    val examUserBookDeleteEvent = EventLiveData<ExamQuestionUserBook>()

    // 单词
    val wordListSettings = MutableLiveData<WordListSettings>()
    val planNameResult = EventLiveData<PlanNameResult>()
    val detailBack = EventLiveData<Boolean>()

    // 显示设置
    val segmentSettings = MutableLiveData<SegmentSettings>()
    /**
     * Holds the same SegmentSettings type as segmentSettings but is a separate LiveData: a value
     * set on one never reaches the other's observers.
     */
    val segmentSetting = MutableLiveData<SegmentSettings>()
    val settingsLiveData = MutableLiveData<KanaCardSettings>()
    val kanaQuickSettings = MutableLiveData<QuickVoiceSettings>()
    val reviewScopeEvent = EventLiveData<ReviewScopeChangedEvent>()
    val phonicsChartMode = MutableLiveData<Boolean>()
    val settings = MutableLiveData<ListeningSettings>()
    val readingSettings = MutableLiveData<DisplaySettings>()
    val lyricsSetting = MutableLiveData<LyricsSettingState>()
    val lyricsUpdateEvent = EventLiveData<LyricsResult>()
}
