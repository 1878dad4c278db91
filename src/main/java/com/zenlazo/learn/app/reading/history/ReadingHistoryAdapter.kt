/*
 * Binds one reading row with a cover image and a title. The image path is made into a full address
 * when it is not absolute, then loaded asynchronously with Coil into the row's ImageView with a
 * crossfade.
 */
package com.zenlazo.learn.app.reading.history

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.app.common.network.mediaUrl

class ReadingHistoryAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    constructor() : super(0) {
        throw NullPointerException()
    }

    constructor(data: MutableList<Any>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Any) {
        // A non-Reading item throws ClassCastException here.
        item as Reading

        // Relative image paths are served from the file host
        val imageUrl = if (item.image.startsWith("http")) {
            item.image
        } else {
            // The relative path is appended to a fixed host and passed through mediaUrl before it
            // is loaded.
            mediaUrl("https://files.example" + item.image)
        }
        val imageView = holder.getView<ImageView>(R.id.item_reading_search_image)
        val loader = Coil.imageLoader(imageView.context)
        val builder = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
        builder.crossfade(true)
        val request = builder.build()
        // enqueue returns at once. The image arrives later and is delivered to this ImageView as
        // the request's target.
        loader.enqueue(request)
        // Hyphens are removed from the shown title, e.g. "a-b" becomes "ab".
        holder.setText(R.id.item_reading_search_title, item.title.replace("-", ""))
    }

}
