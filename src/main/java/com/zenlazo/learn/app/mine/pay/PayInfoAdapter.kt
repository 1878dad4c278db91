/*
 * Binds each PayInfo into one TextView by building its content in order: the type description, a
 * bold colored discount price, a struck-through original price, and a scaled colored promo tag. A
 * check image mirrors isSelect. selectPosition rewrites isSelect on every row and then redraws the
 * whole list.
 */
package com.zenlazo.learn.app.mine.pay

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import ext.bold
import textspan.appendScaledColorText
import textspan.highlight
import splitties.resources.styledColor

class PayInfoAdapter(data: MutableList<PayInfo>?, layoutResId: Int) :
    BaseQuickAdapter<PayInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PayInfo) {
        val discPrice = holder.getView<TextView>(R.id.tvPrice)

        // The text is assigned rather than appended, so each bind starts fresh even on a recycled
        // row.
        discPrice.text = item.typeDesc

        // 折扣价格
        discPrice.bold(item.discPrice.toString(), discPrice.context.getColor(R.color.color_0096FF))
        discPrice.append("元  ")

        // 原始价格（划线）
        val origPriceText = "${item.origPrice}元"
        val origPriceColor = discPrice.context.styledColor(R.attr.color_text_secondary)
        val colored = origPriceText.highlight(0..origPriceText.length, origPriceColor)
        val range = 0..origPriceText.length
        val origPrice = SpannableString(colored)
        // The span runs from 0 to range.last, which equals the length. For example, "30.0元" has
        // length 5, so the range is 0..5 and the strike covers the whole string.
        origPrice.setSpan(StrikethroughSpan(), 0, range.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        discPrice.append(origPrice)

        // 优惠标签
        discPrice.append("  ")
        discPrice.appendScaledColorText(item.priceTag, discPrice.context.getColor(R.color.color_EB6237), 0.8f)

        val check = holder.getView<ImageView>(R.id.ivCheck)
        check.isSelected = item.isSelect
    }

    /** Marks the row at [position] as the only selected one. */
    fun selectPosition(position: Int) {
        // A valid position leaves exactly one row selected; an out-of-range position clears every
        // row.
        data.forEachIndexed { index, info -> info.isSelect = index == position }
        notifyDataSetChanged()
    }
}
