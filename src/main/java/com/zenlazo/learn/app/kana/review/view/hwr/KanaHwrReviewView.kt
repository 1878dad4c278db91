/*
 * Handwriting review card: the user writes a kana, each recognised character goes into the answer
 * text, and the first callback fires once that text equals the strategy's correct result. The
 * answered flag freezes the card after a match, so sound, tips, easy and further writing do
 * nothing. initView builds the lateinit binding, so it must run before getRoot.
 */
package com.zenlazo.learn.app.kana.review.view.hwr

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.ReviewCallbacks
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.databinding.ItemKanaReviewHwrBinding

import reviewview.AbstractReviewView

import viewext.setOnClick
import viewext.setVisible

class KanaHwrReviewView(
    context: Context, review: KanaReview, list: List<Kana>
) : AbstractReviewView(context, review, list){

    private var answered = false

    lateinit var binding: ItemKanaReviewHwrBinding

    override fun getRoot(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        binding = ItemKanaReviewHwrBinding.inflate(LayoutInflater.from(context)).apply {
            imageTipsSound.setOnClick {
                if (!answered) {
                    playSound()
                }
            }
            imageTips.setOnClick {
                if (!answered) {
                    callbacks?.thirdCallback?.invoke(review)
                }
            }
            imageEasy.setOnClick {
                if (!answered) {
                    callbacks?.fifthCallback?.invoke(review)
                }
            }
            imageTipsSound.setVisible(review.reviewStrategy.isShowTipsSoundBtn())
            textQuestion.text = review.reviewStrategy.getQuestion(context, review)
            // 隐藏假名
            textHideKana.text = review.kana.hiragana
            textKana.text = ""
            hwrView.setHwrListener(object :HandwritingView2.HandwritingListener{
                override fun onSelect(result: String) {
                    if (answered) {
                        return
                    }
                    val answer = review.reviewStrategy.getCorrectResult(review)
                    val text = textKana.text.toString()
                    // A two-character answer fills slot one, then appends; once both slots are
                    // filled, a new result replaces only the second. For example, with answer
                    // "きゃ", "き" then "ゃ" gives "きゃ", and a later "ょ" gives "きょ". Any other answer,
                    // or empty text, is replaced whole.
                    if (answer.length == 2 && text.isNotEmpty()) {
                        if (text.length >= answer.length) {
                            textKana.text = text[0].toString() + result
                        } else {
                            textKana.text = text + result
                        }
                    } else {
                        textKana.text = result
                    }
                    // A mismatch shows in the disabled colour and stays editable; a match sets
                    // answered before the callback so later input returns early.
                    if (textKana.text.toString() != answer) {
                        textKana.setTextColor(context.getColor(R.color.disabled))
                    } else {
                        answered = true
                        textKana.setTextColor(context.getColor(R.color.success))
                        callbacks?.firstCallback?.invoke(review)
                    }
                }

                override fun onDelete() {
                    if (answered) {
                        return
                    }
                    // Delete clears the whole text, not one character.
                    textKana.text = ""
                }

                override fun onFail() {
                    showToast("初始化失败，请提交反馈～")
                }

                override fun onConfirm() {
                }
            })
        }
    }
}
