/*
 * Lets the user type a shared wordbook ID and add that book. The code checks the ID locally, then
 * sends it to the ViewModel in one of two ways. If a plan ID came in the fragment arguments, the
 * book is added straight to that plan. Otherwise the book is checked first and the user moves on
 * to plan creation. The results come back through the two observers set up in createObserver.
 */
package com.zenlazo.learn.app.word.plan.share

import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.navToWebView
import com.zenlazo.learn.app.common.ext.navToPlanCreateFromShare
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentShareBookBinding
import viewext.setOnClick
import viewext.textOf
import viewext.hide
import viewext.onTextChanged
import viewext.show
import androidx.navigation.fragment.findNavController
import java.util.regex.Pattern

/**
 * 从用户分享添加词书
 */
class ShareBookFragment : BaseVbFragment<RecitePlanViewModel, FragmentShareBookBinding>() {

    /**
     * An empty value selects the check-then-create path. It is filled from the
     * "bundle_key_plan_id" argument in initView and becomes "" when that argument is absent.
     */
    var planId: String = ""

    override fun createObserver() {
        viewModel.addUserbookWordResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // With inclusive false, this pops back to home_navigation and leaves that
                // destination on the stack.
                findNavController().popBackStack(R.id.home_navigation, false)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
        viewModel.checkUserbookResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // The book's name and word count come from the check result, and objectId is
                // copied so the plan-creation screen refers to the shared book.
                navToPlanCreateFromShare(Wordbook(it.name, it.wordNum, 100, 0, false, "/image/cover_collect_default.png").apply {
                    objectId = it.objectId
                })
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView() {
        binding.run {
            planId = arguments?.getString("bundle_key_plan_id", "").orEmpty()

            toolbar.setTitleOnBackClick("从用户分享添加") {
                findNavController().navigateUp()
            }

            btnConfirm.setOnClick {
                val text = editSharebookId.textOf()
                // Checks run in order, so only the first failure is shown. For example,
                // "Abc1234567" passes the length check but fails the pattern because of the
                // capital letter.
                when {
                    text.isEmpty() -> showFragmentToast("请输入词书ID")
                    text.length != 10 -> showFragmentToast("词书ID长度是10个字符，请重新输入")
                    !Pattern.matches("^[a-z0-9]+$", text) -> showFragmentToast("词书ID仅包含小写英文和数字，请重新输入")
                    planId.isNotEmpty() -> {
                        activity.hideKeyboard()
                        viewModel.planAddUserbookWord(text, planId)
                    }
                    else -> {
                        activity.hideKeyboard()
                        viewModel.planAddCheckUserbook(text)
                    }
                }
            }

            editSharebookId.onTextChanged {
                // The clear button is visible only while the field has text.
                if (it.isEmpty()) {
                    imageClear.hide()
                } else {
                    imageClear.show()
                }
            }

            imageClear.setOnClick {
                editSharebookId.setText("")
            }

            textShareCenter.setOnClick {
                navToWebView("https://share.example/wordbook")
            }
        }
    }
}
