/*
 * Dialog that creates a collection book or renames it and sets it as default. Submit validates the
 * name, applies the changes to book, locks both buttons and sends the request. The bookActionState
 * observer then either closes the dialog and publishes the saved book on
 * appViewModel.userBookUpdate, which userBookDataObserver consumes, or rolls book back and unlocks
 * the buttons.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.content.res.Resources
import app.base.BaseVmBindingDialog
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.show
import viewext.textOf

class DictUserBookUpdateDialog :
    BaseVmBindingDialog<DictUserBookViewModel, DialogNoteEditBinding>() {

    /**
     * The empty-named book stands for a new book when none arrives in the arguments; a non-empty
     * name switches the dialog to rename mode.
     */
    var book: DUserBook = DUserBook("", 0, 0, false, false)

    private var previousName = ""
    private var previousDef = 0

    override fun initView() {
        setCancelable(false)
        book = arguments?.getSerializable("bundle_key_book") as DUserBook? ?: book
        binding.apply {
            // Converts 90dp to pixels with rounding, e.g. density 2.0 gives 180.5, truncated to
            // 180.
            editNote.layoutParams.height =
                (90f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            editNote.requestFocus()
            textTitle.text = "添加收藏本"
            editNote.hint = "请输入收藏本名称"
            if (book.name.isNotEmpty()) {
                textTitle.text = "收藏本重命名"
                editNote.setText(book.name)
                editNote.setSelection(book.name.length)
                checkboxDefault.isChecked = book.def == 1
            }

            // The default option is offered only for books that are not already the default.
            if (book.def != 1) layoutDefault.show()

            textCancel.setOnClick {
                //关闭对话框
                dismiss()
            }

            textSubmit.setOnClick {
                val name = editNote.textOf()
                if (name.isEmpty()) {
                    showFragmentToast("请输入收藏本名称")
                    return@setOnClick
                }
                if (name.length > 20) {
                    showFragmentToast("收藏本名称不能超过20个字")
                    return@setOnClick
                }
                // Rejects a submit that changes neither name nor default state, so no request is
                // sent.
                if (name == book.name && book.def == (if (checkboxDefault.isChecked) 1 else 0)) {
                    showFragmentToast("未修改")
                    return@setOnClick
                }
                // A failed save puts the previous name and def back.
                previousName = book.name
                previousDef = book.def
                book.def = if (checkboxDefault.isChecked) 1 else 0
                book.name = name
                // Blocking both buttons stops repeated submits and closing mid-request; only the
                // failure branch re-enables them.
                textCancel.isClickable = false
                textSubmit.isClickable = false

                // An added book carries its empty objectId as wordbookId; def goes as the string 0
                // or 1.
                mViewModel.addUpdateUserBook(hashMapOf("wordbookId" to book.objectId, "name" to book.name, "def" to book.def.toString()))
            }
        }
    }

    override fun createObserver() {
        mViewModel.bookActionState.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState,
                {
                    dismiss()
                    appViewModel.userBookUpdate.value = it
                }, {
                    showFragmentToast(it.errorMsg)
                    book.name = previousName
                    book.def = previousDef
                    binding.textCancel.isClickable = true
                    binding.textSubmit.isClickable = true
                }
            )
        }
    }
}
