/*
 * Shows a paged list of words for one article and lets the user add the selected words to their
 * word book. initView reads the article id and source type from the arguments and wires up the
 * status layer, the list, refresh, load-more and the add button. initData then closes the screen
 * if no id was given, or starts the first load. Results arrive through wordListLiveData and are
 * bound into the adapter and the status views. A successful collect request shows a toast and
 * navigates back.
 */
package com.zenlazo.learn.app.reading.word

import android.content.res.Resources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.DWordCollectViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentReadingWordListBinding
import com.kingja.loadsir.core.LoadService
import app.dispatch.MultiListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import navigation.nav
import org.json.JSONArray
import viewext.setOnClick
import viewext.show

class ReadingWordListFragment : BaseVbFragment<ReadingWordListViewModel, FragmentReadingWordListBinding>() {

    /**
     * Assigned in initView, so initData and the retry callback rely on initView having run first.
     */
    private lateinit var loadService: LoadService<Any>

    val listAdapter: WordListAdapter by lazy { WordListAdapter(ArrayList(), 2131493087) }
    private val collectViewModel by viewModels<DWordCollectViewModel>()

    override fun createObserver() {
        viewModel.wordListLiveData.observe(viewLifecycleOwner) { listState ->
            LogUtil.log("wordListDataState 收到值")
            // The select-all box and the add button are shown on every list update, whatever state
            // it carries.
            binding.chkAll.show()
            binding.buttonAdd.show()
            bindResult(listState, listAdapter, loadService, binding.recycler, binding.swipeRefresh)
        }

        collectViewModel.patchCollectToUserBookState.observe(viewLifecycleOwner) {
            parseState(it,
                {
                    showFragmentToast("添加成功")
                    // After a successful add the screen closes, while a failure only shows its
                    // error message.
                    nav().navigateUp()
                },
                {
                    showFragmentToast(it.errorMsg)
                }
            )
        }

    }

    override fun initView() {
        arguments?.let {
            // Without arguments the view model keeps its defaults, and a missing id becomes the
            // empty string, which initData treats as no article.
            viewModel.articleId = it.getString("bundle_key_id", "")
            viewModel.sourceType = it.getInt("bundle_key_type", 0)
        }

        binding.toolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }

        // Retry from the status layer shows loading again and repeats the same call that
        // swipe-to-refresh uses.
        loadService = loadSirRegister(binding.swipeRefresh) {
            loadService.showLoadingState()
            viewModel.getWordListData(true)
        }

        // The spacing below is 8dp converted to pixels with rounding: at density 2.0 it is 8*2+0.5
        // = 16.5, which truncates to 16.
        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // 列表项间距 8dp
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        // Load-more passes false, unlike refresh, retry and the first load, which pass true.
        binding.recycler.setEmptyAndLoadMore("暂时没有数据", SwipeRecyclerView.LoadMoreListener { viewModel.getWordListData(false) })

        binding.swipeRefresh.setup {
            viewModel.getWordListData(true)
        }

        listAdapter.setOnItemClickListener(MultiListener(this, 17))

        binding.chkAll.setOnCheckedChangeListener(SelectAllListener(this))
        binding.buttonAdd.setOnClick {
            // 获取列表
            val list = listAdapter.data
            // 本次选中的数量
            var check = 0
            // 本次选中
            val collects: MutableSet<String> = LinkedHashSet()
            // Only selected words with a non-empty objectId count. The LinkedHashSet drops
            // duplicate ids and keeps list order, while check still counts every matching row.
            for (word in list) {
                if (word.selected && !word.objectId.isNullOrEmpty()) {
                    check++
                    collects.add(word.objectId)
                }
            }
            // With nothing selected, a toast is shown and no request is sent.
            if (check <= 0) {
                showFragmentToast("请先选择要添加的单词～")
                return@setOnClick
            }

            // The ids are sent as a JSON array string such as ["a","b"], with an empty second
            // argument.
            val wordArr = JSONArray()
            collects.forEach {
                wordArr.put(it)
            }

            collectViewModel.patchCollect(wordArr.toString(), "")
        }
    }

    override fun initData() {
        // With no article id there is nothing to load, so the screen closes at once.
        if (viewModel.articleId.isNullOrEmpty()) {
            nav().navigateUp()
            return
        }
        // The full-screen loading state appears only when the adapter has no rows, so reloading a
        // filled list keeps it visible.
        if (listAdapter.data.isEmpty()) {
            loadService.showLoadingState()
        }
        viewModel.getWordListData(true)
    }
}
