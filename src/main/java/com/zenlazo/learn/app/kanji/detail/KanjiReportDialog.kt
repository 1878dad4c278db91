/*
 * Sends an error report for one kanji. The id comes from arguments, and submit passes a non-empty
 * description to kanjiErrorReport. reportState then decides whether to thank the user and close or
 * to show the error and allow another try. It reuses the note-edit layout with its title and hint
 * replaced.
 */
package com.zenlazo.learn.app.kanji.detail

import app.base.BaseVmBindingDialog
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textOf

class KanjiReportDialog : BaseVmBindingDialog<KanjiDetailViewModel, DialogNoteEditBinding>() {

    /**
     * Set from bundle_key_id in initParam; an empty id there dismisses the dialog before a report
     * can be sent.
     */
    var kanjiId = ""

    override fun initView() {
        binding!!.textTitle.text = "汉字报错"
        binding!!.editNote.hint = "请简单描述一下汉字错误"
        binding!!.editNote.requestFocus()
        binding!!.textCancel.setOnClick {
            dismiss()
        }
        binding!!.textSubmit.setOnClick {
            val desc = binding!!.editNote.textOf()
            // Empty input only shows a toast and leaves the buttons enabled; nothing is sent.
            if(desc.isNullOrEmpty()){
                showFragmentToast("请简单描述一下汉字错误")
                return@setOnClick
            }else{
                //提交编辑
                binding!!.textCancel.isClickable = false
                binding!!.textSubmit.isClickable = false
                mViewModel.kanjiErrorReport(kanjiId, desc)
            }
        }
    }

    override fun createObserver() {
        // Unlike KanjiNoteDialog, the outcome comes from this dialog's own view model state.
        mViewModel.reportState.observe(viewLifecycleOwner){
            parseState(it,
                onSuccess = {
                    showFragmentToast("感谢您的反馈，我们会尽快处理")
                    dismiss()
                },
                onError = {
                    showFragmentToast(it.errorMsg)
                    binding!!.textCancel.isClickable = true
                    binding!!.textSubmit.isClickable = true
                }
            )
        }
    }

    override fun initParam() {
        arguments?.let {
            kanjiId = it.getString("bundle_key_id", "")
            if(kanjiId.isEmpty()){
                dismiss()
            }
        }
    }

}
