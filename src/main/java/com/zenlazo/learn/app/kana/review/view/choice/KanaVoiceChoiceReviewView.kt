/*
 * Builds the voice variant of the choice card. It inflates the layout, sets the question from the
 * review's strategy, and passes the review with its generated options to the voice panel, which
 * labels its own options. Picks come back through a listener that forwards correct and wrong
 * answers to the inherited callbacks and sets answered on a correct one. Sound selections become a
 * new review sent through the fourth callback.
 */
package com.zenlazo.learn.app.kana.review.view.choice

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import reviewview.AbstractReviewView
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceVoiceStrategy
import com.zenlazo.learn.app.kana.review.view.choice.panel.KanaVoiceChoicePanelView
import com.zenlazo.learn.databinding.ItemKanaReviewVoiceChoiceBinding
import options.generateOptions
import viewext.setOnClick
import viewext.setVisible

class KanaVoiceChoiceReviewView(
    context: Context,
    review: KanaReview,
    kanas: List<Kana>
) : AbstractReviewView(context, review, kanas) {

    private lateinit var binding: ItemKanaReviewVoiceChoiceBinding

    // Set once an option has been chosen; the tip, easy and sound buttons then do nothing.
    private var answered: Boolean = false

    override fun getRoot(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        binding = ItemKanaReviewVoiceChoiceBinding.inflate(LayoutInflater.from(context)).apply {
            imageTipsSound.setOnClick {
                if (!answered) playSound()
            }
            // Here the tip button plays sound instead of invoking the third callback.
            imageTips.setOnClick {
                if (!answered) playSound()
            }
            imageEasy.setOnClick {
                if (!answered) callbacks?.fifthCallback?.invoke(review)
            }
            // Only the tips sound button's visibility comes from the strategy.
            imageTipsSound.setVisible(review.reviewStrategy.isShowTipsSoundBtn())
            textQuestion.text = review.reviewStrategy.getQuestion(context, review)
            choiceView.apply {
                this.review = this@KanaVoiceChoiceReviewView.review
                options = generateOptions(this@KanaVoiceChoiceReviewView.review, kanas)
            }
            choiceView.setOnChoiceClickLister(object : KanaVoiceChoicePanelView.OnChoiceClickListener {
                override fun onCorrect() {
                    answered = true
                    callbacks?.firstCallback?.invoke(review)
                }

                override fun onWrong() {
                    callbacks?.secondCallback?.invoke(review)
                }

                // This is not gated by answered, so sound requests still pass after a correct
                // pick. The local review shadows the card's review. It wraps the selected string
                // in a Kana holding 0 and that string in every other field, with
                // HiraChoiceVoiceStrategy.
                override fun onSoundSelected(kana: String) {
                    val review = KanaReview(
                        Kana(0, kana, kana, kana),
                        HiraChoiceVoiceStrategy()
                    )
                    callbacks?.fourthCallback?.invoke(review)
                }
            })
        }

    }

}
