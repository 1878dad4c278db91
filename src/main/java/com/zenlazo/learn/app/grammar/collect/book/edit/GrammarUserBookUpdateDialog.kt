/*
 * Shows a dialog that adds a new user book, or renames an existing one if a GrammarUserBook is
 * passed under bundle_key_book. Submit checks the typed name, disables both buttons and calls the
 * view model. The dialog then waits for userBookResult. On success it closes and puts the returned
 * book into appViewModel.selectedUserBook. On error it shows the message and enables the buttons
 * again.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookViewModel
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textOf

class GrammarUserBookUpdateDialog : AppCompatDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog keeps no views after they
     * are gone.
     */
    private var binding: DialogNoteEditBinding?= null

    private var book: GrammarUserBook? = null

    private val viewModel: GrammarUserBookViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back key and outside taps do not close the dialog, so it closes only through cancel
        // or a successful result.
        isCancelable = false
        val binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getSerializable("bundle_key_book")?.let {
            book = it as GrammarUserBook
        }
        // binding is non-null here because onCreateView assigned it before this callback.
        val binding = binding!!
        // 设置编辑框高度
        binding.editNote.apply {
            // Turns 90 dp into pixels with the system density, rounding to the nearest pixel. At
            // density 3.0, 270 + 0.5 = 270.5, which truncates to 270.
            layoutParams.height = (90f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            requestFocus()
        }
        // 设置标题

        binding.textTitle.text = "添加收藏本"
        binding.editNote.hint = "请输入收藏本名称"
        // With a book, the title switches to rename, the field is filled with the current name and
        // the cursor goes to its end.
        book?.let {
            binding.textTitle.text = "收藏本重命名"
            binding.editNote.setText(it.name)
            binding.editNote.setSelection(it.name.length)
        }

        // 取消点击事件
        binding.textCancel.run {
            setOnClick {
                dismiss()
            }
        }
        // 确认点击事件
        binding.textSubmit.run {
            setOnClick {
                val text = binding.editNote.textOf()
                if (text.isEmpty()) {
                    showFragmentToast("请输入收藏本名称")
                    return@setOnClick
                }
                // length counts UTF-16 chars, so 20 Chinese characters pass and 21 are rejected.
                if (text.length > 20) {
                    showFragmentToast("收藏本名称不能超过20个字")
                    return@setOnClick
                }
                // In add mode book is null, so this check never blocks a submit.
                if (text == book?.name) {
                    showFragmentToast("名称未修改")
                    return@setOnClick
                }
                // Both buttons stay unclickable until a result arrives, which stops a second
                // submit or a cancel while the request runs.
                binding.textCancel.isClickable = false
                binding.textSubmit.isClickable = false
                val userBook = book
                if (userBook != null) {
                    viewModel.updateUserBook(0, text, userBook.objectId)
                } else {
                    viewModel.addUserBook(text)
                }
            }
        }
        // 监听修改用户本
        viewModel.userBookResult.observe(viewLifecycleOwner) { result ->
            parseState(result,
                {
                    // Success closes the dialog first, then publishes the book carried in the
                    // result to the shared app view model.
                    dismiss()
                    appViewModel.selectedUserBook.value = it
                },
                {
                    showFragmentToast(it.errorMsg)
                    // Enabling the buttons again lets the user correct the name and retry.
                    binding.textCancel.isClickable = true
                    binding.textSubmit.isClickable = true
                }
            )
        }
    }
}
