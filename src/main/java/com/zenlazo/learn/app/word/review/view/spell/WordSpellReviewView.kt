/*
 * Builds the kana-spelling review card. It hands the word to a KanaSpellView and maps that view's
 * callbacks onto the review. A completed spelling marks the card answered and submits, which
 * disables the sound, tips and easy buttons. A failed attempt only reports a wrong answer.
 */
package com.zenlazo.learn.app.word.review.view.spell

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemWordReviewSpellBinding
import reviewview.BaseReviewView
import viewext.setOnClick
import viewext.setVisible

class WordSpellReviewView(
    context: Context,
    review: WordReview,
    initialReviews: List<@JvmSuppressWildcards WordSelect>,
) :
    BaseReviewView(
        context,
        review,
        initialReviews
    ) {
    lateinit var binding: ItemWordReviewSpellBinding
    /**
     * Shared by the button handlers and the spell listener.
     */
    private var answered = false

    override fun getContentRoot(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewSpellBinding.inflate(LayoutInflater.from(context))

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

        // The spell view must have the word before the listener can report on it.
        binding.spellView.updateData(review.word.dWord)
        binding.spellView.setOnKanaSpellListener(object : KanaSpellView.OnKanaSpellListener {
            override fun onComplete() {
                answered = true
                submit()
            }

            // Leaves answered false, so after a wrong try the user can retry and still use the
            // buttons.
            override fun onFail() {
                onWrong()
            }

        })
    }
}
