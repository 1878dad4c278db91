/*
 * Edits a grammar's note in a dialog that cannot be cancelled. The grammar id and any existing
 * note come from the arguments. Submit sends the text through this fragment's view model. The
 * dialog then closes, or recovers, when the app-level note result arrives.
 */
package com.zenlazo.learn.app.grammar.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textOf

class GrammarNoteDialog : AppCompatDialogFragment() {

    private var binding: DialogNoteEditBinding? = null
    private val viewModel: GrammarDetailViewModel by viewModels()

    private var note = ""
    private var grammarId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Back press and outside touches do not close it, so only cancel or a successful result
        // ends the dialog.
        isCancelable = false
        binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not held after destruction, and the !! accesses rely on running
        // only while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            grammarId = it.getString("bundle_key_id", "")
            note = it.getString("bundle_key_note", "")
            // With no id there is nothing to update, so the dialog closes before any views are
            // wired.
            if (grammarId.isEmpty()) {
                // 兜底
                dismiss()
                return
            }
        }

        binding!!.run {
            this.editNote.hint = "请在此输入你的语法笔记（300个字符内）"
            this.editNote.requestFocus()
            if (note.isNotEmpty()) {
                this.editNote.setText(note)
                // Puts the cursor after the prefilled text; a 12-character note, for example,
                // leaves it at index 12.
                this.editNote.setSelection(note.length)
            }

            this.textCancel.setOnClick { dismiss() }

            this.textSubmit.setOnClick {
                note = this.editNote.textOf()
                if (note.isEmpty()) {
                    showFragmentToast("请输入你的语法笔记")
                    return@setOnClick
                }

                // Kept disabled until the observer re-enables them on failure, so repeated taps
                // cannot send duplicate updates.
                textCancel.isClickable = false
                textSubmit.isClickable = false

                viewModel.updateGrammarNote(grammarId, note)
            }
        }

        // The outcome is read from the app-level noteResult rather than this fragment's view
        // model, so any emission there while the view lives dismisses or unlocks this dialog.
        appViewModel.noteResult.observe(viewLifecycleOwner, Observer {
            if (it.success) {
                dismiss()
            } else {
                showFragmentToast(it.errorMsg)
                binding!!.textCancel.isClickable = true
                binding!!.textSubmit.isClickable = true
            }
        })

    }

}
