/*
 * Collects a free-text error report for one grammar in a dialog that cannot be cancelled. It
 * reuses the note-editing layout with its own title and hint. Submit sends the id and description
 * through this fragment's view model and then waits on voidResult, which closes the dialog or
 * unlocks it for a retry.
 */
package com.zenlazo.learn.app.grammar.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textOf

class GrammarReportDialog : AppCompatDialogFragment() {

    private var binding: DialogNoteEditBinding? = null
    private val viewModel: GrammarDetailViewModel by viewModels()

    private var grammarId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Outside touches and back press are ignored, so only cancel or a successful report closes
        // it.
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
            grammarId = it.getString("bundle_key_id", "")
            // An empty id leaves nothing to report against, so the dialog closes before its views
            // are wired.
            if (grammarId.isEmpty()) {
                // 兜底
                dismiss()
                return
            }
        }

        binding!!.run {

            this.textTitle.text = "语法报错"

            this.editNote.hint = "请简单描述一下语法错误"
            this.editNote.requestFocus()

            this.textCancel.setOnClick { dismiss() }

            this.textSubmit.setOnClick {
                // The description is read on each tap and not stored, so a retry sends whatever
                // text the box holds then.
                val desc = this.editNote.textOf()
                if (desc.isEmpty()) {
                    showFragmentToast("请简单描述一下语法错误")
                    return@setOnClick
                }

                // Both stay disabled until voidResult settles, so repeated taps cannot send
                // duplicate reports.
                textCancel.isClickable = false
                textSubmit.isClickable = false

                viewModel.grammarErrorReport(grammarId, desc)
            }
        }

        viewModel.voidResult.observe(viewLifecycleOwner, Observer {
            // On success the user is thanked and the dialog closes; on error the message is shown
            // and both buttons are unlocked for a retry.
            parseState(it, {
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            }, { err ->
                showFragmentToast(err.errorMsg)
                binding!!.textCancel.isClickable = true
                binding!!.textSubmit.isClickable = true
            })
        })

    }
}
