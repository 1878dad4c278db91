/*
 * Dialog for writing or editing the note of one exam question. initParam reads the question id and
 * any existing note from arguments. initView prefills the edit box and, on submit, sends the
 * trimmed text through the view model. createObserver watches appViewModel.noteResult, closing on
 * success or showing the error otherwise. Both buttons stay disabled while a request is pending
 * and are re-enabled only on failure.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.lifecycle.Observer
import app.base.BaseVmBindingDialog
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.clickNoRepeat
import viewext.trimmedText

/**
 * 笔记Dialog
 */
class ExamQuestionNoteDialog : BaseVmBindingDialog<ExamQuestionDetailViewModel, DialogNoteEditBinding>() {

    /** 试题id */
    private var questionId: String = ""

    /** 笔记内容 */
    private var note: String = ""

    override fun createObserver() {
        //添加/更新笔记结果
        appViewModel.noteResult.observe(viewLifecycleOwner, Observer {
            if (it.success) {
                dismiss()
            } else {
                showFragmentToast(it.errorMsg)
                // Undoes the disabling done on submit so the user can retry after a failed save.
                binding!!.textCancel.isClickable = true
                binding!!.textSubmit.isClickable = true
            }
        })
    }

    override fun initParam() {
        arguments?.run {
            questionId = getString("bundle_key_id", "")
            note = getString("bundle_key_note", "")
            //如果试题id为空，直接关闭
            if (questionId.isEmpty()) {
                dismiss()
            }
        }
    }

    override fun initView() {
        binding!!.run {
            editNote.hint = "请在此输入你的试题笔记（300个字符内）"
            editNote.requestFocus()
            if (note.isNotEmpty()) {
                editNote.setText(note)
                // Puts the cursor after the prefilled text, so a 20-character note leaves it at
                // 20.
                editNote.setSelection(note.length)
            }
            textCancel.clickNoRepeat {
                dismiss()
            }
            textSubmit.clickNoRepeat {
                // The stored note is replaced by the trimmed input, so input made only of
                // whitespace becomes empty and is rejected below.
                note = editNote.trimmedText()
                if (note.isEmpty()) {
                    showFragmentToast("请输入你的试题笔记")
                    return@clickNoRepeat
                }
                //禁止重复点击
                textCancel.isClickable = false
                textSubmit.isClickable = false
                //请求
                mViewModel.updateExamQuestionNote(questionId, note)
            }
        }
    }
}
