/*
 * Drives a four-option multiple-choice panel for a word review: four identically styled buttons, A
 * to D, map in order onto the four strings in options. A tap is checked against the correct result
 * that the review's strategy gives. A right pick marks the panel answered, shows the correct icon,
 * flips the other three buttons and calls onCorrect. A wrong pick shows a red background and a
 * shake, and calls onWrong through the shake listener's callback. Both review and options must be
 * set before taps can do anything.
 */
package com.zenlazo.learn.app.word.review.view.choice.panel

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.kana.review.view.choice.utils.FlipAnimatorListener
import com.zenlazo.learn.app.kana.review.view.choice.utils.ShakeAnimatorListener
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.LayoutKanaChoicePanelBinding
import viewext.pulse
import views.ViewUtils.setOnClick

/**
 * The class keeps its own answer state, so one instance serves one question unless answered is
 * reset elsewhere.
 */
class WordChoicePanelView : RelativeLayout {

    lateinit var binding: LayoutKanaChoicePanelBinding

    /**
     * Source of the correct answer; when it is null, taps are ignored without any feedback.
     */
    var review: WordReview? = null
    private var choiceListener: ChoiceListener? = null

    /**
     * Must hold exactly four strings, where index 0 to 3 pairs with buttons A to D; any other size
     * makes every tap a no-op.
     */
    var options: List<String>? = null

    /**
     * Set only on a correct pick; once true, handleOptionClick drops every later tap.
     */
    private var answered = false

    /**
     * Buttons whose wrong-answer shake is still running, so that repeated taps on one button
     * cannot stack shakes or report onWrong more than once.
     */
    private val shakingButtons = mutableSetOf<View>()

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        // Inflated with no parent and then added by hand, so the layout's root params are not
        // applied against this RelativeLayout.
        binding = LayoutKanaChoicePanelBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.apply {
            buttonOptionA.apply {
                textSize = 15f
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            buttonOptionB.apply {
                textSize = 15f
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            buttonOptionC.apply {
                textSize = 15f
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            buttonOptionD.apply {
                textSize = 15f
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            // All four buttons share one handler, which tells them apart by view id.
            setOnClick(buttonOptionA) { handleOptionClick(it) }
            setOnClick(buttonOptionB) { handleOptionClick(it) }
            setOnClick(buttonOptionC) { handleOptionClick(it) }
            setOnClick(buttonOptionD) { handleOptionClick(it) }
        }
    }

    private fun handleOptionClick(view: View) {
        if (answered) return
        // Guards the fixed indexing below: with three options, for example, a tap on D would
        // otherwise read index 3 and fail.
        if (options.isNullOrEmpty() || options!!.size != 4) return
        val allOptions = options!!

        // Each branch passes the tapped button, its icon, the option at the same index and the
        // other three buttons, for example B gives allOptions[1] and A, C, D.
        when (view.id) {
            R.id.button_option_a -> {
                val colorButton = binding.buttonOptionA
                val imageView = binding.imageOptionA
                val option = allOptions[0]
                onOptionClick(colorButton, imageView, option, arrayOf(binding.buttonOptionB, binding.buttonOptionC, binding.buttonOptionD))
            }
            R.id.button_option_b -> {
                val colorButton = binding.buttonOptionB
                val imageView = binding.imageOptionB
                val option = allOptions[1]
                onOptionClick(colorButton, imageView, option, arrayOf(binding.buttonOptionA, binding.buttonOptionC, binding.buttonOptionD))
            }
            R.id.button_option_c -> {
                val colorButton = binding.buttonOptionC
                val imageView = binding.imageOptionC
                val option = allOptions[2]
                onOptionClick(colorButton, imageView, option, arrayOf(binding.buttonOptionA, binding.buttonOptionB, binding.buttonOptionD))
            }
            R.id.button_option_d -> {
                val colorButton = binding.buttonOptionD
                val imageView = binding.imageOptionD
                val option = allOptions[3]
                onOptionClick(colorButton, imageView, option, arrayOf(binding.buttonOptionA, binding.buttonOptionB, binding.buttonOptionC))
            }
        }
    }

    private fun onOptionClick(
        colorButton: ColorButton,
        imageView: ImageView,
        option: String,
        otherButtons: Array<ColorButton>
    ) {
        val review  = review ?: return

        // Correctness is plain string equality between the option text and this result.
        val correctResult = review.reviewStrategy.getCorrectResult(review)
        if (correctResult == option) {
            // 显示正确答案
            answered = true
            imageView.setImageResource(R.drawable.ic_correct)
            imageView.pulse()
            // Only the chosen button is disabled; the other buttons rely on the answered flag,
            // which now blocks their taps.
            colorButton.isEnabled = false
            // Each other button turns from 0 to 180 degrees about its X axis in 300 ms, with
            // FlipAnimatorListener attached to it.
            otherButtons.forEach { button ->
                ObjectAnimator.ofFloat(button, "rotationX", 0f, 180f).apply {
                    duration = 300
                    addListener(FlipAnimatorListener(button))
                    start()
                }
            }
            // Called right after the flips start, not after they finish.
            choiceListener?.onCorrect()
        } else {
            // 显示错误答案
            if (!shakingButtons.add(colorButton)) return
            // Reached only when the button was not already shaking, so a second tap during the 300
            // ms shake returns early.
            imageView.setImageResource(R.drawable.ic_fore)
            imageView.pulse()
            // The button's current background is kept so that ShakeAnimatorListener receives it
            // along with the button and icon.
            val originalDrawable = colorButton.background
            colorButton.background = colorButton.context.getDrawable(R.drawable.rectange_wrong)
            YoYo.with(Techniques.Shake)
                .duration(300)
                .withListener(
                    ShakeAnimatorListener(
                        imageView,
                        colorButton,
                        originalDrawable
                    ) {
                        // Frees the button for another try and then reports the miss; a wrong pick
                        // never sets answered, so the user may keep choosing.
                        shakingButtons.remove(colorButton)
                        choiceListener?.onWrong()
                    }
                ).playOn(colorButton)
        }
    }

    /**
     * Holds a single listener; a second call replaces the first.
     */
    fun setOnChoiceClickLister(lister: ChoiceListener) {
        choiceListener = lister
    }

    interface ChoiceListener {
        fun onCorrect()
        fun onWrong()
    }

}
