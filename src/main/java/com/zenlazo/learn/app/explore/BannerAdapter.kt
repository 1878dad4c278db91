/*
 * Binds each Banner page to the item_banner layout: it loads the image with a 500 ms crossfade,
 * sets the title and shows the tag label only when the banner has a tag.
 */
package com.zenlazo.learn.app.explore

import coil.load
import com.zenlazo.learn.R
import com.zenlazo.learn.databinding.ItemBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import viewext.hide
import viewext.show

class BannerAdapter : BaseBannerAdapter<Banner>() {
    override fun bindData(holder: BaseViewHolder<Banner>?, data: Banner?, position: Int, pageSize: Int) {
        // Nothing is bound when either the data or the holder is null.
        data?.let { banner ->
            holder?.let {
                ItemBannerBinding.bind(it.itemView).apply {
                    imageBanner.load(banner.image) {
                        crossfade(500)
                    }
                    textTitle.text = banner.title
                    // Views are reused across pages, so the tag is shown again whenever a banner
                    // has one, after another page hid it.
                    if (banner.tag.isNullOrEmpty()) {
                        textTag.hide()
                    } else {
                        textTag.show()
                        textTag.text = banner.tag
                    }
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_banner
}
