/*
 * Builds a four-option multiple-choice review card. The correct answer comes from the review
 * strategy, and distractors come from the shuffled selects, converted into the correct answer's
 * kana script. If there are too few distinct options, padded variants of the correct answer fill
 * the gap. The set is then shuffled and written to the panel's four buttons. The panel reports the
 * learner's choice back through ChoiceListener: a correct pick submits, and a wrong pick goes to
 * the base onWrong.
 */
package com.zenlazo.learn.app.word.review.view.choice

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.view.choice.panel.WordChoicePanelView
import com.zenlazo.learn.databinding.ItemWordReviewChoiceBinding
import reviewview.BaseReviewView
import viewext.clickNoRepeat
import viewext.setVisible

/*
 * 选择练习模式：
 * 显示四个选项，其中一个为正确答案
 */
class WordChoiceReviewView(
    context: Context,
    review: WordReview,
    selects: List<WordSelect>
) : BaseReviewView(context, review, selects) {

    private lateinit var binding: ItemWordReviewChoiceBinding
    /**
     * Set only on a correct choice, so wrong picks leave the sound, tips and easy buttons usable.
     */
    private var answered = false

    override fun getContentRoot(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewChoiceBinding.inflate(LayoutInflater.from(context))
        binding.imageTipsSound.clickNoRepeat {
            if (!answered) playSound()
        }
        binding.imageTips.clickNoRepeat {
            if (!answered) showTips()
        }
        binding.imageEasy.clickNoRepeat {
            if (!answered) onEasy()
        }
        binding.imageSound.clickNoRepeat {
            if (!answered) playSound()
        }
        binding.imageSound.setVisible(review.reviewStrategy.isShowSoundBtn)
        binding.imageTipsSound.setVisible(review.reviewStrategy.isShowTipsSoundBtn)
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)

        val wordChoiceView = binding.choiceView
        wordChoiceView.review = review
        // The HashSet drops duplicates, so a distractor equal to the correct answer or to an
        // earlier distractor adds nothing and the loop draws again.
        val set = HashSet<String>()
        val correctResult = review.reviewStrategy.getCorrectResult(review)
        // 1：平假名，2：片假名，3：其他
        val kanaType = if (KakaJpUtils.isHiragana(correctResult)) {
            1
        } else if (KakaJpUtils.isKatakana(correctResult)) {
            2
        } else {
            3
        }
        set.add(correctResult)
        // The loop stops at size 4, so at most three distractors are kept; if selects runs out
        // first, the padding below fills the rest.
        for (select in selects.shuffled()) {
            if (set.size == 4) {
                break
            }
            var errorResult = review.reviewStrategy.getErrorResult(select)
            // 干扰项转换成与正确答案相同的假名
            if (kanaType == 1) {
                errorResult = KakaJpUtils.toHiragana(errorResult)
            } else if (kanaType == 2) {
                errorResult = KakaJpUtils.toKatakana(errorResult)
            }
            // This check runs on the converted value, not on the raw result from getErrorResult.
            if (errorResult.isEmpty()) {
                continue
            }
            set.add(errorResult)
        }
        // 选项不足四个时补充
        var padding = 1
        while (set.size < 4) {
            if (kanaType == 3) {
                set.add(correctResult + "\uff0c\u5b66\u751f".repeat(padding++))
                continue
            }
            set.add(correctResult + "\u3042\u3044".repeat(padding++))
        }
        // HashSet iteration order is not random, so this shuffle is what varies the correct
        // answer's button position.
        val shuffledOptions = ArrayList(set).shuffled()
        wordChoiceView.options = shuffledOptions
        if (shuffledOptions.isNotEmpty()) {
            val options = wordChoiceView.options
            // The buttons are filled only when the options read back from the panel hold exactly
            // four entries.
            if (options != null && options.size == 4) {
                val panelBinding = wordChoiceView.binding
                panelBinding.buttonOptionA.text = options[0]
                panelBinding.buttonOptionB.text = options[1]
                panelBinding.buttonOptionC.text = options[2]
                panelBinding.buttonOptionD.text = options[3]
            }
        }
        wordChoiceView.setOnChoiceClickLister(object : WordChoicePanelView.ChoiceListener {
            override fun onCorrect() {
                answered = true
                submit()
            }

            override fun onWrong() {
                // The this@ qualifier calls the card's onWrong; a bare call would call this
                // listener's own onWrong and recurse.
                this@WordChoiceReviewView.onWrong()
            }

        })
    }
}
