/*
 * Keeps the word list's select-all box and its items in step: the box's label flips between its
 * two texts, and every item's selected flag follows the box.
 */
package com.zenlazo.learn.app.reading.word

import android.widget.CompoundButton

/** The select-all box of the word list: selects or clears every item. */
class SelectAllListener(private val fragment: ReadingWordListFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // 同步更新全选文字显示
        if (isChecked) {
            // The label offers the opposite action, so while every item is checked it offers to
            // cancel.
            fragment.binding.chkAll.text = "取消"
        } else {
            fragment.binding.chkAll.text = "全选"
        }
        // 同步将所有基础选中设置为全选或者全不选
        for (data in fragment.listAdapter.data) {
            // Every item follows the box, then one full refresh redraws the list.
            data.selected = isChecked
        }
        // 更新列表
        fragment.listAdapter.notifyDataSetChanged()
    }
}
