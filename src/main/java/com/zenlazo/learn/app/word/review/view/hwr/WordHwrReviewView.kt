/*
 * Runs a handwriting review step in which the user writes the answer character by character in
 * hwrView and the typed text builds up in textKana. Each recognised character is appended, or it
 * replaces the last one once the input already has the answer's length. Every character is then
 * recoloured by comparing it position by position with the strategy's correct result. When the
 * text equals the answer, the completed flag is set and submit() is called, and after that every
 * tap and every handwriting callback except onFail is ignored.
 */
package com.zenlazo.learn.app.word.review.view.hwr

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import reviewview.BaseReviewView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemKanaReviewHwrBinding
import views.ViewUtils.setOnClick
import viewext.setVisible
import splitties.resources.styledColor

class WordHwrReviewView(context: Context, review: WordReview, list: List<WordSelect>) :
    BaseReviewView(context, review, list) {

    /**
     * Guards all input once the answer is matched, so that submit() runs only once.
     */
    private var completed = false
    private lateinit var binding: ItemKanaReviewHwrBinding

    /**
     * Reads the lateinit binding, so it is usable only after initView has run.
     */
    override fun getContentRoot(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemKanaReviewHwrBinding.inflate(LayoutInflater.from(context))

        setOnClick(binding.imageTipsSound) { if (!completed) playSound() }
        setOnClick(binding.imageTips) { if (!completed) showTips() }
        setOnClick(binding.imageEasy) { if (!completed) onEasy() }

        binding.apply {
            // The sound tip button shows only when the strategy asks for it; the hidden word text
            // falls back to empty when dWord is null.
            imageTipsSound.setVisible(review.reviewStrategy.isShowTipsSoundBtn)
            textQuestion.text = review.reviewStrategy.getQuestion(context, review)
            textHideKana.text = review.word.dWord?.word ?: ""
            textKana.text = ""

            hwrView.setMode(0)
            val word = review.reviewStrategy.getCorrectResult(review)
            if (word.isNotEmpty())
                KakaJpUtils.isHiragana(word[0].toString())
            hwrView.setHwrListener(object : HandwritingView2.HandwritingListener {
                override fun onConfirm() {
                }
                override fun onSelect(result: String) {
                    if (!completed) {
                        // The correct answer is read fresh from the strategy on each selection
                        // rather than cached.
                        val correctAnswer = review.reviewStrategy.getCorrectResult(review)
                        // Rebuilt from plain text, so the old colour spans are dropped and
                        // highlightInput sets every position again.
                        val spitStr = SpannableStringBuilder(textKana.text.toString())
                        // the input is full: replace its last character
                        if (spitStr.length == correctAnswer.length){
                            spitStr.delete(spitStr.length - 1, spitStr.length)
                        }
                        spitStr.append(result)
                        highlightInput(spitStr, correctAnswer)
                        textKana.text = spitStr
                        // For example, with answer "ねこ" and input "ねく", selecting "こ" trims the
                        // input to "ね", appends to get "ねこ", matches, and submits.
                        if (textKana.text.toString() == correctAnswer) {
                            completed = true
                            submit()
                        }
                    }
                }

                override fun onDelete() {
                    if (!completed) {
                        val spitStr = textKana.text.toString()
                        if (spitStr.isNotEmpty()) {
                            val correctAnswer = review.reviewStrategy.getCorrectResult(review)
                            val spitSBuilder = SpannableStringBuilder(spitStr)
                            // Removes only the last character; an empty input is left as it is.
                            spitSBuilder.delete(spitStr.length - 1, spitStr.length)
                            highlightInput(spitSBuilder, correctAnswer)
                            textKana.text = spitSBuilder
                        }
                    }
                }

                override fun onFail() {
                    // Shown even after completion, since this callback does not check completed.
                    showToast("初始化失败，请提交反馈～")
                }
            })
        }

    }

    /**
     * Colours the input in place, one span per character; it indexes correctAnswer by position, so
     * it expects the input to be no longer than the answer.
     */
    private fun highlightInput(
        spitSBuilder: SpannableStringBuilder,
        correctAnswer: String
    ) {
        for (i in 0 until spitSBuilder.length) {
            // For example, with answer "ねこ" and input "ねく", position 0 gets the hint colour and
            // position 1 gets red.
            if (spitSBuilder[i] == correctAnswer[i]) {
                // 设置正确字符的颜色
                spitSBuilder.setSpan(ForegroundColorSpan(context.styledColor(R.attr.colorHintText)), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                // 设置错误字符的颜色
                spitSBuilder.setSpan(ForegroundColorSpan(context.getColor(R.color.red)), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

}
