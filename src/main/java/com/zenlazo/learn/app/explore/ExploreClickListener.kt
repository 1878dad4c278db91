package com.zenlazo.learn.app.explore

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.segment.KanjiSegmentFragment
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.databinding.FragmentKanjiSegmentBinding
import com.zhpan.bannerview.BannerViewPager
import com.zenlazo.learn.app.common.ext.navToWebView
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base.BaseVbFragment
class ExploreClickListener(
    val owner: BaseVbFragment<*, *>,
    val target: Any
) : OnItemClickListener, BannerViewPager.OnPageClickListener {

    /**
     * The owner and target casts throw if this banner callback is used with anything other than an
     * ExploreFragment and a banner pager.
     */
    override fun onPageClick(clickedView: View, position: Int) {
        owner as ExploreFragment
        target as BannerViewPager<Banner>
        owner.navToWebView(target.data[position].link)
    }

    /**
     * This handler requires a KanjiSegmentFragment owner and its binding as the target, otherwise
     * the casts throw.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        owner as KanjiSegmentFragment
        target as FragmentKanjiSegmentBinding
        owner.requireActivity().hideKeyboard()
        val src = owner.listAdapter.data[position].src
        target.editSrc.apply {
            setText(src)
            // Moves the cursor to the end of the inserted text.
            setSelection(src.length)
        }
        owner.showSegment(owner.listAdapter.data[position])
    }
}
