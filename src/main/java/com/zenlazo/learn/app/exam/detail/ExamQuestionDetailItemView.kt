/*
 * Builds one exam question's view and keeps it in step with its ExamQuestionItem: an error-count
 * badge, the title with its origin number, an optional image, one inflated row per option and an
 * answer/analysis panel. render has to run first, because it fills optionBindings, and
 * updateShowAnswerButton and showRightAnswer then index that list by the item's
 * currentSelectedOption and rightAnswer. State is shared through the item itself: showRightAnswer
 * sets its showRightAnswer flag, which makes the option taps and the show-answer button do
 * nothing, and render replays the reveal when the same item is bound again. The listener hears
 * only about reveals that came from a user tap.
 */
package com.zenlazo.learn.app.exam.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import coil.load
import coil.size.Scale
import com.zenlazo.learn.app.common.network.mediaUrl
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.OptionClickListener
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.databinding.ItemExamQuestionDetailQuestionItemBinding
import com.zenlazo.learn.databinding.ItemExamQuestionOptionBinding
import util.CacheDirs
import splitties.resources.drawable
import util.optionLabel
import viewext.hide
import viewext.invisible
import viewext.setOnClick
import viewext.show

/**
 * The layout is inflated with no parent and is not attached, so the caller must add root to a
 * container itself.
 */
class ExamQuestionDetailItemView(context: Context) {
    val binding = ItemExamQuestionDetailQuestionItemBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * render fills this in option order, so position i holds the row for option i, and selection
     * and answer marking index straight into it.
     */
    val optionBindings = mutableListOf<ItemExamQuestionOptionBinding>()

    /**
     * Stays null unless the caller sets it; it is only called from showRightAnswer when fromUser
     * is true.
     */
    var listener: ItemViewListener? = null

    val root: LinearLayout
        get() = binding.root

    fun render(questionItem: ExamQuestionItem) {
        // 错误次数
        binding.textErrorTimes.apply {
            // With no errors the badge is made invisible rather than hidden; the answer-button
            // logic below reads its isVisible to choose between hide and invisible for the button.
            if (questionItem.errorTimes > 0) {
                show()
                text = "错${questionItem.errorTimes}次"
            } else {
                invisible()
            }
        }

        // 标题
        if (questionItem.title.startsWith("<p>")) {
            binding.textOriginNo.hide()
            CacheDirs.highlightText(binding.textTitle, if (questionItem.showOriginNo) {
                questionItem.title.replace("<p>", "<p>${questionItem.originNo}. ")
            } else {
                questionItem.title
            }, 2)
        } else {
            // For a plain title the origin number label is shown whatever showOriginNo says.
            binding.textOriginNo.show()
            binding.textOriginNo.text = "${questionItem.originNo}."
            CacheDirs.highlightText(binding.textTitle, questionItem.title, 2)
        }

        // 图片
        if (questionItem.image.isEmpty()) {
            binding.imageQuestion.hide()
        } else {
            binding.imageQuestion.show()
            binding.imageQuestion.load(mediaUrl(questionItem.image)) {
                crossfade(true)
                scale(Scale.FILL)
            }
        }
        // The handler is set even when the image is hidden; it posts the full media URL to the
        // app-wide mExamImageWindowData for its observers.
        binding.imageQuestion.setOnClick {
            // 显示图片
            appViewModel.mExamImageWindowData.value = mediaUrl(questionItem.image)
        }

        // 选项
        val options = questionItem.options
        // Null or empty options create no rows, so optionBindings stays empty and the later
        // selection and answer marking are skipped.
        if (!options.isNullOrEmpty()) {
            options.forEachIndexed { index, option ->
                val bindingOption = ItemExamQuestionOptionBinding.inflate(
                    LayoutInflater.from(binding.layoutQuestionOption.context),
                    binding.layoutQuestionOption,
                    false
                )
                bindingOption.textNo.text = optionLabel(index, questionItem.level)
                CacheDirs.highlightText(bindingOption.buttonOption, option, 4)
                bindingOption.buttonOption.setOnClickListener {
                    // After the answer is revealed, taps do nothing; before that, the tap is
                    // recorded through OptionClickListener and then only the tapped row is left
                    // selected.
                    if (!questionItem.showRightAnswer) {
                        // 选中的选项
                        OptionClickListener(this, questionItem, index).onClick(it)
                        // 更新选中图标
                        optionBindings.onEach {
                            it.buttonOption.isSelected = false
                        }
                        optionBindings[index].buttonOption.isSelected = true
                        // 真题模式自动显示答案
                        if ("真题" == questionItem.categoryName) showRightAnswer(questionItem, false)
                    }
                }
                // The row is added to the layout and to optionBindings in the same step, which
                // keeps the view order and the list indices matched.
                binding.layoutQuestionOption.addView(bindingOption.root)
                optionBindings.add(bindingOption)
            }
        }

        // 提示
        binding.textAnalysisTag.paint.isFakeBoldText = true

        // 立即显示答案
        binding.buttonShowAnswer.setOnClick {
            // Once the answer is shown, further taps do nothing; a reveal from here counts as a
            // user action, so the listener is notified.
            if (!questionItem.showRightAnswer) {
                showRightAnswer(questionItem, true)
            }
        }

        // In ANSWER mode the button is taken away: hidden when the error badge shows, otherwise
        // invisible.
        if (questionItem.mode == ExamPaperMode.ANSWER) {
            if (binding.textErrorTimes.isVisible) {
                binding.buttonShowAnswer.hide()
            } else {
                binding.buttonShowAnswer.invisible()
            }
        }

        // A saved selection outside EXAM mode can bring the button back, but
        // updateShowAnswerButton leaves it alone if it is already visible or the answer is shown.
        if (questionItem.currentSelectedOption >= 0 && questionItem.mode != ExamPaperMode.EXAM) {
            // 需要根据条件判断显示什么内容
            updateShowAnswerButton(questionItem)
        }

        // 选中选项
        if (questionItem.currentSelectedOption >= 0 && questionItem.currentSelectedOption < optionBindings.size) {
            // Restores the saved selection highlight; a value of -1 or one past the last row
            // leaves every row as it is.
            optionBindings.onEachIndexed { index, option ->
                option.buttonOption.isSelected = index == questionItem.currentSelectedOption
            }
        }

        // 显示问题答案
        if (questionItem.showRightAnswer) {
            // Replayed with fromUser false, so binding an already revealed item again does not
            // notify the listener.
            showRightAnswer(questionItem, false)
        }
    }

    /**
     * Does nothing once the answer is revealed or the button is already visible. Otherwise the
     * label depends on analysisOk, and a non-empty answer shows the button; with no answer it is
     * hidden when the error badge shows and made invisible when it doesn't.
     */
    fun updateShowAnswerButton(item: ExamQuestionItem) {
        if (item.showRightAnswer) {
            return
        }
        if (binding.buttonShowAnswer.isVisible) {
            return
        }
        if (item.analysisOk) {
            binding.buttonShowAnswer.text = "答案解析"
        } else {
            binding.buttonShowAnswer.text = "答案"
        }
        if (!item.answer.isNullOrEmpty()) {
            binding.buttonShowAnswer.show()
        } else if (binding.textErrorTimes.isVisible) {
            binding.buttonShowAnswer.hide()
        } else {
            binding.buttonShowAnswer.invisible()
        }
    }

    /**
     * 主动触发显示
     * @param item ExamQuestionItem
     * @param fromUser Boolean
     */
    fun showRightAnswer(item: ExamQuestionItem, fromUser: Boolean) {
        // Set first, so the click handlers made in render treat the question as answered from now
        // on.
        item.showRightAnswer = true

        optionBindings.onEach {
            it.buttonOption.isClickable = false
        }

        // Options are only marked when a selection exists within range; with no selection, only
        // the analysis panel is shown.
        if (item.currentSelectedOption >= 0 && item.currentSelectedOption < optionBindings.size) {
            // 正确答案不是数字时跳过选项标记
            val rightAnswerIndex = try {
                // rightAnswer is read as a zero-based option index given as text; text that
                // doesn't parse gives -1 and marking is skipped. With rightAnswer "2", picking row
                // 2 shows the ok icon there; picking row 0 greys row 0 with the error icon and
                // puts the ok icon on row 2.
                item.rightAnswer.toInt()
            } catch (e: Exception) {
                -1
            }
            if (rightAnswerIndex >= 0 && rightAnswerIndex < optionBindings.size) {
                val optionViewHolder = optionBindings[item.currentSelectedOption]
                val imageOption = optionViewHolder.imageOption
                val buttonOption = optionViewHolder.buttonOption
                // The match is checked on text, comparing the selected index's string with
                // rightAnswer.
                if (item.currentSelectedOption.toString() == item.rightAnswer) {
                    // 正确，显示正确图标
                    imageOption.setImageResource(R.drawable.ic_ok)
                    imageOption.show()
                    // 去掉选中状态
                    buttonOption.isSelected = false
                    // 不能再次点击
                    buttonOption.isEnabled = false
                } else {
                    // 点的不对，显示错误图标
                    imageOption.setImageResource(R.drawable.ic_error)
                    imageOption.show()
                    // 灰色背景表示错误
                    buttonOption.background = buttonOption.context.drawable(R.drawable.bg_layout_item_radius_8_grey)
                    // 显示正确的答案
                    val optionViewHolderRight = optionBindings[rightAnswerIndex]
                    optionViewHolderRight.imageOption.setImageResource(R.drawable.ic_ok)
                    optionViewHolderRight.imageOption.show()
                    // 不能再次点击
                    optionViewHolderRight.buttonOption.isEnabled = false
                }
            }
        }

        binding.layoutAnalysis.show()

        // For example, rightAnswer "1" gives "正解：" plus optionLabel(1, level); text that doesn't
        // parse is used as it is, and empty text becomes "暂无答案".
        val rightAnswerText = try {
            "正解：${optionLabel(item.rightAnswer.toInt(), item.level)}"
        } catch (e: Exception) {
            item.rightAnswer.ifEmpty { "暂无答案" }
        }

        // With analysisOk, the answer line comes first as its own paragraph and the analysis HTML
        // follows, both highlighted; without it, the answer line is set as plain text.
        if (item.analysisOk) {
            binding.textAnalysisTag.text = "答案解析"
            CacheDirs.highlightText(binding.textAnalysis, "<p>${rightAnswerText}</p><br>${item.analysis}", 2)
        } else {
            binding.textAnalysisTag.text = "答案"
            binding.textAnalysis.text = rightAnswerText
        }

        // Null options leave buttonNoAnswer as it was; options that exist but have a null or empty
        // answer show it.
        if (item.options != null) {
            if (item.options!!.isEmpty().not() && (item.answer.isNullOrEmpty())) {
                binding.buttonNoAnswer.show()
            } else {
                binding.buttonNoAnswer.hide()
            }
        }

        if (fromUser) {
            // Called after showing, with onAnswerShown; only user taps
            // notify.
            listener?.onAnswerShown()
        }

    }

    /**
     * Implemented by the caller; this class only ever calls onAnswerShown.
     */
    interface ItemViewListener {
        fun onAnswerShown()

        fun onAnswerHidden()
    }

}
