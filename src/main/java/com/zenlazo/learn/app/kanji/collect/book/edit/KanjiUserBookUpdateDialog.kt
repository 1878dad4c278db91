/*
 * A dialog that adds a kanji collection book or renames one, depending on whether a book was
 * passed in the arguments. The book must be read before initView runs, because initView uses it to
 * set the title and prefill the text. Submit checks the name, locks both buttons and calls
 * addUserBook or updateUserBook. On success, the actionResult observer closes the dialog and
 * publishes the result to appViewModel.kanjiUserBookUpdated. On failure, it shows the error and
 * unlocks the buttons.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import android.content.res.Resources
import app.base.BaseVmBindingDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookViewModel
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textOf

/**
 * @description 编辑汉字收藏本
 *
 */
class KanjiUserBookUpdateDialog :
    BaseVmBindingDialog<KanjiUserBookViewModel, DialogNoteEditBinding>() {

    /**
     * Null means add mode. It is filled from the bundle_key_book argument.
     */
    var book: KanjiUserBook? = null

    override fun createObserver() {
        mViewModel.actionResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState,
                {
                    dismiss()
                    appViewModel.kanjiUserBookUpdated.value = it
                },
                {
                    showFragmentToast(it.errorMsg)
                    binding!!.textCancel.isClickable = true
                    binding!!.textSubmit.isClickable = true
                }
            )
        }
    }

    override fun initData() {
        arguments?.getSerializable("bundle_key_book")?.let {
            this.book = it as KanjiUserBook
        }
    }

    override fun initView() {
        // Fixes the edit box at 90dp, converted with the system density and rounded. For example,
        // a density of 3.0 gives 270.5, which becomes 270 px.
        binding!!.editNote.layoutParams.height =
            (90 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding!!.editNote.requestFocus()
        binding!!.textTitle.text = "添加汉字收藏本"
        binding!!.editNote.hint = "请输入汉字收藏本名称"

        book?.let {
            binding!!.textTitle.text = "汉字收藏本重命名"
            binding!!.editNote.setText(it.name)
            binding!!.editNote.setSelection(it.name.length)
        }

        binding!!.textCancel.setOnClick {
            dismiss()
        }

        binding!!.textSubmit.setOnClick {
            val content = binding!!.editNote.textOf()
            if (content.isEmpty()) {
                showFragmentToast("请输入汉字收藏本名称")
                return@setOnClick
            }
            // Length counts UTF-16 chars, so exactly 20 passes and 21 fails.
            if (content.length > 20) {
                showFragmentToast("汉字收藏本名称不能超过20个字")
                return@setOnClick
            }
            if (content == book?.name) {
                showFragmentToast("名称未修改")
                return@setOnClick
            }

            // The buttons stay locked until actionResult reports. Only the error path unlocks
            // them, because success dismisses the dialog.
            binding!!.textCancel.isClickable = false
            binding!!.textSubmit.isClickable = false

            book?.also {
                mViewModel.updateUserBook(0, content, it.objectId)
            } ?: run {
                mViewModel.addUserBook(content)
            }
        }
    }
}
