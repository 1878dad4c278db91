/*
 * Feeds Word items into a banner view, rendering each item's dictionary entry into the card's
 * detail view and handing it the shared navigator.
 */
package com.zenlazo.learn.app.word.card

import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.detail.DictWordDetailNavigator
import com.zenlazo.learn.app.word.common.Word
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class WordCardAdapter(val listener: DictWordDetailNavigator) : BaseBannerAdapter<Word>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_word_card
    }

    override fun bindData(holder: BaseViewHolder<Word>, data: Word, position: Int, pageSize: Int) {
        val dword = data.dWord?: return
        val view: CardItemView = holder.findViewById(R.id.card)
        val detailView = view.detailView
        // The flag is true only when this recycled view last showed an entry with a different
        // objectId.
        detailView.renderView(dword, dword.objectId != detailView.word?.objectId)
        detailView.listener = listener
    }

}
