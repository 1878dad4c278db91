/*
 * Binds each SegmentSingle to a dictionary-style row showing its surface, romaji, reading and
 * normal text. It also shows one ColorButton per comma-separated part-of-speech value inside a
 * FlowLayout. The row checkbox is tied both ways to the item's `selected` flag, which the fragment
 * reads when adding words. The ood flag hides the checkbox, and the mark flag hides the romaji,
 * reading and description fields.
 */
package com.zenlazo.learn.app.segment.list

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.segment.SegmentSingle
import com.nex3z.flowlayout.FlowLayout

class SegmentSingleAdapter constructor(
    items: MutableList<SegmentSingle>, layoutResId: Int
) : BaseQuickAdapter<SegmentSingle, BaseViewHolder>(layoutResId, items) {

    override fun convert(
        holder: BaseViewHolder, item: SegmentSingle
    ) {
        holder.setText(R.id.word, item.surface)
        // 动态添加词性
        // 查找FlowLayout
        val flowLayout: FlowLayout = holder.getView(R.id.flow_layout)
        // 清除之前的按钮
        flowLayout.removeAllViews()
        // For example, "名詞,一般" yields two buttons, while an empty pos still yields one button with
        // empty text.
        val posArr = item.pos.split(",")
        for (pos in posArr) {
            val button = LayoutInflater.from(context).inflate(
                R.layout.item_dict_result_flow_child, null
            ) as ColorButton
            button.text = pos
            flowLayout.addView(button)
        }

        holder.setText(R.id.romaji, item.romaji)
        holder.setText(R.id.description, item.normal)
        holder.setText(R.id.reading, item.reading)
        // This hides only the checkbox. The item's selected flag can still be set from outside the
        // row.
        if (item.ood) {
            holder.setGone(R.id.chk_select, true)
        } else {
            holder.setGone(R.id.chk_select, false)
        }

        val chkSelect: AppCompatCheckBox = holder.getView(R.id.chk_select)
        // The listener is replaced before setChecked, so the check below writes back to this item
        // and not to the item the recycled view showed before.
        chkSelect.setOnCheckedChangeListener { _, isChecked ->
            item.selected = isChecked
        }
        chkSelect.setChecked(item.selected)

        if (item.mark) {
            holder.setGone(R.id.romaji, true)
            holder.setGone(R.id.reading, true)
            holder.setGone(R.id.description, true)
        } else {
            holder.setGone(R.id.romaji, false)
            holder.setGone(R.id.reading, false)
            holder.setGone(R.id.description, false)
        }
    }
}
