/*
 * Builds a self-check review card where the learner says whether they remember the word. The card
 * inflates its layout and wires the sound, tips and easy buttons, and every handler first checks
 * the answered flag. Remember submits straight away. The first Not Remember press shows the tips,
 * and the second one submits. Because the binding is lateinit, initView must run before
 * getContentRoot.
 */
package com.zenlazo.learn.app.word.review.view.check

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemWordReviewCheckBinding
import reviewview.BaseReviewView
import viewext.clickNoRepeat
import viewext.setVisible

/*
 * 检查遗忘模式：
 * 认识：直接提交
 * 不认识：第一次显示提示，再次点击后提交
 */
class WordCheckReviewView(
    context: Context,
    review: WordReview,
    selects: List<WordSelect>
) : BaseReviewView(context, review, selects) {

    /**
     * Assigned in initView, so calling getContentRoot before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemWordReviewCheckBinding

    /**
     * Set just before submit; every handler checks it, so these handlers submit at most once.
     */
    private var answered = false
    /**
     * Set by the first Not Remember press so that the next press submits instead of showing the
     * tips again; nothing here resets it.
     */
    private var retryPending = false

    override fun getContentRoot(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewCheckBinding.inflate(LayoutInflater.from(context))

        binding.imageTipsSound.clickNoRepeat {
            if (!answered) playSound()
        }

        binding.imageTips.clickNoRepeat {
            if (!answered) showTips()
        }

        binding.imageEasy.clickNoRepeat {
            if (!answered) onEasy()
        }

        binding.imageTipsSound.setVisible(review.reviewStrategy.isShowTipsSoundBtn)
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)

        binding.buttonRemember.clickNoRepeat {
            if (!answered) {
                answered = true
                submit()
            }
        }
        binding.buttonNotRemember.clickNoRepeat {
            if (!answered) {
                if (!retryPending) {
                    showTips()
                    retryPending = true
                } else {
                    answered = true
                    submit()
                }
            }
        }
    }
}
