/*
 * Dialog for reporting an error in one exam question, reusing the note edit layout with its own
 * title and hint. The question id comes from arguments. On submit, the trimmed description goes to
 * the view model's examQuestionErrorReport. The observer on mViewModel.errorReport goes through
 * parseState: the first lambda thanks the user and closes the dialog, and the second shows the
 * error and re-enables the buttons.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.lifecycle.Observer
import app.base.BaseVmBindingDialog
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.clickNoRepeat
import viewext.trimmedText

/**
 * 试题报错Dialog
 */
class ExamQuestionReportDialog : BaseVmBindingDialog<ExamQuestionDetailViewModel, DialogNoteEditBinding>() {

    /** 试题id */
    private var questionId: String = ""

    override fun createObserver() {

        mViewModel.errorReport.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            }, {
                showFragmentToast(it.errorMsg)
                binding!!.textCancel.isClickable = true
                binding!!.textSubmit.isClickable = true
            })
        })
    }

    override fun initParam() {
        arguments?.run {
            questionId = getString("bundle_key_id", "")
            //如果试题id为空，直接关闭
            if (questionId.isEmpty()) {
                dismiss()
            }
        }
    }

    override fun initView() {
        binding!!.run {
            textTitle.text = "试题报错"
            editNote.hint = "请描述一下试题错误"
            editNote.requestFocus()
            textCancel.clickNoRepeat {
                dismiss()
            }
            textSubmit.clickNoRepeat {
                // Trimming means a description of only spaces counts as empty and shows the prompt
                // toast instead of sending.
                val desc = editNote.trimmedText()
                if (desc.isEmpty()) {
                    showFragmentToast("请简单描述一下试题错误")
                    return@clickNoRepeat
                }
                //禁止重复点击
                textCancel.isClickable = false
                textSubmit.isClickable = false
                //请求
                mViewModel.examQuestionErrorReport(questionId, desc)
            }
        }
    }
}
