/*
 * Builds the 五十音図 screen from the built-in tables rather than the stored kana. The kana list
 * already loaded into the shared KanaViewModel decides which cells react. The adapter and the
 * grid's span lookup both read chartAdapter.cells by position, so the adapter is created before
 * the layout manager is set.
 */
package com.zenlazo.learn.app.kana.chart

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseVbFragment
import app.player.service.AppHolder
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.KanaChart
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentListBinding
import navigation.nav

/**
 * 五十音图: the built-in tables (KanaChart) five kana a row, the youon three a row. A kana opens its
 * detail, a row's play cell plays the row; ゐ and ゑ, which the app does not teach, do neither.
 */
class KanaChartFragment : BaseVbFragment<BaseViewModel, FragmentListBinding>() {

    private val kanaViewModel: KanaViewModel by activityViewModels()

    private val player by lazy { PhonicsVoicePlayer() }

    lateinit var chartAdapter: KanaChartAdapter

    override fun initView() {
        // Reading player here creates it through lazy and ties it to this fragment's lifecycle.
        lifecycle.addObserver(player)
        binding.toolbar.setTitleOnBackClick("五十音图") { nav().navigateUp() }
        binding.swipeRefresh.isEnabled = false

        // Read once, when the view is created. If the tuple has not loaded yet, this is empty, and
        // no cell opens a detail or plays.
        val taught = kanaViewModel.kanaTuple.value?.allKanaList.orEmpty().map { it.hiragana }
        // seion chunks into 11 rows with ん alone in the last, dakuon into 5 rows and youon into 11
        // rows of 3.
        val (seion, dakuon, youon) = KanaChart.tables()
        val rows = KanaChart.toKanaList(seion).chunked(5) + KanaChart.toKanaList(dakuon).chunked(5) +
            KanaChart.toKanaList(youon).chunked(3)
        // A play tap filters the row to taught kana and maps each one to its voice URL.
        // AppHolder.playerControl must already be set, since it is dereferenced with !!.
        chartAdapter = KanaChartAdapter(rows, { kana ->
            if (kana.hiragana in taught) navToKanaDetail(kana.hiragana)
        }, { row ->
            AppHolder.playerControl!!.playAll(row.filter { it.hiragana in taught }.map { PhonicsVoicePlayer.url(it) })
        })
        binding.recycler.layoutManager = GridLayoutManager(context, KanaChartAdapter.SPAN).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val cell = chartAdapter.cells[position]
                    // Example: a 5-kana row gives each kana 15 / 5 = 3 columns, a youon row 15 / 3
                    // = 5 and the lone ん 15 / 1 = 15. Title and play take 2 each, so every row
                    // fills SPAN = 19.
                    return if (cell.type == KanaChartAdapter.KANA) 15 / cell.row.size else 2
                }
            }
        }
        binding.recycler.adapter = chartAdapter
    }
}
