/*
 * Renders each Reading as one banner page by binding the fixed banner layout. The image crossfades
 * over 500 ms, the title is shortened to 15 characters, and the tag is shown or hidden.
 */
package com.zenlazo.learn.app.reading

import coil.load
import com.zenlazo.learn.R
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.databinding.ItemReadingBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import viewext.hide
import viewext.show
import com.zenlazo.learn.app.common.network.mediaUrl

class ReadingBannerAdapter: BaseBannerAdapter<Reading>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_reading_banner
    }

    override fun bindData(holder: com.zhpan.bannerview.BaseViewHolder<Reading>?, data: Reading?, position: Int, pageSize: Int) {
        // A null data item or holder skips binding and leaves the page's previous content.
        val dataItem = data ?: return
        val itemView = holder ?: return
        val binding = ItemReadingBannerBinding.bind(itemView.itemView)
        binding.apply {
            imageBanner.let {
                it.load(dataItem.image.run { if (startsWith("http")) this else mediaUrl("https://media.example$this") }) {
                    crossfade(500)
                }
            }
            // Hyphens are removed before the length check, so a 20-character clean title becomes
            // its first 15 characters plus "...". A title of 15 or fewer characters is kept whole.
            textTitle.text = dataItem.title.replace("-", "").run {
                if (length > 15) substring(0, 15) + "..." else this
            }
            dataItem.tag.apply {
                // Uses the same null-or-empty rule as the list adapter.
                if (isNullOrEmpty()) textTag.hide() else {
                    textTag.show()
                    textTag.text = dataItem.tag
                }
            }
        }
    }


}
