/*
 * Runs the exam home screen: a daily question card, a level picker popup, shortcuts to other exam
 * screens, and a list of recent paper history. The daily question flows through
 * viewModel.examQuestionResult. initData seeds it from a per-user tab-separated cache or from a
 * built-in question. The observer in createObserver renders it and writes it back to that same
 * cache, so both sides must agree on the five-field order. Paper history comes through
 * historyViewModel: it is read via getPaperHistoryCache in initData and onResume, and fetched
 * again in loadData and on user-info changes while logged in.
 */
package com.zenlazo.learn.app.exam

import android.content.res.Resources
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBook
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToExamQuestionErrorBook
import com.zenlazo.learn.app.common.ext.navToExamPaperHistory
import com.zenlazo.learn.app.common.ext.navToExamQuestionNote
import com.zenlazo.learn.app.common.ext.navToExamPaperRandomTest
import com.zenlazo.learn.app.common.ext.navToExamQuestionSearch
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.history.PaperHistoryItemAdapter
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignLeft
import splitties.resources.styledColor
import util.CacheDirs
import app.result.ResultState
import app.base.BaseVbFragment
import navigation.nav
import navigation.navigateAction
import util.optionLabel
import viewext.hide
import viewext.invisible
import viewext.setOnClick
import viewext.show

class ExamFragment : BaseVbFragment<ExamViewModel, FragmentExamBinding>() {

    /**
     * Stays null until the first tap on textLevel, then is reused on later taps; selectLevel
     * dismisses the popup through this field.
     */
    private var levelBalloon: Balloon? = null

    // 注入共享 ViewModel
    private val sharedViewModel: ExamStartViewModel by activityViewModels()

    /**
     * Starts empty. The historyList observer replaces its rows, and item clicks read objectId from
     * its data by position.
     */
    val historyListAdapter by lazy {
        PaperHistoryItemAdapter(arrayListOf(), R.layout.item_exam_paper_history2)
    }

    /**
     * Scoped to this fragment by viewModels(), unlike the activity-scoped sharedViewModel, so its
     * history state is not shared with other screens.
     */
    private val historyViewModel: ExamPaperHistoryViewModel by viewModels()

    override fun initView() {
        binding.layoutSearch.setOnClick { navToExamQuestionSearch() }
        binding.textLevel.setOnClick {
            // 级别弹窗只创建一次，之后复用
            if (levelBalloon == null) {
                // The arrow points right and sits 36% along the balloon. The popup is tied to the
                // view lifecycle rather than the fragment's.
                val builder = com.skydoves.balloon.createBalloon(requireContext()) {
                    setLayout(R.layout.layout_exam_daily_level)
                    setArrowSize(10)
                    setArrowOrientation(ArrowOrientation.RIGHT)
                    setArrowPosition(0.36f)
                    setIsVisibleArrow(true)
                    setIsVisibleOverlay(false)
                    setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                    setBackgroundColor(this@ExamFragment.context!!.styledColor(android.R.attr.windowBackground))
                    setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    setLifecycleOwner(this@ExamFragment.viewLifecycleOwner)
                }
                // Each level entry in the popup layout maps to one fixed label string, which
                // selectLevel saves, shows and follows with a daily-question reload.
                levelBalloon = builder.apply {
                    getContentView().findViewById<View>(R.id.text_level_ac).setOnClick {
                        selectLevel(this@ExamFragment, "A-C级")
                    }
                    getContentView().findViewById<View>(R.id.text_level_de).setOnClick {
                        selectLevel(this@ExamFragment, "D-E级")
                    }
                    getContentView().findViewById<View>(R.id.text_level_fg).setOnClick {
                        selectLevel(this@ExamFragment, "F-G级")
                    }
                    getContentView().findViewById<View>(R.id.text_level_n5).setOnClick {
                        selectLevel(this@ExamFragment, "N5")
                    }
                    getContentView().findViewById<View>(R.id.text_level_n4).setOnClick {
                        selectLevel(this@ExamFragment, "N4")
                    }
                    getContentView().findViewById<View>(R.id.text_level_n3).setOnClick {
                        selectLevel(this@ExamFragment, "N3")
                    }
                    getContentView().findViewById<View>(R.id.text_level_n2).setOnClick {
                        selectLevel(this@ExamFragment, "N2")
                    }
                    getContentView().findViewById<View>(R.id.text_level_n1).setOnClick {
                        selectLevel(this@ExamFragment, "N1")
                    }
                    getContentView().findViewById<View>(R.id.text_level_gk).setOnClick {
                        selectLevel(this@ExamFragment, "高考")
                    }
                    getContentView().findViewById<View>(R.id.text_level_cjt4).setOnClick {
                        selectLevel(this@ExamFragment, "四级")
                    }
                    getContentView().findViewById<View>(R.id.text_level_cjt6).setOnClick {
                        selectLevel(this@ExamFragment, "六级")
                    }
                    getContentView().findViewById<View>(R.id.text_level_nss4).setOnClick {
                        selectLevel(this@ExamFragment, "专四")
                    }
                    getContentView().findViewById<View>(R.id.text_level_nss8).setOnClick {
                        selectLevel(this@ExamFragment, "专八")
                    }
                }
            }
            // levelBalloon is non-null here because the branch above assigns it on the first tap.
            binding.textLevel.showAlignLeft(levelBalloon!!)
        }
        // Both this entry and layoutAddExam open paperFragment.
        binding.layoutPaper.setOnClick { nav().navigateAction(R.id.paperFragment) }
        binding.layoutCollect.setOnClick { navToExamQuestionUserBook() }
        binding.layoutError.setOnClick { navToExamQuestionErrorBook() }
        binding.layoutRandom.setOnClick { navToExamPaperRandomTest() }
        binding.layoutAddExam.setOnClick { nav().navigateAction(R.id.paperFragment) }
        binding.layoutAddReading.setOnClick { nav().navigateAction(R.id.readingExamFragment) }
        // questionSearch is only set by the examQuestionResult observer, so the tap does nothing
        // until a result has arrived. The detail screen opens at index 0.
        binding.layoutDaily.setOnClick {
            viewModel.questionSearch?.let {
                navToExamQuestionDetail(it, 0)
            }
        }
        // An empty id opens the full history list, whereas a row tap below passes that paper's
        // objectId.
        binding.layoutExamHistoryMore.setOnClick {
            navToExamPaperHistory("")
        }

        binding.recyclerExamHistory.setup(LinearLayoutManager(context), historyListAdapter)
        // Converts 12 dp to pixels with the system density, adding 0.5 before truncation to round.
        // At density 2.75 this gives 12 × 2.75 + 0.5 = 33.5, so 33 px.
        binding.recyclerExamHistory.addItemDecoration(
            SpacingItemDecoration((12f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        historyListAdapter.setOnItemClickListener { _, _, position ->
            val examId = historyListAdapter.data[position].objectId
            navToExamPaperHistory(examId)
        }

        binding.layoutNote.setOnClick { navToExamQuestionNote() }
    }

    /**
     * The daily question loads every time, but the remote history fetch runs only for a logged-in
     * user.
     */
    override fun loadData() {
        viewModel.loadDailyQuestions()
        if (UserSession.isLoggedIn()) {
            historyViewModel.getPaperHistoryData("", true)
        }
    }

    override fun initData() {
        // 今日练习这里显示考试页面的当日练习（考试页面加载今日练习）
        val userId = UserSession.getCurrentUserId()
        val sp = sp("shared_file_config_other")
        // The key appends the user id, so each account keeps its own daily question. When nothing
        // is stored, the default value holds the same built-in question as the fallback below, in
        // the same five-field form.
        val cache = sp.getString(
            "key_exam_today_exam_question" + userId,
            "732e2759be\t<p><u>先週</u>デパートにかいものにいきました。</p>\t<p>せんしゅ</p>\n<p>せんしゅう</p>\n<p>ぜんしゅ</p>\n<p>ぜんしゅう</p>\tN5\t0"
        )
        // Fields are objectId, content, source, level and type, in the order the observer writes
        // them. A null read becomes an empty string, which splits into one field and takes the
        // fallback.
        val cacheList = (cache ?: "").split("\t")
        // Any count other than five, such as content that itself holds a tab, discards the cache
        // and shows the built-in question.
        if (cacheList.size != 5) {
            val source = "<p>せんしゅ</p>\n<p>せんしゅう</p>\n<p>ぜんしゅ</p>\n<p>ぜんしゅう</p>"
            // Setting a Success here sends it through the same observer as a loaded result, which
            // then rewrites the cache for this user.
            viewModel.examQuestionResult.value = ResultState.Success(
                ExamQuestionSearch(
                    "", "<p><u>先週</u>デパートにかいものにいきました。</p>", source, "N5", 0
                ).apply {
                    objectId = "732e2759be"
                })
        } else {
            viewModel.examQuestionResult.value = ResultState.Success(
                ExamQuestionSearch(
                    "", cacheList[1], cacheList[2], cacheList[3], cacheList[4].toInt()
                ).apply {
                    objectId = cacheList[0]
                })
        }
        // Results arrive through historyList, the same LiveData the network fetch feeds.
        historyViewModel.getPaperHistoryCache("")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the history list and the activity-scoped
        // sharedViewModel are refreshed each time this screen returns to the front.
        historyViewModel.getPaperHistoryCache("")
        sharedViewModel.reset()
    }

    override fun createObserver() {
        viewModel.examQuestionResult.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                // Kept for the daily card's click handler, which opens this exact question.
                viewModel.questionSearch = it
                // Only questions with both an id and content are cached. An incomplete result is
                // still displayed but never replaces the stored one.
                if (it.objectId.isNotEmpty() && it.content.isNotEmpty()) {
                    val userId = UserSession.getCurrentUserId()
                    //将当前的每日一题换成新的数据
                    val cache = StringBuilder().run {
                        append(it.objectId)
                        append("\t")
                        append(it.content)
                        append("\t")
                        append(it.source)
                        append("\t")
                        append(it.level)
                        append("\t")
                        append(it.type)
                        toString()
                    }
                    sp("shared_file_config_other")
                        .putString("key_exam_today_exam_question" + userId, cache)
                }
                // This overwrites whatever label selectLevel set, so the label ends up matching
                // the loaded question's level.
                binding.textLevel.text = it.level
                CacheDirs.highlightText(binding.textQuestionTitle, it.content, Html.FROM_HTML_MODE_COMPACT)
                // Options are newline-separated, and only the first four are shown. For a source
                // of three lines, slots 1 to 3 are filled and slot 4 is made invisible, which
                // keeps its space in the layout rather than collapsing it.
                val source = it.source.split("\n")
                val max = 4
                repeat(max) { index ->
                    val s = if (index < source.size) source[index] else ""
                    when (index) {
                        0 -> {
                            if (index < source.size) {
                                binding.layoutQuestionOption1.show()
                                CacheDirs.highlightText(binding.textQuestionOption1, s, Html.FROM_HTML_MODE_COMPACT)
                                binding.textQuestionOptionOrder1.text = optionLabel(index, it.level)
                            } else {
                                binding.layoutQuestionOption1.invisible()
                            }
                        }

                        1 -> {
                            if (index < source.size) {
                                binding.layoutQuestionOption2.show()
                                CacheDirs.highlightText(binding.textQuestionOption2, s, Html.FROM_HTML_MODE_COMPACT)
                                binding.textQuestionOptionOrder2.text = optionLabel(index, it.level)
                            } else {
                                binding.layoutQuestionOption2.invisible()
                            }
                        }

                        2 -> {
                            if (index < source.size) {
                                binding.layoutQuestionOption3.show()
                                CacheDirs.highlightText(binding.textQuestionOption3, s, Html.FROM_HTML_MODE_COMPACT)
                                binding.textQuestionOptionOrder3.text = optionLabel(index, it.level)
                            } else {
                                binding.layoutQuestionOption3.invisible()
                            }
                        }

                        3 -> {
                            if (index < source.size) {
                                binding.layoutQuestionOption4.show()
                                CacheDirs.highlightText(binding.textQuestionOption4, s, Html.FROM_HTML_MODE_COMPACT)
                                binding.textQuestionOptionOrder4.text = optionLabel(index, it.level)
                            } else {
                                binding.layoutQuestionOption4.invisible()
                            }
                        }
                    }
                }
            }, {
                // 加载失败时不做处理
            })
        }
        // An empty list hides the list and its more link and shows the add-exam entry in their
        // place. A non-empty list does the reverse and replaces the adapter's rows.
        historyViewModel.historyList.observe(viewLifecycleOwner) { paperList ->
            LogUtil.log("paperHistoryCacheData收到值 ${paperList.size}")
            if (paperList.isEmpty()) {
                binding.layoutExamHistoryMore.hide()
                binding.recyclerExamHistory.hide()
                binding.layoutAddExam.show()
            } else {
                binding.layoutExamHistoryMore.show()
                binding.recyclerExamHistory.show()
                binding.layoutAddExam.hide()
                historyListAdapter.setList(paperList)
            }
        }

        // 观察用户信息，已登录时重新加载考试记录
        appViewModel.userInfo.observe(viewLifecycleOwner) { user ->
            LogUtil.log("exam fragment createObserver 收到用户信息")
            // LiveData replays any current user info to this new observer, so for a logged-in user
            // the history fetch may run here as well as in loadData.
            if (UserSession.isLoggedIn()) {
                historyViewModel.getPaperHistoryData("", true)
            }
        }
    }

    /**
     * selectLevel takes the fragment as a parameter because a companion member has no fragment
     * instance of its own.
     */
    companion object {

        /**
         * 选择级别
         */
        fun selectLevel(context: ExamFragment, level: String) {
            //存缓存
            context.sp().putString("key_exam_daily_level", level)

            // The label is shown at once, before the reload's result arrives, and is saved before
            // loadDailyQuestions runs.
            context.binding.textLevel.text = level
            context.viewModel.loadDailyQuestions()
            // The popup closes only after the reload has been started.
            context.levelBalloon?.dismiss()
        }

    }

}
