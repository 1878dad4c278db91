/*
 * Dialog that edits a collection book's name and default flag; when the book has no name it is
 * titled as adding one. initView reads the book from the arguments and fills the form. On submit
 * it validates the name, writes the new values into userBook, locks both buttons and asks the view
 * model for an update. createObserver watches the update result: success dismisses the dialog and
 * posts the result to the app-wide update event, while failure shows the error, puts back the
 * saved name and def, and unlocks the buttons.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.content.res.Resources
import androidx.lifecycle.Observer
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import app.base.BaseVmBindingDialog
import viewext.setOnClick
import viewext.hide
import viewext.textOf

class ExamQuestionUserBookUpdateDialog : BaseVmBindingDialog<ExamQuestionUserBookViewModel, DialogNoteEditBinding>() {

    /**
     * 收藏本
     */
    var userBook = ExamQuestionUserBook("", 0, 0, false)

    /**
     * These keep the values from before the latest submit so onError can restore them.
     */
    private var previousName = ""
    private var previousDef = 0

    override fun createObserver() {

        mViewModel.updateState.observe(viewLifecycleOwner, Observer {
            // On success the dialog closes first, and the returned book then goes to the app-wide
            // update event.
            parseState(it,
                onSuccess = {
                    dismiss()
                    appViewModel.examUserBookUpdateEvent.value = it
                },
                onError = {
                    showFragmentToast(it.errorMsg)
                    userBook.name = previousName
                    userBook.def = previousDef
                    binding!!.textCancel.isClickable = true
                    binding!!.textSubmit.isClickable = true
                }
            )
        })
    }

    override fun initView() {
        setCancelable(false)

        // Without the bundle_key_book argument the empty default book stays, which gives the add
        // title and an unchecked box.
        arguments?.getSerializable("bundle_key_book")?.let {
            userBook = it as ExamQuestionUserBook
        }

        binding!!.run {
            // Converts 90 dp to pixels with the system density and rounds, e.g. density 3 gives
            // 270.5, so 270.
            editNote.layoutParams.height = (90f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            editNote.requestFocus()

            textTitle.text = "添加收藏本"
            editNote.hint = "请输入收藏本名称"

            if (userBook.name.isNotEmpty()) {
                textTitle.text = "收藏本重命名"
                editNote.setText(userBook.name)
                editNote.setSelection(userBook.name.length)

                // 默认收藏本
                checkboxDefault.isChecked = userBook.def == 1
            }

            // 设置默认收藏夹
            if (userBook.def == 1) {
                // For a book that is already default the checkbox row is hidden, leaving its
                // checked state as set above.
                layoutDefault.hide()
            }

            textCancel.setOnClick {
                dismiss()
            }
            textSubmit.setOnClick {
                val content = editNote.textOf()
                if (content.isEmpty()) {
                    showFragmentToast("请输入收藏本名称")
                } else if (content.length > 20) {
                    showFragmentToast("收藏本名称不能超过20个字")
                } else {
                    // Only an unchanged name together with an unchanged def counts as no edit; the
                    // same name with the box newly ticked still submits.
                    if (content == userBook.name && userBook.def == (if (checkboxDefault.isChecked) 1 else 0)) {
                        showFragmentToast("未修改")
                    } else {
                        // The shared userBook is changed before the request; a failed request puts
                        // the previous name and def back.
                        previousName = userBook.name
                        previousDef = userBook.def
                        userBook.def = if (checkboxDefault.isChecked) 1 else 0
                        userBook.name = content

                        // Both buttons stay unclickable until the request fails; on success the
                        // dialog is dismissed instead.
                        textCancel.isClickable = false
                        textSubmit.isClickable = false

                        mViewModel.updateUserBook(userBook)
                    }
                }
            }
        }
    }
}
