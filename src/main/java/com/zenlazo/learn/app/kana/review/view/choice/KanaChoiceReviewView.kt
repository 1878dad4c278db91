/*
 * Builds a four-option kana review card. initView inflates the layout, wires the tip, easy and
 * sound buttons, and sets the question from the review's strategy. It then hands the review and
 * its generated options to the choice panel. The panel reports each pick through a listener, which
 * forwards it to the inherited callbacks. A correct pick sets answered, which silences the side
 * buttons for the rest of the card.
 */
package com.zenlazo.learn.app.kana.review.view.choice

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import reviewview.AbstractReviewView
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.choice.panel.KanaChoicePanelView
import com.zenlazo.learn.databinding.ItemKanaReviewChoiceBinding
import options.generateOptions
import viewext.setOnClick
import viewext.setVisible

class KanaChoiceReviewView(
    context: Context,
    review: KanaReview,
    kanas: List<Kana>
) : AbstractReviewView(context, review, kanas) {

    private lateinit var binding: ItemKanaReviewChoiceBinding

    // Set once an option has been chosen; the tip, easy and sound buttons then do nothing.
    private var answered: Boolean = false

    /**
     * Throws if called before initView has assigned binding.
     */
    override fun getRoot(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        binding = ItemKanaReviewChoiceBinding.inflate(LayoutInflater.from(context)).apply {
            imageTipsSound.setOnClick {
                if (!answered) playSound()
            }
            imageTips.setOnClick {
                if (!answered) callbacks?.thirdCallback?.invoke(review)
            }
            imageEasy.setOnClick {
                if (!answered) callbacks?.fifthCallback?.invoke(review)
            }
            imageSound.setOnClick {
                if (!answered) playSound()
            }
            imageSound.setVisible(review.reviewStrategy.isShowSoundBtn())
            imageTipsSound.setVisible(review.reviewStrategy.isShowTipsSoundBtn())
            textQuestion.text = review.reviewStrategy.getQuestion(context, review)
            // Inside this apply, `this` is the choice panel, so `this.binding` below is the
            // panel's own binding, not the card's. `return@apply` leaves only this block, so the
            // listener below is still attached when options are null or empty.
            choiceView.apply {
                this.review = this@KanaChoiceReviewView.review
                options = generateOptions(this@KanaChoiceReviewView.review, kanas)
                if (options.isNullOrEmpty()) return@apply
                // Labels are filled only for exactly four options. Any other count leaves the
                // buttons with their layout text.
                if (options?.size == 4) {
                    this.binding.apply {
                        buttonOptionA.text = options!![0]
                        buttonOptionB.text = options!![1]
                        buttonOptionC.text = options!![2]
                        buttonOptionD.text = options!![3]
                    }
                }
            }
            choiceView.setOnChoiceClickLister(object : KanaChoicePanelView.OnChoiceClickListener {
                override fun onCorrect() {
                    answered = true
                    callbacks?.firstCallback?.invoke(review)
                }

                // A wrong pick leaves answered false, so the side buttons stay active.
                override fun onWrong() {
                    callbacks?.secondCallback?.invoke(review)
                }
            })
        }

    }

}
