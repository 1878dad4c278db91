/*
 * Shows a pull-to-refresh, paged list of exam-paper history for the paper key passed in the
 * arguments, and lets the user delete entries by long press. initView reads the key, registers the
 * LoadSir state view around swipeRefresh, and wires first load, refresh and retry to
 * getPaperHistoryData(examPaper, true) and load-more to the same call with false. Page results
 * arrive through historyPageState and go to bindResult. Confirmed deletions arrive through
 * deletedHistory and remove the matching row. initView must run before initData and the observers,
 * because they use loadsir.
 */
package com.zenlazo.learn.app.exam.history

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav

class ExamPaperHistoryFragment : BaseVbFragment<ExamPaperHistoryViewModel, FragmentListBinding>() {
    val listAdapter: ExamPaperHistoryAdapter by lazy { ExamPaperHistoryAdapter(arrayListOf(), R.layout.item_exam_paper_history) }
    /**
     * Assigned only in initView. Touching it earlier throws.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Stays "" when there are no arguments or the key is missing, and is passed unchanged to every
     * request.
     */
    var examPaper: String = ""

    override fun createObserver() {
        viewModel.historyPageState.observe(viewLifecycleOwner) { state ->
            LogUtil.log("paperHistoryDataState 收到值")
            bindResult(state, listAdapter, loadsir, binding!!.recycler, binding!!.swipeRefresh)
        }

        viewModel.deletedHistory.observe(viewLifecycleOwner) { deletedHistory ->
            for (i in listAdapter.data.indices) {
                if (listAdapter.data[i].objectId == deletedHistory.objectId) {
                    listAdapter.removeAt(i)
                    break
                }
            }
            // If the last row was just deleted, for example the only item in a one-item list, the
            // state view switches to empty.
            if (listAdapter.data.isEmpty()) {
                loadsir.showEmptyState()
            }
        }
    }

    override fun initView() {
        arguments?.let {
            examPaper = it.getString("bundle_key_exam_paper", "")
        }

        binding!!.toolbar.setTitleOnBackClick("做题历史") {
            nav().navigateUp()
        }

        // The retry callback reads loadsir only when it fires, by which point the assignment on
        // this line has completed.
        loadsir = loadSirRegister(binding!!.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getPaperHistoryData(examPaper, true)
        }

        binding!!.recycler.run {
            setup(LinearLayoutManager(this@ExamPaperHistoryFragment.context), listAdapter)

            // 8dp spacing converted to pixels
            addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))

            setEmptyAndLoadMore("暂时没有数据") {
                viewModel.getPaperHistoryData(examPaper, false)
            }
        }

        binding!!.swipeRefresh.setup {
            viewModel.getPaperHistoryData(examPaper, true)
        }

        listAdapter.run {
            setOnItemClickListener { _, _, _ -> }

            // A long press opens the delete confirmation. Its result comes back through the
            // deletedHistory observer.
            setOnItemLongClickListener(PaperHistoryDeleteClickListener(this@ExamPaperHistoryFragment))
        }
    }

    override fun initData() {
        // The loading state is shown only when the adapter holds no rows, so rows it already has
        // stay visible while the first page reloads.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getPaperHistoryData(examPaper, true)
    }
}
