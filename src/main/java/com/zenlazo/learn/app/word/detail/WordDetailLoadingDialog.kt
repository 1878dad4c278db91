/*
 * Shows a loading dialog that cannot be cancelled while word details load through the
 * activity-scoped WordViewModel, then routes to a study or review screen. initView starts a load
 * with refresh(true), and the detailResult observer receives the outcome. Success dismisses the
 * dialog and may navigate by result type, while an error swaps the loading views for an error
 * view. The retry button repeats the load, and the close image returns to the home navigation
 * destination.
 */
package com.zenlazo.learn.app.word.detail

import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseVmBindingDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToWordReview
import com.zenlazo.learn.app.common.ext.navToWordRecite
import com.zenlazo.learn.app.common.ext.navToWordCard
import com.zenlazo.learn.app.common.ext.navToWordQuick
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.review.strategy.enter.BlankReadEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.BlankSpellEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.CalendarReviewEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.ChineseXuanciEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.EnglishXuanyiEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.ReserveOneEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.ReserveTwoEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.VoiceXuanyiEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordCheckEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordCombineEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordErrorEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordMultiTestEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordSpellEnterStrategy
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.DialogWordDetailLoadingBinding
import views.ViewUtils.hide
import viewext.setOnClick
import views.ViewUtils.show

class WordDetailLoadingDialog : BaseVmBindingDialog<BaseViewModel, DialogWordDetailLoadingBinding>() {

    /**
     * Scoped to the activity, so this is the same WordViewModel instance that other fragments of
     * that activity use, and its detailResult outlives this dialog.
     */
    private val wordViewModel by activityViewModels<WordViewModel>()

    override fun createObserver() {
        wordViewModel.detailResult.observe(viewLifecycleOwner) {
            // Success dismisses before navigating, so the dialog is never left above the opened
            // screen, and navigation happens only when skipNavigate is true.
            parseState(it,
                onSuccess = { result ->
                    LogUtil.log("加载框收到单词详情加载成功消息")
                    dismiss()
                    if (result.skipNavigate) {
                        // Page kind selects the screen or review strategy to open
                        when (result.type) {
                            // Types 0 to 2 open dedicated screens, and every other listed type
                            // opens the shared review screen with its own enter strategy instance.
                            0 -> {
                                navToWordRecite()
                            }
                            1 -> {
                                navToWordCard()
                            }
                            2 -> {
                                navToWordQuick()
                            }
                            3 -> {
                                navToWordReview(WordMultiTestEnterStrategy())
                            }
                            4 -> {
                                navToWordReview(EnglishXuanyiEnterStrategy())
                            }
                            5 -> {
                                navToWordReview(ChineseXuanciEnterStrategy())
                            }
                            6 -> {
                                navToWordReview(ReserveOneEnterStrategy())
                            }
                            7 -> {
                                navToWordReview(ReserveTwoEnterStrategy())
                            }
                            8 -> {
                                navToWordReview(VoiceXuanyiEnterStrategy())
                            }
                            9 -> {
                                navToWordReview(WordCombineEnterStrategy())
                            }
                            10 -> {
                                navToWordReview(WordSpellEnterStrategy())
                            }
                            11 -> {
                                navToWordReview(BlankSpellEnterStrategy())
                            }
                            12 -> {
                                navToWordReview(BlankReadEnterStrategy())
                            }
                            13 -> {
                                navToWordReview(WordCheckEnterStrategy())
                            }
                            // Types 14 to 16 and any other unlisted value match no branch, so the
                            // dialog closes without navigating.
                            17 -> {
                                navToWordReview(WordErrorEnterStrategy())
                            }
                            18 -> {
                                navToWordReview(CalendarReviewEnterStrategy())
                            }
                        }
                    }
                },
                onError = {
                    binding!!.run {
                        // On error the dialog stays open because it cannot be cancelled, which
                        // leaves retry or close as the only ways forward.
                        hide(groupLoading)
                        show(groupError)
                    }
                }
            )
        }
    }

    override fun initView() {
        // A color of 0 is fully transparent, so the default dialog window background does not show
        // behind the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Stops back presses and outside touches from dismissing the dialog, so it ends only
        // through success or the close image.
        isCancelable = false
        binding!!.run {
            buttonRetry.setOnClick {
                show(groupLoading)
                hide(groupError)
                // Resets to the loading state before reloading, so the next result, success or
                // error, starts from the same view state as the first attempt.
                wordViewModel.refresh(true)
            }
            imageClose.setOnClick {
                // Pops back to home_navigation and keeps it because inclusive is false, which
                // removes this dialog and everything above that destination.
                findNavController().popBackStack(R.id.home_navigation, false)
            }
        }
        // Starts the first load, and the outcome reaches the detailResult observer rather than
        // coming back as a return value.
        wordViewModel.refresh(true)
    }
}
