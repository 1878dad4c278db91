/*
 * Shows a dialog where the user reports an error in an example sentence. The id comes from the
 * arguments under bundle_key_id, and an empty id closes the dialog at once. Submitting sends the
 * id as exId with the description through the view model and disables both buttons until
 * reportResult arrives. On success it toasts thanks and dismisses; on error it shows the message
 * and re-enables the buttons.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textOf

class DictExampleReportDialog : AppCompatDialogFragment() {

    private val viewModel by viewModels<DictWordDetailViewModel>()

    private var wordId = ""

    /**
     * Cleared in onDestroyView; reportResult is observed with viewLifecycleOwner, so its callback
     * only runs while the binding is set.
     */
    private var binding: DialogNoteEditBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches are ignored, so the dialog closes only through cancel,
        // a successful report or an empty id.
        isCancelable = false
        return DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            wordId = getString("bundle_key_id", "")
            if (wordId.isEmpty()) {
                dismiss()
                return
            }
        }

        binding!!.apply {
            textTitle.text = "例句报错"
            editNote.hint = "请简单描述一下例句错误"
            editNote.requestFocus()
            textCancel.setOnClick {
                dismiss()
            }
            textSubmit.setOnClick {
                val desc = editNote.textOf()
                if(desc.isEmpty()) {
                    showFragmentToast("请简单描述一下例句错误")
                    return@setOnClick
                }

                // Blocks repeat submits and cancelling while the request runs; only the error
                // branch below turns them back on.
                textCancel.isClickable = false
                textSubmit.isClickable = false
                viewModel.exampleErrorReport(hashMapOf("exId" to wordId, "desc" to desc))
            }
        }

        viewModel.reportResult.observe(viewLifecycleOwner) {
            parseState(it, onSuccess = {
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            }, onError = { state ->
                showFragmentToast(state.errorMsg)
                binding!!.textCancel.isClickable = true
                binding!!.textSubmit.isClickable = true
            })
        }
    }
}
