/*
 * Shows the words of one wordbook as a paged list with pull-to-refresh, load-more and LoadSir
 * loading, empty and retry states. initView reads the Wordbook from the arguments, copies its
 * objectId into viewModel.wordbookId and wires the toolbar, LoadSir, recycler and refresh views.
 * loadData then asks for the first page. Every result emitted by wordSearchData goes through
 * bindResult into the adapter and those views. getWordbookWordList(true) is called on first load,
 * refresh and retry, and getWordbookWordList(false) on load-more.
 */
package com.zenlazo.learn.app.word.plan.wordbook.word

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.search.DWordSearchAdapter
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService

class WordbookWordListFragment : BaseVbFragment<WordbookViewModel, FragmentListBinding>() {

    /**
     * Stays null unless the arguments hold a Wordbook under "bundle_key_wordbook"; loadData leaves
     * the screen while it is null.
     */
    var wordbook: Wordbook? = null
    val listAdapter by lazy { DWordSearchAdapter(arrayListOf(), R.layout.adapter_dict_search) }
    /**
     * Assigned in initView; loadData and the observer read it, so both must run after initView.
     */
    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.wordSearchData.observe(viewLifecycleOwner) { state ->
            LogUtil.log("wordbook word listDataState 收到值")

            val recycler = binding.recycler
            val swipeRefresh = binding.swipeRefresh

            bindResult(state, listAdapter, loadsir, recycler, swipeRefresh)
        }
    }

    override fun initView() {
        arguments?.let { bundle ->
            bundle.getSerializable("bundle_key_wordbook").let {
                // A missing key or a value of any other type leaves wordbook null.
                if (it is Wordbook) {
                    wordbook = it
                    viewModel.wordbookId=wordbook?.objectId
                }
            }
        }

        binding.run {
            // Newlines in the name become spaces for a one-line title, and a null name gives an
            // empty title.
            toolbar.setTitleOnBackClick(wordbook?.name?.replace("\n", " ") ?: "") {
                findNavController().navigateUp()
            }

            // The retry callback shows the loading state again and reloads from the first page.
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.getWordbookWordList(true)
            }
            // 注册空view
            loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }


            recycler.setup(LinearLayoutManager(context), listAdapter)
            // Converts 8dp to pixels with the system density, rounded to nearest; at density 2.75,
            // 22 + 0.5 = 22.5 truncates to 22px.
            recycler.addItemDecoration(SpacingItemDecoration((8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            // Load-more passes false to ask for the next page instead of resetting.
            recycler.setEmptyAndLoadMore("暂时没有数据") { viewModel.getWordbookWordList(false) }

            swipeRefresh.setup { viewModel.getWordbookWordList(true) }

            listAdapter.setOnItemClickListener { _, _, position ->
                navToDictWordDetail(listAdapter.getItem(position), false)
            }
        }
    }

    override fun loadData() {
        // Without a wordbook there is nothing to query, so the screen navigates up and skips the
        // request.
        if (wordbook==null){
            findNavController().navigateUp()
            return
        }
        // The loading state is shown only when no rows exist, so a reload keeps rows that are
        // already displayed.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getWordbookWordList(true)

    }
}
