/*
 * Creates or renames a user's kanji collection book, with an option to keep it as the default.
 * initView takes the book from the arguments, fills the editor and checks the input on submit. A
 * valid submit changes userBook in place, locks both buttons and asks the view model to save.
 * createObserver handles the result: success dismisses the dialog and publishes the book on
 * appViewModel.kanjiUserBookUpdated, while failure shows the error, restores the saved name and
 * def and unlocks the buttons.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.content.res.Resources
import app.base.BaseVmBindingDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.hide
import viewext.setOnClick
import viewext.textOf

class KanjiUserBookUpdateDialog : BaseVmBindingDialog<KanjiUserBookViewModel, DialogNoteEditBinding>() {

    /**
     * The empty name means a new book is being added; initView replaces this when the arguments
     * hold a book under "bundle_key_book".
     */
    var userBook = KanjiUserBook("", 0, 0, false)

    /**
     * Name and def from just before a request, read back only when the save fails.
     */
    private var previousName = ""
    private var previousDef = 0

    override fun createObserver() {
        mViewModel.actionResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                dismiss()
                appViewModel.kanjiUserBookUpdated.value = it
            }, {
                showFragmentToast(it.errorMsg)
                userBook.name = previousName
                userBook.def = previousDef
                // The buttons are unlocked only on failure, because success closes the dialog.
                binding!!.textCancel.isClickable = true
                binding!!.textSubmit.isClickable = true
            })
        }
    }

    override fun initView() {
        // Back presses and outside touches don't close the dialog; only the cancel button or a
        // successful save does.
        isCancelable = false
        arguments?.getSerializable("bundle_key_book")?.let {
            userBook = it as KanjiUserBook
        }
        binding!!.run {
            // 90dp converted to pixels
            editNote.layoutParams.height = (90.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            editNote.requestFocus()
            textTitle.text = "添加收藏本"
            editNote.hint = "请输入收藏本名称"
            if (userBook.name.isNotEmpty()) {
                textTitle.text = "收藏本重命名"
                editNote.setText(userBook.name)
                editNote.setSelection(userBook.name.length)
                checkboxDefault.isChecked = userBook.def == 1
            }
            // The default row stays visible only for a book whose def is already 1; for any other
            // book the checkbox stays unchecked, so def is submitted as 0.
            if (userBook.def != 1) {
                layoutDefault.hide()
            }

            textCancel.setOnClick {
                dismiss()
            }
            textSubmit.setOnClick {
                val content = editNote.textOf()
                when {
                    content.isEmpty() -> {
                        showFragmentToast("请输入收藏本名称")
                    }
                    // The length is counted in UTF-16 chars.
                    content.length > 20 -> {
                        showFragmentToast("收藏本名称不能超过20个字")
                    }
                    // Stops a submit that changes nothing, for example the same name with the
                    // checkbox still checked when def is 1.
                    content == userBook.name && userBook.def == (if (checkboxDefault.isChecked) 1 else 0) -> {
                        showFragmentToast("未修改")
                    }
                    else -> {
                        val def = if (checkboxDefault.isChecked) 1 else 0
                        // The book is changed in place before the request; a failed save puts
                        // the previous name and def back.
                        previousName = userBook.name
                        previousDef = userBook.def
                        userBook.def = def
                        userBook.name = content
                        textCancel.isClickable = false
                        textSubmit.isClickable = false
                        // All three values are sent as strings, with def as "1" or "0".
                        mViewModel.addUpdateUserBook(hashMapOf("kanjiBookId" to userBook.objectId, "name" to userBook.name, "def" to def.toString()))
                    }
                }
            }
        }
    }
}
