/*
 * Builds the typed-answer review card. initView inflates the layout, wires the sound, tips and
 * easy buttons, shows the strategy's question, and watches the text field. The answered flag is
 * shared by every handler. Once the typed text equals the strategy's correct result, the flag is
 * set and submit runs, and from then on the buttons do nothing.
 */
package com.zenlazo.learn.app.word.review.view.input

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemWordReviewInputBinding
import reviewview.BaseReviewView
import splitties.resources.styledColor
import viewext.onTextChanged
import viewext.setOnClick
import viewext.setVisible

class WordInputReviewView(
    context: Context,
    review: WordReview,
    initialReviews: List<@JvmSuppressWildcards WordSelect>,
) :
    BaseReviewView(
        context,
        review,
        initialReviews
    ) {
    /**
     * Assigned only in initView, so getContentRoot must not run before it.
     */
    lateinit var binding: ItemWordReviewInputBinding
    /**
     * Set only on an exact match and never reset here.
     */
    private var answered = false

    override fun getContentRoot(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewInputBinding.inflate(LayoutInflater.from(context))

        binding.imageTipsSound.setOnClick {
            if (!answered) playSound()
        }

        binding.imageTips.setOnClick {
            if (!answered) showTips()
        }

        binding.imageEasy.setOnClick {
            if (!answered) onEasy()
        }

        binding.imageTipsSound.setVisible(review.reviewStrategy.isShowTipsSoundBtn)
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)

        // The id is the hashCode of the word id, so cards for the same word give their fields the
        // same id.
        binding.editWord.id = review.word.wordId.hashCode()
        // Lets whoever holds the review move focus into this card's field later.
        review.requestFocusFunc = { binding.editWord.requestFocus() }

        // Worked out once, then compared on every text change.
        val correct = review.reviewStrategy.getCorrectResult(review)
        binding.editWord.onTextChanged {
            // The flag check keeps a second matching edit from submitting twice.
            if (!answered && it == correct) {
                binding.editWord.setTextColor(binding.editWord.styledColor(R.attr.themeColorAncillary))
                answered = true
                submit()
            }
        }
    }
}
