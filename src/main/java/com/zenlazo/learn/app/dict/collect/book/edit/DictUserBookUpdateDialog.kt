/*
 * A dialog that either creates a collection book or renames one, depending on whether a DUserBook
 * is found in the arguments under BUNDLE_KEY_BOOK. The submit button checks the name, locks both
 * buttons and calls the view model. bookActionState then either dismisses the dialog and publishes
 * the returned book to appViewModel.userBookUpdate, or shows the error and unlocks the buttons.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.collect.book.DictUserBookViewModel
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textOf

class DictUserBookUpdateDialog : AppCompatDialogFragment() {

    /**
     * Null means add mode; onViewCreated fills it from the arguments.
     */
    private var book: DUserBook? = null

    private var binding: DialogNoteEditBinding? = null

    private val viewModel by viewModels<DictUserBookViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps cannot close the dialog, so only cancel or a successful
        // submit dismisses it.
        isCancelable = false
        binding = DialogNoteEditBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            it.getSerializable(BUNDLE_KEY_BOOK)?.let { book ->
                this.book = book as DUserBook
            }
        }
        val d = binding!!
        // 90dp converted to pixels
        d.editNote.layoutParams.height = (90f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        d.editNote.requestFocus()
        d.textTitle.text = "添加收藏本"
        d.editNote.hint = "请输入收藏本名称"

        book?.let {
            d.textTitle.text = "收藏本重命名"
            d.editNote.setText(book!!.name)
            d.editNote.setSelection(book!!.name.length)
        }

        d.textCancel.setOnClick {
            dismiss()
        }
        d.textSubmit.setOnClick {
            val name = d.editNote.textOf()
            if (name.isEmpty()) {
                showFragmentToast("请输入收藏本名称")
                return@setOnClick
            }
            // The length counts UTF-16 chars, so a 20-character Chinese name passes and a
            // 21-character one is rejected.
            if (name.length > 20) {
                showFragmentToast("收藏本名称不能超过20个字")
                return@setOnClick
            }
            if (name == book?.name){
                showFragmentToast("名称未修改")
                return@setOnClick
            }
            // Both buttons stay unclickable until the error branch of the state observer
            // re-enables them, which blocks a second submit while the request runs.
            d.textCancel.isClickable=false
            d.textSubmit.isClickable=false
            book?.let {
                // The return stops a rename from also adding a new book.
                viewModel.updateUserBook(0,name,book!!.objectId)
                return@setOnClick
            }
            viewModel.addUserBook(name)
        }



        viewModel.bookActionState.observe(viewLifecycleOwner) {
            parseState(it, { book ->
                dismiss()
                appViewModel.userBookUpdate.value = book
            }, { error ->
                showFragmentToast(error.errorMsg)
                binding!!.textCancel.isClickable=true
                binding!!.textSubmit.isClickable=true
            })
        }
    }

    companion object {
        private const val BUNDLE_KEY_BOOK = "bundle_key_book"
    }
}
