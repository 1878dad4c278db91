/*
 * A two-step batch-add screen. The user types words one per line, and submitWords drops blank and
 * repeated lines before asking the view model to look them up. A successful lookup swaps the input
 * views for a checkable result list. buttonAdd sends the selected entries' object ids and words as
 * JSON array strings: to patchCollect, or to patchCollectToUserBook together with the book id when
 * one came in the arguments. Whether editWord is visible tells which step is showing, and
 * handleBack reads it. The back callback is enabled only between onResume and onPause.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.DWordCollectViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentWordPatchAddBinding
import app.keyboard.ToolDialogHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.nav
import org.json.JSONArray
import viewext.clickNoRepeat
import viewext.textOf
import viewext.hide
import viewext.show

class WordPatchAddFragment : BaseVbFragment<DWordCollectViewModel, FragmentWordPatchAddBinding>() {

    /**
     * Built on first use from the host activity; its dialog's keyboardHeight flow sizes the input
     * spacer in createObserver.
     */
    private val keyboardX by lazy { ToolDialogHolder(activity) }

    private var bookId = ""
    private var words: String = ""

    /**
     * Registered in initView with the fragment as lifecycle owner, so system back presses go
     * through handleBack instead of leaving directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }

    }

    private fun handleBack() {
        binding.run {
            // A visible editWord means the input step is showing, so back hides the keyboard and
            // leaves the screen; otherwise back returns to input.
            if (editWord.visibility == View.VISIBLE) {
                KeyboardUtils.hideKeyboard(editWord)
                nav().navigateUp()
            } else {
                // Back from the result list to the word input step
                editWord.show()
                textStep.show()
                chkAll.hide()
                buttonAdd.hide()
                recycler.hide()
                editWord.requestFocus()
            }
        }
    }

    val listAdapter: WordListAdapter by lazy { WordListAdapter(arrayListOf(), R.layout.item_dict_detail_choice) }


    override fun createObserver() {
        // Success replaces the whole list with the found entries and switches to the result step;
        // failure only shows a toast and keeps the input step.
        viewModel.patchCollectFindState.observe(viewLifecycleOwner) {
            parseState(it, {
                listAdapter.data.clear()
                listAdapter.data.addAll(it)
                listAdapter.notifyDataSetChanged()
                binding.run {
                    editWord.hide()
                    textStep.hide()
                    chkAll.show()
                    buttonAdd.show()
                    recycler.show()
                }
            }, { showFragmentToast(it.message) })
        }

        viewModel.patchCollectToUserBookState.observe(viewLifecycleOwner) {
            parseState(it, {
                // Posts true to the app-wide mDictUpdate before showing the toast and leaving the
                // screen.
                appViewModel.mDictUpdate.postValue(true)
                showFragmentToast("添加成功")
                nav().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        // Keep the input spacer as tall as the soft keyboard
        keyboardX.dialog.keyboardHeight.onEach {
            LogUtil.log("Keyboard height is: $it")
            binding.run {
                val height = viewInput.layoutParams
                // Zero or negative heights collapse the spacer to 0, so it takes no room while the
                // keyboard is hidden.
                if (it > 0) {
                    height.height = it
                } else {
                    height.height = 0
                }
                viewInput.layoutParams = height
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun initView() {
        arguments?.let {
            bookId = it.getString("bundle_key_book_id", "")
            words = it.getString("bundle_key_words", "")
        }
        // The screen closes only when both values are empty; a book id alone opens the empty input
        // step with the keyboard shown.
        if (bookId.isEmpty() && words.isEmpty()) {
            nav().navigateUp()
            return
        }

        binding.run {
            toolbar.setNavigationOnBackClick { handleBack() }

            recycler.setup(
                LinearLayoutManager(context),
                listAdapter
            )
            recycler.addItemDecoration(
                SpacingItemDecoration(
                    (1 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    true
                )
            )
            // Set while a row callback unchecks the select-all box, so the box's own listener does
            // not clear every row.
            var syncingAll = false
            // Unchecking any row clears the select-all box; checking a row that leaves every row
            // selected sets it, e.g. checking the third of three rows.
            listAdapter.onItemCheckedChange = { _, _, isChecked ->
                if (!isChecked) {
                    syncingAll = true
                    chkAll.isChecked = isChecked
                    syncingAll = false
                } else if (listAdapter.data.all { it.selected }) {
                    chkAll.isChecked = true
                }
            }

            // Changes made to the box by the row callback above are skipped here, so unchecking
            // one row keeps the other rows selected.
            chkAll.setOnCheckedChangeListener { _, it ->
                if (syncingAll) return@setOnCheckedChangeListener
                listAdapter.data.forEach { search -> search.selected = it }
                listAdapter.notifyDataSetChanged()
            }

            textStep.clickNoRepeat {
                submitWords()
            }

            buttonAdd.clickNoRepeat {
                // Linked sets keep list order and drop repeats; selected rows with a null or empty
                // id or word are skipped.
                val objectList = linkedSetOf<String>()
                val wordList = linkedSetOf<String>()
                var selectCount = 0
                this@WordPatchAddFragment.listAdapter.data.forEach {
                    if (it.selected && !it.objectId.isNullOrEmpty() && !it.word.isNullOrEmpty()) {
                        selectCount++
                        objectList.add(it.objectId)
                        wordList.add(it.word)
                    }
                }
                // selectCount counts qualifying rows, so an empty selection is caught before any
                // request.
                if (selectCount <= 0) {
                    showFragmentToast("请先选择要添加的单词～")
                    return@clickNoRepeat
                }
                if (bookId.isEmpty()) {
                    //进行word->dict操作
                    viewModel.patchCollect(
                        JSONArray(objectList).toString(),
                        JSONArray(wordList).toString()
                    )
                } else {
                    //进行word->dict->userbook操作
                    viewModel.patchCollectToUserBook(
                        JSONArray(arrayListOf(bookId)).toString(),
                        JSONArray(objectList).toString(),
                        JSONArray(wordList).toString()
                    )
                }
            }

            // Without preset words the keyboard opens on the empty field; with them the text is
            // prefilled with the cursor at the end.
            if (words.isEmpty()) {
                editWord.requestFocus()
                KeyboardUtils.showKeyboard(editWord)
            } else {
                editWord.setText(words)
                editWord.setSelection(words.length)
            }
            requireActivity().onBackPressedDispatcher.addCallback(
                this@WordPatchAddFragment,
                backPressedCallback
            )
        }
    }

    override fun initData() {
        // Words passed in the arguments are looked up at once, without a tap on textStep.
        if (words.isNotEmpty()) {
            submitWords()
        }
    }

    private fun submitWords() {
        binding.run {
            // This local value shadows the words field, so later typing is what gets submitted.
            val words = editWord.textOf()
            if (TextUtils.isEmpty(words)) {
                showFragmentToast("请输入批量添加的单词～")
            } else {
                // One word per line, skipping blanks and duplicates
                val wordsList = arrayListOf<String>()
                val jsonArray = JSONArray()
                // Lines are not trimmed: "cat\n\ncat\ndog" gives ["cat","dog"], but "cat " and
                // "cat" would both stay.
                words.split("\n").forEach {
                    if (!TextUtils.isEmpty(it) && !wordsList.contains(it)) {
                        wordsList.add(it)
                        jsonArray.put(it)
                    }
                }

                // Input made only of line breaks, such as "\n\n", leaves the list empty and shows
                // the same toast as empty input.
                if (wordsList.size > 0) {
                    KeyboardUtils.hideKeyboard(editWord)
                    viewModel.patchCollectFind(jsonArray.toString())
                } else {
                    showFragmentToast("请输入批量添加的单词～")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused the callback is off, so other back handlers receive the press.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

}
