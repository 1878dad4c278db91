/*
 * Shows an answer sheet built from the activity-scoped ExamStartViewModel's answerSheets. initView
 * tallies answered, wrong and unanswered questions into summary labels chosen by paperMode. It
 * then builds a view tree of one block per sheet, one nested block per section and one numbered
 * cell per question, colouring each cell by its ExamAnswerState. Tapping a cell hands its
 * ExamAnswerSheetSingle to ExamAnswerSheetClickHandler. binding must be non-null when initView
 * runs, because every access uses !!.
 */
package com.zenlazo.learn.app.exam.start.answer

import android.view.LayoutInflater
import androidx.fragment.app.createViewModelLazy
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentExamAnswerSheetBinding
import com.zenlazo.learn.databinding.ItemExamAnswerSheetCtypeBinding
import com.zenlazo.learn.databinding.ItemExamAnswerSheetSingleBinding
import com.zenlazo.learn.databinding.ItemExamAnswerSheetStypeBinding
import app.base.BaseVmBindingFragment
import handler.ExamAnswerSheetClickHandler
import splitties.resources.styledColor
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * 答题卡
 */
class ExamAnswerSheetFragment : BaseVmBindingFragment<BaseViewModel, FragmentExamAnswerSheetBinding>() {

    override fun initData() {
    }

    override fun initListener() {}

    /**
     * Uses the activity's ViewModelStore and factory, so this is the same ExamStartViewModel
     * instance the host activity and its other fragments read, not a fragment-owned one.
     */
    private val viewModel: ExamStartViewModel by createViewModelLazy(
        ExamStartViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Questions of type 3 or 4 are left out of the counts but still get cells below. Example:
     * states DONE, CORRECT, ERROR and NOT, plus a type-3 question, give done 2, error 1 and not 1.
     */
    override fun initView() {
        // 计算各种类型的数量
        val (doneCount, errorCount, notCount) = viewModel.answerSheets.fold(Triple(0, 0, 0)) { (d, e, n), sheet ->
            sheet.sections.fold(Triple(d, e, n)) { (d1, e1, n1), section ->
                section.singles.fold(Triple(d1, e1, n1)) { (d2, e2, n2), single ->
                    if (single.questionType == 3 || single.questionType == 4) Triple(d2, e2, n2) else when (single.state) {
                        // DONE and CORRECT both add to doneCount, so the same number feeds "已答" in
                        // EXAM mode and "答对" otherwise.
                        ExamAnswerState.DONE, ExamAnswerState.CORRECT -> Triple(d2+1, e2, n2)
                        ExamAnswerState.ERROR -> Triple(d2, e2+1, n2)
                        else -> Triple(d2, e2, n2+1)
                    }
                }
            }
        }
        // In EXAM mode only the answered and unanswered counts are shown. In any other mode, the
        // correct, wrong and unanswered counts are shown, and the done label is hidden.
        if (viewModel.paperMode == ExamPaperMode.EXAM) {
            binding!!.textCorrect.hide()
            binding!!.textError.hide()
            binding!!.textDone.show()
            binding!!.textNotDo.show()
            binding!!.textNotDo.text = "未答 $notCount"
            binding!!.textDone.text = "已答 $doneCount"
        } else {
            binding!!.textCorrect.show()
            binding!!.textError.show()
            binding!!.textDone.hide()
            binding!!.textNotDo.show()
            binding!!.textNotDo.text = "未答 $notCount"
            binding!!.textCorrect.text = "答对 $doneCount"
            binding!!.textError.text = "答错 $errorCount"
        }

        binding!!.toolbar.setNavigationOnBackClick { dismiss() }

        // Each sheet adds a new block to layoutAnswerSheet. Nothing is removed first, so blocks
        // are appended after any views already there.
        viewModel.answerSheets.forEach { sheet ->
            binding!!.layoutAnswerSheet.apply {
                val layout = this
                val ctx = context

                // One handler is created per sheet and shared by every cell in that sheet.
                val clickListener = ExamAnswerSheetClickHandler(this@ExamAnswerSheetFragment)

                // Inflated detached; it is filled with section blocks first and attached to the
                // layout only at the end of the sheet.
                val answerSheetCTypeBinding = ItemExamAnswerSheetCtypeBinding.inflate(LayoutInflater.from(ctx), null, false)
                val answerSheetCTypeView = answerSheetCTypeBinding.root
                answerSheetCTypeBinding.textCtype.text = sheet.cType
                sheet.sections.forEach { second ->
                    val answerSheetSTypeBinding = ItemExamAnswerSheetStypeBinding.inflate(LayoutInflater.from(ctx), null, false)
                    answerSheetSTypeBinding.textStype.text = second.sectionType
                    second.singles.forEach { single ->
                        val answerSheetSingleBinding = ItemExamAnswerSheetSingleBinding.inflate(LayoutInflater.from(answerSheetSTypeBinding.layoutSingle.context), answerSheetSTypeBinding.layoutSingle, false)
                        val answerSheetSingleTv = answerSheetSingleBinding.textSingle.apply {
                            text = single.originNo
                            // Covers all four ExamAnswerState values. Answered states share the
                            // highlight text colour and differ only in background, while NOT uses
                            // the secondary colour.
                            when(single.state) {
                                ExamAnswerState.ERROR -> {
                                    setTextColor(context.styledColor(R.attr.color_text_highlight))
                                    background = context.getDrawable(R.drawable.ic_exam_answer_sheet_bg_error)
                                }
                                ExamAnswerState.CORRECT -> {
                                    setTextColor(context.styledColor(R.attr.color_text_highlight))
                                    background = context.getDrawable(R.drawable.ic_exam_answer_sheet_bg_correct)
                                }
                                ExamAnswerState.DONE -> {
                                    setTextColor(context.styledColor(R.attr.color_text_highlight))
                                    background = context.getDrawable(R.drawable.ic_exam_answer_sheet_bg_done)
                                }
                                ExamAnswerState.NOT -> {
                                    setTextColor(context.styledColor(R.attr.color_text_secondary))
                                    background = context.getDrawable(R.drawable.ic_exam_answer_sheet_bg_not)
                                }
                            }
                            // Captures this loop's single, so each cell reports its own question.
                            setOnClick {
                                clickListener.onItemClick(single)
                            }
                        }
                        answerSheetSTypeBinding.layoutSingle.addView(answerSheetSingleBinding.root)
                    }
                    answerSheetCTypeBinding.layoutStype.addView(answerSheetSTypeBinding.root)
                }

                layout.addView(answerSheetCTypeView)
            }
        }
    }

    /**
     * Fixed 500 dp peek height for the base fragment's sheet behaviour.
     */
    override val peekHeightDp: Float
        get() = 500f
}
