/*
 * Routes taps on a not-learned kana row's collect, voice and easy child views to the fragment's
 * view model or the phonics player. The item is looked up by position in the fragment's own
 * adapter. Results are handled by the fragment's observers, not here.
 */
package com.zenlazo.learn.app.kana.list.not

import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.utils.checkIfShowKanaEasyTips

/**
 * 五十音 未学习列表项目点击事件
 */
class KanaNotLearnItemClickListener(
    private val fragment: KanaNotLearnListFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.listAdapter.data[position]

        when (view.id) {
            R.id.layout_collect -> {
                // 收藏或取消收藏
                if (item.collect == 1) {
                    fragment.kanaViewModel.unCollect(item)
                } else {
                    fragment.kanaViewModel.collect(item)
                }
            }
            R.id.layout_voice -> {
                // 发音
                PhonicsVoicePlayer.play(item)
            }
            R.id.layout_easy -> {
                // 容易
                fragment.checkIfShowKanaEasyTips {
                    // Marking runs only if the tips helper invokes this callback.
                    fragment.kanaViewModel.markEasy(item)
                }
            }
        }
    }
}
