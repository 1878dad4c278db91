/*
 * Runs the lyrics search screen. Typed text goes through an OptionSearch handler whose listener
 * stores the trimmed keyword on the view model and starts a refresh search. The keyboard search
 * action and the type radio group start the same refresh through their own listener classes.
 * Results come back through the view model's resultLiveData and are bound into the list adapter.
 * Reaching the end of the list asks for the next page. Handwriting input is wired up through
 * DictSearchHwrUtil in both setup steps.
 */
package com.zenlazo.learn.app.lyrics.search

import android.content.res.Resources
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.search.DictSearchHwrUtil
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import app.keyboard.ToolDialogHolder
import app.ui.callbacks.TaggedListener
import option.OptionSearch
import viewext.clickNoRepeat
import viewext.hide
import viewext.onTextChanged
import viewext.show

class LyricsSearchFragment : BaseVbFragment<LyricsSearchViewModel, FragmentLyricsSearchBinding>() {

    /**
     * Starts empty; the same instance is passed to bindResult, which fills it from each published
     * result state.
     */
    val listAdapter by lazy {
        LyricsSearchAdapter(ArrayList(), R.layout.item_lyrics_search)
    }

    /**
     * Lazy, so it is first created when createObserver hands it to DictSearchHwrUtil.observe.
     */
    private val keyboardX by lazy {
        ToolDialogHolder(this@LyricsSearchFragment.activity)
    }

    /**
     * Assigned in initView; reading it before then throws, since it is lateinit.
     */
    lateinit var optionSearch: OptionSearch

    override fun initView() {
        binding.toolbar.setNavigationOnBackClick {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            findNavController().navigateUp()
        }
        // 创建handler
        optionSearch = OptionSearch(Looper.myLooper()).also {
            // The text is trimmed again here. The view model ignores a refresh whose keyword
            // equals the last searched one, so repeated identical text sends no new request.
            it.listener = { keyword ->
                viewModel.keyword = keyword.trim()
                viewModel.search(true)
            }
        }
        // 输入文本改变
        binding.editSearch.onTextChanged { text ->
            if (text.isEmpty()) binding.imageClear.hide()
            else binding.imageClear.show()
            // 发出延迟searchHandler
            optionSearch.query(text.trim())
        }
        binding.editSearch.run {
            setOnEditorActionListener(SearchEditorActionListener(binding, this@LyricsSearchFragment))
        }
        binding.imageClear.clickNoRepeat {
            binding.editSearch.setText("")
        }
        // The fragment is passed so the listener can reach its viewModel.
        binding.groupType.setOnCheckedChangeListener(SearchTypeCheckedListener(binding, this))
        binding.recycler.run {
            setup(LinearLayoutManager(this@LyricsSearchFragment.context), listAdapter)
            // Spacing is 8dp turned into pixels with rounding: at density 3.0, 8*3+0.5 = 24.5
            // truncates to 24. It uses the system display density, not the fragment's context.
            addItemDecoration(
                SpacingItemDecoration(
                    Resources.getSystem().displayMetrics.density.times(8f).plus(0.5f).toInt(),
                    false
                )
            )
            // Load-more calls search(false), which keeps the current page counter and skips the
            // same-keyword check.
            setEmptyAndLoadMore("暂时没有收录该歌词") {
                viewModel.search(false)
            }
            // 触摸列表时收起键盘
            setOnTouchListener { _, _ ->
                KeyboardUtils.hideKeyboard(binding.editSearch)
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // work after the keyboard hides.
                false
            }
        }
        // A result opens its lyrics (the listener hides the keyboard first).
        listAdapter.setOnItemClickListener(TaggedListener(this, 0))
        // 手写识别
        DictSearchHwrUtil.init(binding.buttonHwr, binding.hwrView, binding.layoutAction, binding.editSearch)
        // 默认弹出键盘
        KeyboardUtils.showKeyboard(binding.editSearch)
    }

    override fun createObserver() {
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            LogUtil.log("search wordListDataState 收到值 keyword = ${viewModel.keyword} page =  ${viewModel.page}")
            // Each state, whether a refresh, an appended page or an error, is handed to bindResult
            // along with the adapter and list.
            bindResult(it, listAdapter, binding.recycler)
        })
        DictSearchHwrUtil.observe(keyboardX, viewLifecycleOwner, binding.buttonHwr, binding.hwrView, binding.layoutAction)
    }
}
