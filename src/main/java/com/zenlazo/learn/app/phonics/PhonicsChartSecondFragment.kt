/*
 * Shows one chart page as a three-column grid for the index passed in arguments. Each load goes
 * through getPhonicsChartList and returns on chartList. There, success fills the adapter and error
 * shows the loadsir error state.
 */
package com.zenlazo.learn.app.phonics

import android.content.res.Resources
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding
import com.kingja.loadsir.core.LoadService
import app.dispatch.MultiListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

class PhonicsChartSecondFragment :
    BaseVbFragment<PhonicsChartViewModel, FragmentWordbookCategorySecondBinding>() {

    private lateinit var loadsir: LoadService<Any>
    val player by lazy { PhonicsVoicePlayer() }
    /**
     * Stays 0 until initView reads arguments, so any load before that uses index 0.
     */
    private var kanaIndex = 0

    /**
     * Starts empty, and each successful load replaces its list.
     */
    val listAdapter: PhonicsChartAdapter by lazy {
        PhonicsChartAdapter(ArrayList(), R.layout.item_phonics_chart)
    }

    override fun createObserver() {
        viewModel.chartList.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, {
                loadsir.showErrorState(it.errorMsg)
            })
        }

        // LiveData redelivers an existing value when the view starts, so this can load again
        // besides initData.
        appViewModel.phonicsChartMode.observe(viewLifecycleOwner) {
            loadChartList()
        }
    }

    override fun initData() {
        loadChartList()
    }

    override fun initView() {
        // Lets the player receive this fragment's lifecycle events.
        lifecycle.addObserver(player)

        arguments?.let{
            kanaIndex = it.getInt("bundle_key_kana", 0)
        }
        //初始化recyclerView
        loadsir = loadSirRegister(binding.recycler) {
            //点击重试时触发的操作
            loadsir.showLoadingState()
            // Retry shows loading, then reloads, and the result again arrives through the
            // chartList observer.
            loadChartList()
        }
        binding.recycler.setup(
            GridLayoutManager(context, 3),
            listAdapter
        )
        // Converts 16 dp to pixels with rounding: at density 2.0, 16 × 2 + 0.5 = 32.5 gives 32 px,
        // and the span of 3 matches the grid.
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                (16.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                true
            )
        )
        listAdapter.setOnItemClickListener(MultiListener(this, 16))
    }

    fun loadChartList() {
        viewModel.getPhonicsChartList(kanaIndex)
    }
}
