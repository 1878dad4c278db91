/*
 * Binds one search result row: it shows the content with the first match of the item's keyword
 * highlighted in the primary colour, and it shows the source.
 */
package com.zenlazo.learn.app.exam.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import textspan.highlight

class ExamQuestionSearchAdapter(data: MutableList<ExamQuestionSearch>?, layoutResId : Int) :
    BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(
        layoutResId, data
    ) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
        // The match is case-sensitive, and keyword is the query that the view model stamps on each
        // result.
        val index =  item.content.indexOf(item.keyword)
        if(index == -1) {
            holder.setText(R.id.tv_content, item.content)
        } else {
            // For example, content "abcde" with keyword "cd" gives index 2 and range 2..4.
            val span = item.content.highlight(index..index + item.keyword.length, context.getColor(R.color.colorPrimary))
            holder.setText(R.id.tv_content, span)
        }
        holder.setText(R.id.tv_source, item.source)
    }
}
