/*
 * Binds each second-level wordbook row: name, cover image, word count, description and two status
 * badges. Items are held as Any and cast in convert, so the list must contain only
 * WordbookCategorySecond objects.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.content.res.Resources
import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import com.zenlazo.learn.app.common.network.mediaUrl

class WordbookCategoryState(list: MutableList<Any>?, layoutResId: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val wordbookCategorySecond = item as WordbookCategorySecond

        holder.getView<TextView>(R.id.text_name).text = wordbookCategorySecond.name

        // The cover value is a path appended to a fixed host before mediaUrl processes it.
        val cover = mediaUrl("https://assets.example" + wordbookCategorySecond.cover)
        holder.getView<ImageView>(R.id.image_cover).load(cover) {
            crossfade(true)
            // Corner radius of 3dp, converted to pixels
            val radius = (3f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
            // The same radius is used on all four corners; at density 3 it is 9 pixels.
            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        }

        holder.getView<TextView>(R.id.text_word_num).text = wordbookCategorySecond.wordNum
        holder.getView<TextView>(R.id.text_desc).text = wordbookCategorySecond.desc

        // Without a book id both badges are hidden whatever the learning flag or points are;
        // otherwise the VIP badge shows only for positive points.
        if (wordbookCategorySecond.bookId.isNullOrEmpty()) {
            holder.setVisible(R.id.text_learning, false)
            holder.setVisible(R.id.text_vip, false)
        } else {
            holder.setVisible(R.id.text_learning, wordbookCategorySecond.learning)
            holder.setVisible(R.id.text_vip, wordbookCategorySecond.points > 0)
        }
    }
}
