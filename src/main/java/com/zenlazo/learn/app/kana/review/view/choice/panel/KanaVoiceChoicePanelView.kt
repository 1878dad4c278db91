/*
 * A pronunciation choice panel on the same layout that splits answering into two steps: select,
 * then submit. initViews shows the submit button and the four sound labels. A tap on an option
 * only marks that button as selected, stores its button, image and sound, and reports the sound
 * through onSoundSelected. Submit compares the stored sound with the review strategy's correct
 * result. A match locks the panel and calls onCorrect; a mismatch shakes the image and button and
 * calls onWrong.
 */
package com.zenlazo.learn.app.kana.review.view.choice.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showViewToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.choice.utils.ErrorShakeAnim
import com.zenlazo.learn.databinding.LayoutKanaChoicePanelBinding
import viewext.clickNoRepeat
import viewext.show

/**
 * 假名发音选择题答题面板
 */
class KanaVoiceChoicePanelView : RelativeLayout {

    private lateinit var binding: LayoutKanaChoicePanelBinding

    private var choiceListener: OnChoiceClickListener? = null

    var review: KanaReview? = null
    var options: List<String>? = null

    private var answered = false
    /**
     * These three are set together in selectOption and stay null until the first selection, and
     * submit needs all of them.
     */
    private var selectedImage : ImageView? = null
    private var selectedButton : ColorButton? = null
    private var selectedSound : String? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        binding = LayoutKanaChoicePanelBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.buttonSubmit.show()
        binding.textSoundA.show()
        binding.textSoundB.show()
        binding.textSoundC.show()
        binding.textSoundD.show()

        binding.buttonOptionA.clickNoRepeat { onOptionClick(it) }
        binding.buttonOptionB.clickNoRepeat { onOptionClick(it) }
        binding.buttonOptionC.clickNoRepeat { onOptionClick(it) }
        binding.buttonOptionD.clickNoRepeat { onOptionClick(it) }

        binding.buttonSubmit.clickNoRepeat {
            if (answered) {
                return@clickNoRepeat
            }
            val image = selectedImage
            val button = selectedButton
            val sound = selectedSound
            // If the user submits before choosing, or the chosen sound is empty, a toast asks them
            // to choose first and nothing is graded.
            if (image == null || button == null || sound == null || sound.isEmpty()) {
                showViewToast("请先选择发音再提交")
                return@clickNoRepeat
            }
            // A missing review makes submit return silently, and answered stays false.
            val kanaReview = review ?: return@clickNoRepeat
            val answer = kanaReview.reviewStrategy.getCorrectResult(kanaReview)
            if (answer == sound) {
                answered = true
                image.setImageResource(R.drawable.ic_true)
                image.show()
                // The selected highlight is cleared before the button is disabled, so the correct
                // button is no longer shown as selected.
                button.isSelected = false
                button.isEnabled = false
                choiceListener?.onCorrect()
            } else {
                image.setImageResource(R.drawable.ic_false)
                image.show()
                ErrorShakeAnim.playErrorAnim(image, button)
                choiceListener?.onWrong()
            }
        }
    }

    private fun onOptionClick(v: View) {
        if (answered) return
        val opt = options
        if (opt.isNullOrEmpty() || opt.size != 4) {
            return
        }
        when (v.id) {
            R.id.button_option_a -> selectOption(binding.buttonOptionA, binding.imageOptionA, opt[0])
            R.id.button_option_b -> selectOption(binding.buttonOptionB, binding.imageOptionB, opt[1])
            R.id.button_option_c -> selectOption(binding.buttonOptionC, binding.imageOptionC, opt[2])
            R.id.button_option_d -> selectOption(binding.buttonOptionD, binding.imageOptionD, opt[3])
        }
    }

    private fun selectOption(button: ColorButton, image: ImageView, sound: String) {
        if (answered) return

        // Tapping the button that is already selected skips the reset, but onSoundSelected still
        // fires; tapping B twice reports opt[1] both times while the selection stays the same.
        if(!button.isSelected){
            binding.buttonOptionA.isSelected = false
            binding.buttonOptionB.isSelected = false
            binding.buttonOptionC.isSelected = false
            binding.buttonOptionD.isSelected = false

            button.isSelected = true

            selectedImage = image
            selectedButton = button
            selectedSound = sound
        }

        // This is reported on every tap, whether or not the selection changed.
        choiceListener?.onSoundSelected(sound)
    }

    fun setOnChoiceClickLister(lister: OnChoiceClickListener) {
        this.choiceListener = lister
    }

    /**
     * onSoundSelected receives the option string of the tapped button.
     */
    interface OnChoiceClickListener {
        fun onCorrect()
        fun onWrong()
        fun onSoundSelected( opt: String)
    }
}
