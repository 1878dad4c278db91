/*
 * Lets the user pick question types, levels, a count and a paper mode, then fetches random
 * questions and hands them to the exam start screen. initView restores the mode and count from the
 * "shared_file_config_all" preferences, seeds and sorts the type and level lists held in the view
 * model, and builds one toggle button per entry. The start button sends the selected ids and the
 * count as a request whose result lands in viewModel.questions. createObserver reacts to that
 * LiveData by loading the activity-scoped ExamStartViewModel and navigating on.
 */
package com.zenlazo.learn.app.exam.paper.random

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.LevelClickListener
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navigateToExamStart
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamPaperRandomTestBinding
import viewext.onTextChanged
import viewext.clickNoRepeat

/**
 * **描述:** 随机试题Fragment
 */
class ExamPaperRandomTestFragment: BaseVbFragment<RandomExamViewModel, FragmentExamPaperRandomTestBinding>() {
    /**
     * Scoped to the host activity, so the exam start screen sees the same instance that load fills
     * before navigateToExamStart runs.
     */
    val startViewModel: ExamStartViewModel by activityViewModels()

    /**
     * Read when questions arrive. initView sets it from preferences and PaperModeSwitchListener
     * sets it later, so this default only holds until initView runs.
     */
    var mPaperMode = ExamPaperMode.EXERCISE

    override fun createObserver() {
        viewModel.questions.observe(viewLifecycleOwner){
            parseState(it, {
                // A successful but empty list means no question matched the chosen types and
                // levels, so the user stays on this screen and sees a toast.
                if (it.isEmpty()){
                    showFragmentToast("此筛选条件没有题目")
                } else {
                    // The paper is built from empty strings, zeros and an empty list; the
                    // questions and the current mode come from this screen.
                    startViewModel.load(ExamPaper("", 0L, "", 0, 0.0f, 0.0f, 0, 0, ArrayList()), mPaperMode, it, 1)
                    navigateToExamStart()
                }
            },{
                // This is the failure branch of parseState: the error message is shown and there
                // is no navigation.
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView() {
        with(binding!!){
            toolbar.setNavigationOnBackClick {
                findNavController().navigateUp()
            }
            // 模式
            val config = sp("shared_file_config_all")
            // A stored 1 means exercise, and any other value, such as the 2 written by the right
            // tab, means answer. A missing key defaults to 1.
            val modeConst = config.getInt("key_exam_random_test_mode", 1)
            mPaperMode = if (modeConst == 1){
                ExamPaperMode.EXERCISE
            } else {
                ExamPaperMode.ANSWER
            }
            switchPaperMode.setLeftSelected(modeConst == 1)
            switchPaperMode.setOnTabClickListener(PaperModeSwitchListener(this@ExamPaperRandomTestFragment))

            // 类型
            val typeTests = viewModel.types
            // The list is seeded only when empty, so entries and their selected flags already in
            // the view model survive a rebuilt view instead of being reset.
            if (typeTests.isEmpty()) {
                LogUtil.log("first type")
                typeTests += listOf(
                    ExamRandomTest("选择", "0", false, 0),
                    ExamRandomTest("阅读", "1", false, 1),
                    ExamRandomTest("听力", "2", false, 2),
                    ExamRandomTest("翻译/填空", "3", false, 3),
                    ExamRandomTest("作文", "4", false, 4),
                )
            }

            // 级别
            val levelTests = viewModel.levels
            if (levelTests.isEmpty()) {
                LogUtil.log("first level")
                levelTests += listOf(
                    ExamRandomTest("N1", "e02dd6bf18", false, 1),
                    ExamRandomTest("N2", "91073398be", false, 2),
                    ExamRandomTest("N3", "dda4c87359", false, 3),
                    ExamRandomTest("N4", "99efe39fb3", false, 4),
                    ExamRandomTest("N5", "ff119db476", false, 5),
                    ExamRandomTest("高考", "91fe13493a", false, 6),
                    ExamRandomTest("考研", "97ef4cd6c8", false, 7),
                    ExamRandomTest("四级", "79c2f5456e", false, 8),
                    ExamRandomTest("六级", "9b319407e2", false, 9),
                    ExamRandomTest("专四", "3d1ebf6773", false, 10),
                    ExamRandomTest("专八", "2c2fe0711b", false, 11),
                    ExamRandomTest("A-C级", "cca891d7e3", false, 12),
                    ExamRandomTest("D-E级", "1cdb418bc1", false, 13),
                    ExamRandomTest("F-G级", "7e947fadf0", false, 14),
                )
            }
            // Both lists are sorted in ascending order of their no value through
            // SortComparator(0). The button ids set below depend on this order not changing
            // afterwards.
            if (typeTests.size > 1){
                typeTests.sortWith(SortComparator(0))
            }
            if (levelTests.size > 1){
                levelTests.sortWith(SortComparator(0))
            }
            typeTests.forEachIndexed { index, value ->
                val button = LayoutInflater.from(context).inflate(
                    R.layout.layout_button_text_color,
                    flowType,
                    false
                ) as ColorButton
                button.text = value.title
                // The id is the list index, so the click handler finds its entry with
                // typeTests[it.id]; for example, the third button toggles typeTests[2].
                button.id = index
                button.setSelected(value.selected)
                // 按钮id即列表下标，切换对应类型的选中状态
                button.setOnClickListener {
                    val test = typeTests[it.id]
                    test.selected = !test.selected
                    it.isSelected = test.selected
                    // Each toggle can make the configuration valid or invalid, so the start button
                    // state is recomputed.
                    updateStartButton()
                }
                flowType.addView(button)
            }
            levelTests.forEachIndexed { index, value ->
                val button = LayoutInflater.from(context).inflate(
                    R.layout.layout_button_text_color,
                    flowLevel,
                    false
                ) as ColorButton
                button.id = index
                button.text = value.title
                button.setSelected(value.selected)
                // One listener instance is given the level list and this fragment; the button id
                // is the index into levelTests.
                button.setOnClickListener(LevelClickListener(levelTests, this@ExamPaperRandomTestFragment))
                flowLevel.addView(button)
            }

            // 数量
            editNum.filters = arrayOf(NumberInputFilter())
            // Shows 10 when no count has been stored yet.
            editNum.setText(
                sp("shared_file_config_all").getInt(
                    "key_exam_random_test_num",
                    10
                ).toString()
            )
            // Each edit is stored at once. Empty or non-numeric text throws, the exception is
            // swallowed, and the last stored count stays; for example, clearing the field keeps
            // 10.
            editNum.onTextChanged {
                try {
                    LogUtil.log("after input num")
                    val num = it.toInt()
                    sp("shared_file_config_all").putInt("key_exam_random_test_num", num)
                } catch (_: Exception){
                }
            }

            buttonStart.clickNoRepeat {
                navigateIfMember(findNavController()) {
                    // 获取试题
                    if (!viewModel.invalidConfig()) {
                        val examViewModel = viewModel
                        // The count comes from preferences, not from the field, so the last
                        // parseable entry is used. Outside 1..50 nothing is requested and no
                        // message is shown.
                        val num = examViewModel.sp("shared_file_config_all").getInt("key_exam_random_test_num", 10)
                        if (num in 1..50) {
                            // Joins the selected type ids with commas: types 0 and 2 give "0,2,"
                            // and then the trailing comma is removed.
                            val typeBuilder = StringBuilder()
                            for (test in examViewModel.types) {
                                if (test.selected) {
                                    typeBuilder.append(test.id)
                                    typeBuilder.append(",")
                                }
                            }
                            // An empty builder means no type is selected, so the request is
                            // skipped. The level check below works the same way.
                            if (typeBuilder.isNotEmpty()) {
                                typeBuilder.deleteCharAt(typeBuilder.length - 1)
                                val levelBuilder = StringBuilder()
                                for (test in examViewModel.levels) {
                                    if (test.selected) {
                                        levelBuilder.append(test.id)
                                        levelBuilder.append(",")
                                    }
                                }
                                if (levelBuilder.isNotEmpty()) {
                                    levelBuilder.deleteCharAt(levelBuilder.length - 1)
                                    // Sent as the parameters type, level and num; for example,
                                    // type "0,2", level built from the selected level ids, and num
                                    // "10".
                                    val map = HashMap<String, String>()
                                    map["type"] = typeBuilder.toString()
                                    map["level"] = levelBuilder.toString()
                                    map["num"] = num.toString()
                                    // The result is posted into questions, and the observer in
                                    // createObserver turns it into a toast or a navigation.
                                    examViewModel.request(
                                        { getApiService().findRandomExamQuestions(UserSession.getCurrentUserId(), map) },
                                        examViewModel.questions,
                                        loadingMessage = "正在加载试题，请稍后…"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Sets the initial enabled state once the restored selections are shown.
            updateStartButton()
        }
    }

    fun updateStartButton(){
        with(binding!!){
            // The button is enabled only when the view model reports a valid configuration.
            buttonStart.isEnabled = !viewModel.invalidConfig()
        }
    }

}
