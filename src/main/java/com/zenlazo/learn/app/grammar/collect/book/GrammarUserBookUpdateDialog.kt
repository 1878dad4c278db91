/*
 * Runs a non-cancelable dialog that creates or renames a grammar user book and sets its default
 * flag. initView loads the book from the arguments and fills the form. On submit it checks the
 * input, changes the book in place and disables both buttons before calling addUpdateUserBook.
 * createObserver handles the reply: success closes the dialog and publishes the book, while
 * failure rolls the book back and re-enables the buttons.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.content.res.Resources
import base.BaseVmBindingDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.clickNoRepeat
import viewext.hide
import viewext.textOf

class GrammarUserBookUpdateDialog : BaseVmBindingDialog<GrammarUserBookViewModel, DialogNoteEditBinding>() {

    /**
     * An empty name means create mode; a name passed in the arguments switches the title and fills
     * the field for renaming.
     */
    private var userBook: GrammarUserBook = GrammarUserBook("", 0, 0, false)

    /**
     * These hold the values from before the last submit, so the observer can restore them on
     * failure.
     */
    private var prevName: String = ""
    private var prevDef: Int = 0

    override fun createObserver() {
        viewModel.userBookResult.observe(viewLifecycleOwner) { result ->
            parseState(result,
                { book ->
                    dismiss()
                    // Other screens can read the saved book through the shared selectedUserBook
                    // value.
                    appViewModel.selectedUserBook.value = book
                },
                { exception ->
                    showFragmentToast(exception.errorMsg)
                    userBook.name = prevName
                    userBook.def = prevDef
                    binding.textCancel.isClickable = true
                    binding.textSubmit.isClickable = true
                })
        }
    }

    override fun initView() {
        isCancelable = false
        arguments?.let { args ->
            (args.getSerializable("bundle_key_book") as GrammarUserBook?)?.let { userBook = it }
        }
        // With a density of 2.75, 90 × 2.75 + 0.5 = 248.0, which becomes 248 px, so the added 0.5
        // rounds to the nearest pixel.
        binding.run {
            // 90dp converted to pixels
            editNote.layoutParams.height = Resources.getSystem().displayMetrics.density.times(
                90f
            ).plus(0.5f).toInt()
            editNote.requestFocus()
            textTitle.setText("添加收藏本")
            editNote.hint = "请输入收藏本名称"
            if (userBook.name.isNotEmpty()) {
                textTitle.setText("收藏本重命名")
                editNote.setText(userBook.name)
                editNote.setSelection(userBook.name.length)
                checkboxDefault.isChecked = userBook.def == 1
            }
            // The default row shows only when the book is already default, so a new book (def 0)
            // never shows the checkbox.
            if (userBook.def != 1) {
                layoutDefault.hide()
            }
            textCancel.clickNoRepeat {
                dismiss()
            }
            textSubmit.clickNoRepeat {
                val name = editNote.textOf()
                when {
                    name.isEmpty() -> showFragmentToast("请输入收藏本名称")
                    // length counts UTF-16 chars, so 20 CJK characters pass but 21 do not.
                    name.length > 20 -> showFragmentToast("收藏本名称不能超过20个字")
                    // Rejects a submit where neither the name nor the checkbox changed.
                    name == userBook.name && userBook.def == if (checkboxDefault.isChecked) 1 else 0 -> showFragmentToast(
                        "未修改"
                    )
                    else -> {
                        // The book is mutated before the call; a failed request restores the
                        // previous values.
                        prevName = userBook.name
                        prevDef = userBook.def
                        userBook.def = if (checkboxDefault.isChecked) 1 else 0
                        userBook.name = name
                        binding.run {
                            textCancel.isClickable = false
                            textSubmit.isClickable = false
                        }
                        // def is sent as the string "1" or "0".
                        viewModel.addUpdateUserBook(hashMapOf("bookId" to userBook.objectId, "name" to userBook.name, "def" to userBook.def.toString()))
                    }
                }
            }
        }
    }

}
