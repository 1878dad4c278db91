/*
 * Binds one translation entry per row: the translation text always goes through
 * CacheDirs.highlightText with argument 2, and the title is highlighted the same way and shown
 * only when showTitle is true, otherwise hidden.
 */
package com.zenlazo.learn.app.exam.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import util.CacheDirs
import viewext.hide
import viewext.show

class ExamQuestionTranslationAdapter(data: MutableList<ExamQuestionTranslationSingle>, layoutResId: Int) :
    BaseQuickAdapter<ExamQuestionTranslationSingle, BaseViewHolder>(layoutResId, data) {

    /**
     * The setter only stores the flag and does not notify the adapter, so rows already on screen
     * keep their title visibility until they are bound again.
     */
    var showTitle = false
        set(value) {
            field = value
        }

    override fun convert(holder: BaseViewHolder, item: ExamQuestionTranslationSingle) {
        binding(holder, item)
    }

    private fun binding(baseViewHolder: BaseViewHolder, item: ExamQuestionTranslationSingle) {
        with(baseViewHolder) {
            val tvTitle = getView<TextView>(R.id.tv_title)
            if (showTitle) {
                CacheDirs.highlightText(tvTitle, item.title, 2)
                tvTitle.show()
            } else {
                tvTitle.hide()
            }

            val tvTranslation = getView<TextView>(R.id.tv_translation)
            CacheDirs.highlightText(tvTranslation, item.translation, 2)
        }
    }


}
