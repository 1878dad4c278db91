/*
 * Binds each ExamQuestionSearch to a note row, showing the highlighted content as the title, the
 * source, the note text and a delete icon that is visible only when the item is editable.
 */
package com.zenlazo.learn.app.exam.note

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import util.CacheDirs
import viewext.hide
import viewext.show

class ExamQuestionNoteAdapter(data: MutableList<ExamQuestionSearch>? = null, layoutResId: Int) : BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
        val data = item as ExamQuestionSearch
        // The highlighted content is written straight into the title TextView rather than through
        // the holder.
        CacheDirs.highlightText(holder.getView<TextView>(R.id.text_title), data.content, 4)
        holder.setText(R.id.text_source, data.source)
        val btnDeleteView: ImageView = holder.getView(R.id.image_collect)
        // Both branches set visibility because rows are recycled and would otherwise keep the
        // previous item's icon state.
        if (data.editable) {
            btnDeleteView.show()
        } else {
            btnDeleteView.hide()
        }
        holder.setText(R.id.text_note,data.note)
    }
}
