/*
 * Lets the user report an error in a word. The id comes from arguments, and the typed description
 * is sent with the current user id through the detail view model, whose reportResult decides the
 * outcome. Success shows a toast and dismisses the dialog; failure shows the error message and
 * re-enables the buttons that were disabled on submit.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.clickNoRepeat
import viewext.textOf

class DictWordReportDialog : AppCompatDialogFragment() {

    private val viewModel: DictWordDetailViewModel by viewModels()

    private var binding: DialogNoteEditBinding? = null

    private var wordId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back press and outside taps do not close the dialog; it closes through the dismiss calls
        // below.
        isCancelable = false
        binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context),container,false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog does not hold the view tree after it is destroyed; the !! uses
        // below assume the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the id stays empty and the dialog continues; only an argument bundle
        // whose id is missing or empty dismisses it.
        arguments?.let {
            wordId = it.getString("bundle_key_id","")
            if (wordId.isEmpty()){
                dismiss()
                return
            }
        }
        binding!!.apply {
            textTitle.text = "单词报错"
            editNote.apply {
                hint = "请简单描述一下单词错误"
            }
            editNote.requestFocus()
            textCancel.clickNoRepeat {
                dismiss()
            }
            textSubmit.clickNoRepeat{
                val text = editNote.textOf()
                if (text.isEmpty()){
                    showFragmentToast("请简单描述一下单词错误")
                    return@clickNoRepeat
                }
                // Disabled until a result arrives, so repeated taps cannot submit duplicate
                // reports.
                textCancel.isClickable = false
                textSubmit.isClickable = false
                viewModel.apply {
                    val map = HashMap<String, String>()
                    map["userId"] = UserSession.getCurrentUserId()
                    map["wordId"] = wordId
                    map["desc"] = text
                    wordErrorReport(map)
                }
            }

            viewModel.apply {
                reportResult.observe(viewLifecycleOwner, Observer{ resultState ->
                    parseState(resultState, {
                        showFragmentToast("感谢您的反馈，我们会尽快处理")
                        dismiss()
                    },{
                        showFragmentToast(it.errorMsg)
                        binding!!.textCancel.isClickable = true
                        binding!!.textSubmit.isClickable = true
                    })
                })
            }
        }
    }
}
