/*
 * Binds each integer group index to a grid cell, with fixed caption text, a group title and the
 * image hidden.
 */
package com.zenlazo.learn.app.conversation.common.main

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

class ConversationGroupAdapter : BaseQuickAdapter<Int, BaseViewHolder> {

    constructor(list: MutableList<Int>, layout: Int) : super(layout, list)


    override fun convert(holder: BaseViewHolder, item: Int) {
        with(holder) {
            getView<TextView>(R.id.tv_content).text = "常用会话\n1000句"
            // Items are zero-based, so item 0 shows as group 1 and item 49 as group 50.
            getView<TextView>(R.id.tv_title).text = "第${item + 1}组"
            setVisible(R.id.iv_image, false)
        }
    }

}
