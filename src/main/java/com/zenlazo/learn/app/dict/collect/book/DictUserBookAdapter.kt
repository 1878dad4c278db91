/*
 * Binds each DUserBook to a list row: the name with line breaks turned into spaces, the word
 * count, a default tag when def is 1, a learning tag only when showLearningMark is set, and a
 * right arrow only when showRightAction is set.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DUserBook

class DictUserBookAdapter(list: MutableList<DUserBook>?, layoutResId: Int) :
    BaseQuickAdapter<DUserBook, BaseViewHolder>(layoutResId, list) {

    /**
     * Both flags are read inside convert, so changing them affects only rows bound afterwards.
     */
    var showLearningMark = false
    var showRightAction = false

    override fun convert(holder: BaseViewHolder, item: DUserBook) {
        with(holder) {
            getView<TextView>(R.id.tv_book_name).text = item.name.replace("\n", " ")
            getView<TextView>(R.id.tv_book_total_word).text = "${item.wordNum}词"
            setVisible(R.id.tv_def, item.def == 1)
            setText(R.id.tv_def, "默认")
            if (showLearningMark) {
                setVisible(R.id.tv_book_learning, item.learning)
            } else {
                setVisible(R.id.tv_book_learning, false)
            }
            setGone(R.id.iv_arrow_right, !showRightAction)
        }
    }
}
