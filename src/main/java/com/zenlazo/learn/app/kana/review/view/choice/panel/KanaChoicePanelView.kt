/*
 * A four-option choice panel that grades an answer the moment an option is tapped. Each option
 * button's click goes to onOptionClick, which turns the button id into an index into options. It
 * then hands checkAnswer the tapped button, its result image, the option text and the other three
 * buttons. checkAnswer compares that text with the correct result from the review's strategy. A
 * match locks the panel, flips the other buttons and calls onCorrect; a mismatch shakes the image
 * and button, calls onWrong and leaves the panel open for another try.
 */
package com.zenlazo.learn.app.kana.review.view.choice.panel

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.choice.utils.FlipAnimatorListener
import com.zenlazo.learn.app.kana.review.view.choice.utils.ErrorShakeAnim
import com.zenlazo.learn.databinding.LayoutKanaChoicePanelBinding
import viewext.clickNoRepeat
import viewext.show

/**
 * 假名选择题答题面板
 */
class KanaChoicePanelView : RelativeLayout {

    /**
     * Assigned in initViews, which both constructors call, so it is set before any caller can read
     * it.
     */
    lateinit var binding: LayoutKanaChoicePanelBinding

    private var choiceListener: OnChoiceClickListener? = null

    var review: KanaReview? = null
    /**
     * Index order matches the buttons: 0 is A, 1 is B, 2 is C and 3 is D.
     */
    var options: List<String>? = null

    /**
     * Only a correct answer sets this to true, and nothing in this class clears it, so after one
     * correct answer every later tap is ignored.
     */
    private var answered = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        binding = LayoutKanaChoicePanelBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.buttonOptionA.clickNoRepeat { onOptionClick(it) }
        binding.buttonOptionB.clickNoRepeat { onOptionClick(it) }
        binding.buttonOptionC.clickNoRepeat { onOptionClick(it) }
        binding.buttonOptionD.clickNoRepeat { onOptionClick(it) }
    }

    private fun onOptionClick(v: View) {
        if (answered) {
            return
        }
        val opt = options
        // Any list that does not hold exactly four entries turns every tap into a no-op; for
        // example, a three-item list disables all four buttons.
        if (opt.isNullOrEmpty() || opt.size != 4) {
            return
        }
        when (v.id) {
            R.id.button_option_a -> {
                checkAnswer(
                    binding.buttonOptionA,
                    binding.imageOptionA,
                    opt[0],
                    binding.buttonOptionB,
                    binding.buttonOptionC,
                    binding.buttonOptionD
                )
            }
            R.id.button_option_b -> {
                checkAnswer(
                    binding.buttonOptionB,
                    binding.imageOptionB,
                    opt[1],
                    binding.buttonOptionA,
                    binding.buttonOptionC,
                    binding.buttonOptionD
                )
            }
            R.id.button_option_c -> {
                checkAnswer(
                    binding.buttonOptionC,
                    binding.imageOptionC,
                    opt[2],
                    binding.buttonOptionA,
                    binding.buttonOptionB,
                    binding.buttonOptionD
                )
            }
            R.id.button_option_d -> {
                checkAnswer(
                    binding.buttonOptionD,
                    binding.imageOptionD,
                    opt[3],
                    binding.buttonOptionA,
                    binding.buttonOptionB,
                    binding.buttonOptionC
                )
            }
        }
    }

    private fun checkAnswer(
        button: ColorButton,
        image: ImageView,
        opt: String,
        vararg flipButtons: ColorButton
    ) {
        // Without a review the tap is dropped with no feedback and answered stays false.
        val kanaReview = review ?: return
        val answer = kanaReview.reviewStrategy.getCorrectResult(kanaReview)
        if (answer == opt) {
            answered = true
            image.setImageResource(R.drawable.ic_true)
            image.show()
            button.isEnabled = false
            flipButtons.forEach { flipButton ->
                val animator = ObjectAnimator.ofFloat(flipButton, "rotationX", 0f, 180f)
                animator.duration = 300
                animator.addListener(FlipAnimatorListener(flipButton))
                animator.start()
            }
            choiceListener?.onCorrect()
        } else {
            image.setImageResource(R.drawable.ic_false)
            image.show()
            ErrorShakeAnim.playErrorAnim(image, button)
            choiceListener?.onWrong()
        }
    }

    /**
     * Holds a single listener, and each call replaces the previous one.
     */
    fun setOnChoiceClickLister(lister: OnChoiceClickListener) {
        this.choiceListener = lister
    }

    interface OnChoiceClickListener {
        fun onCorrect()
        fun onWrong()
    }
}
