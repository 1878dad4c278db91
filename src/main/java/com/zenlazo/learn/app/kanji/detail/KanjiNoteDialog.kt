/*
 * Edits a kanji's note in a dialog. The id and any existing note come from arguments, and submit
 * sends non-empty text through updateKanjiNote. The dialog then closes or re-enables its buttons
 * depending on the shared appViewModel.noteResult.
 */
package com.zenlazo.learn.app.kanji.detail

import app.base.BaseVmBindingDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textOf

class KanjiNoteDialog : BaseVmBindingDialog<KanjiDetailViewModel, DialogNoteEditBinding>() {

    /**
     * Empty until initParam reads bundle_key_id; an empty id read from arguments dismisses the
     * dialog.
     */
    var kanjiId = ""

    /**
     * Prefilled text, also overwritten with the input on submit, so after a failed submit it holds
     * the latest typed text.
     */
    var note = ""
    override fun initView() {
        binding!!.editNote.hint = "请在此输入你的汉字笔记（300个字符内）"
        binding!!.editNote.requestFocus()
        // The cursor is placed at the end; for example, a 12-character note gets selection 12.
        if(note.isNotEmpty()){
            binding!!.editNote.setText(note)
            binding!!.editNote.setSelection(note.length)
        }
        binding!!.textCancel.setOnClick {
            dismiss()
        }
        binding!!.textSubmit.setOnClick {
            note = binding!!.editNote.textOf()
            if(note.isNullOrEmpty()){
                showFragmentToast("请输入你的汉字笔记")
                return@setOnClick
            }else{
                //提交编辑
                binding!!.textCancel.isClickable = false
                binding!!.textSubmit.isClickable = false
                mViewModel.updateKanjiNote(kanjiId, note)
            }
        }
    }

    override fun createObserver() {
        // The outcome is read from the app-wide appViewModel, not from mViewModel; success closes
        // the dialog, while failure shows the error and unlocks both buttons.
        appViewModel.noteResult.observe(viewLifecycleOwner){
            if (it.success) {
                dismiss()
                return@observe
            }
            showFragmentToast(it.errorMsg)
            binding!!.textCancel.isClickable = true
            binding!!.textSubmit.isClickable = true
        }
    }

    override fun initParam() {
        arguments?.let {
            kanjiId = it.getString("bundle_key_id", "")
            note = it.getString("bundle_key_note", "")
            if(kanjiId.isEmpty()){
                dismiss()
            }
        }
    }

}
