/*
 * Flattens the chart rows into one list of cells and shows them in a RecyclerView with three view
 * types. A cell's type picks the binding that onCreateViewHolder inflates, and the binding's class
 * picks the branch that runs in onBindViewHolder. Clicks go back to the caller through onKana and
 * onPlay. The fragment sets the span sizes from SPAN and each cell's row size.
 */
package com.zenlazo.learn.app.kana.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.databinding.ItemKanaChartKanaBinding
import com.zenlazo.learn.databinding.ItemKanaChartPlayBinding
import com.zenlazo.learn.databinding.ItemKanaChartRowBinding

/**
 * The chart's cells, row by row: the row's title, its kana (hiragana, katakana, romaji), and a
 * cell that plays the row.
 */
class KanaChartAdapter(
    rows: List<List<Kana>>,
    private val onKana: (Kana) -> Unit,
    private val onPlay: (List<Kana>) -> Unit,
) : RecyclerView.Adapter<KanaChartAdapter.Holder>() {

    /**
     * kana is set only for KANA cells; row is kept in every cell for the title text, the play list
     * and the span size.
     */
    class Cell(val type: Int, val row: List<Kana>, val kana: Kana? = null)

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each row becomes its title cell, its kana in order, then its play cell. For example, a row
     * of 5 kana yields 7 cells.
     */
    val cells = rows.flatMap { row -> listOf(Cell(TITLE, row)) + row.map { Cell(KANA, row, it) } + Cell(PLAY, row) }

    override fun getItemCount() = cells.size

    override fun getItemViewType(position: Int) = cells[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(when (viewType) {
            TITLE -> ItemKanaChartRowBinding.inflate(inflater, parent, false)
            KANA -> ItemKanaChartKanaBinding.inflate(inflater, parent, false)
            else -> ItemKanaChartPlayBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cell = cells[position]
        // Checking the binding's class is enough because each view type has its own binding. A
        // title shows the row's first hiragana plus 行 when the row has more than one kana, so "あ"
        // becomes "あ行" but the lone "ん" stays "ん".
        when (val binding = holder.binding) {
            is ItemKanaChartRowBinding -> binding.textTitle.text = cell.row.first().hiragana + if (cell.row.size > 1) "行" else ""
            is ItemKanaChartKanaBinding -> {
                // KANA cells are always built with a kana, so the !! holds for this type.
                val kana = cell.kana!!
                binding.textHira.text = kana.hiragana
                binding.textKata.text = kana.katakana
                binding.textRomaji.text = kana.romaji
                // The listener is set on every bind, so a recycled holder calls back with the kana
                // it now shows.
                binding.root.setOnClickListener { onKana(kana) }
            }
            is ItemKanaChartPlayBinding -> binding.root.setOnClickListener { onPlay(cell.row) }
        }
    }

    companion object {
        /**
         * View types; the fragment's span lookup tells KANA apart from the other two.
         */
        const val TITLE = 0
        const val KANA = 1
        const val PLAY = 2

        /** Columns of the grid: a title and a play cell of 2 each, and 15 shared by a row's kana. */
        const val SPAN = 19
    }
}
