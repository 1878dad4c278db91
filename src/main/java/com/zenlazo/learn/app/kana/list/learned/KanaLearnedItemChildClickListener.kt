/*
 * Routes taps on a learned-kana row's child views: the kana text plays its sound, the collect icon
 * toggles collection, and the remove button marks the kana easy. Collect and mark-easy go to the
 * fragment's shared KanaViewModel, and the fragment's observers update the list.
 */
package com.zenlazo.learn.app.kana.list.learned

import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.utils.checkIfShowKanaEasyTips

class KanaLearnedItemChildClickListener(val fragment: KanaLearnedListFragment) : OnItemChildClickListener {

  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // The item is read from the fragment's own adapter list by position.
    val item = fragment.listAdapter.data[position]

    when (view.id) {
      R.id.textKana -> {
        PhonicsVoicePlayer.play(item)
      }
      R.id.ivCollect -> {
        // A collect value of 1 means collected, which is the same test the adapter uses for the
        // icon's selected state. Any other value collects.
        if (item.collect == 1) {
          fragment.kanaViewModel.unCollect(item)
        } else {
          fragment.kanaViewModel.collect(item)
        }
      }
      R.id.tvRemove -> {
        // markEasy runs only inside the callback handed to checkIfShowKanaEasyTips.
        fragment.checkIfShowKanaEasyTips {
          fragment.kanaViewModel.markEasy(item)
        }
      }
    }
  }
}
