/*
 * Binds one phonics chart row, putting the symbol and the example word into their text views. When
 * the row's mark gives two indexes, part of the example is highlighted in the theme's primary
 * color.
 */
package com.zenlazo.learn.app.phonics

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import splitties.resources.styledColor
import textspan.highlight
import textstyle.SymbolSpan

class PhonicsChartAdapter : BaseQuickAdapter<PhonicsChart, BaseViewHolder> {
    constructor() : super(0, null)
    constructor(list: MutableList<PhonicsChart>?, itemResource: Int) : super(itemResource, list)

    override fun convert(holder: BaseViewHolder, item: PhonicsChart) {
        val bean: PhonicsChart = item as PhonicsChart
        // This matches OTHER rows such as "əl". The span ends at the exclusive (0..1).last = 1, so
        // only the "ə" gets SymbolSpan.
        if (bean.category == PhoneticCategory.OTHER && bean.symbol.length == 2 && bean.symbol.startsWith("ə")) {
            val tvSymbol = holder.getView<TextView>(R.id.text_symbol)
            val ss = SpannableString(bean.symbol)
            ss.setSpan(SymbolSpan(), 0, (0..1).last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvSymbol.text = ss
        } else {
            holder.setText(R.id.text_symbol, bean.symbol)
        }
        if (TextUtils.isEmpty(bean.mark)) {
            holder.setText(R.id.text_example, bean.example)
        } else {
            // A mark is "start,end" as character indexes into the example. Anything that does not
            // split into exactly two parts shows plain text.
            val marks = bean.mark.split(",")
            if (marks.size == 2) {
                val start = marks[0].toInt()
                // The end is bumped by one, so "2,3" on "sheep" becomes highlight(2..4) and "0,0"
                // on "pen" becomes 0..1.
                val end = marks[1].toInt() + 1
                holder.getView<TextView>(R.id.text_example).text = bean.example.highlight(start..end, context.styledColor(com.zenlazo.learn.R.attr.colorPrimary))
            } else {
                holder.setText(R.id.text_example, bean.example)
            }
        }
    }
}
