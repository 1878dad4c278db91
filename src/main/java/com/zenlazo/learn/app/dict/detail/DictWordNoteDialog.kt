/*
 * Lets the user write or edit the note for one word in a dialog that cannot be cancelled. The word
 * id and any existing note arrive through the arguments, and an empty id dismisses the dialog at
 * once. Submit sends the text through this dialog's own DictWordDetailViewModel, but the outcome
 * is read from the shared appViewModel.noteResult. A successful result closes the dialog; a
 * failure shows the error and re-enables the buttons.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textOf

/**
 * 单词笔记编辑弹框
 */
class DictWordNoteDialog : AppCompatDialogFragment() {

    private var binding: DialogNoteEditBinding? = null

    private val viewModel by viewModels<DictWordDetailViewModel>()

    private var wordId = ""
    private var note: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside taps do not close the dialog, so it closes only through cancel,
        // a successful submit or the empty-id check.
        isCancelable = false
        binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            wordId = it.getString("bundle_key_id", "")
            note = it.getString("bundle_key_note", "")
            // Returning here skips the button setup and the noteResult observer for a dialog that
            // is already dismissing.
            if (wordId.isEmpty()) {
                dismiss()
                return
            }
        }
        binding!!.apply {
            editNote.requestFocus()
            if (note.isNotEmpty()) {
                editNote.setText(note)
                editNote.setSelection(note.length)
            }
            textCancel.setOnClick {
                dismiss()
            }
            textSubmit.setOnClick {
                note = editNote.textOf()
                if (note.isEmpty()) {
                    showFragmentToast("请输入你的单词笔记")
                    return@setOnClick
                }
                // Both buttons stay disabled while the update is pending, so a second submit or a
                // cancel cannot run before the result arrives; a failed result turns them back on.
                textCancel.isClickable = false
                textSubmit.isClickable = false
                viewModel.updateWordNote(wordId, note)
            }
        }
        appViewModel.noteResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                dismiss()
            } else {
                showFragmentToast(result.errorMsg)
                binding!!.textCancel.isClickable = true
                binding!!.textSubmit.isClickable = true
            }
        }
    }

}
