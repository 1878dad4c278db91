/*
 * Shows the learned kana list from the activity-scoped KanaViewModel. initView sets up the
 * empty-state holder, the recycler and the click listeners. initData fills the adapter from
 * kanaTuple's learnedList. createObserver keeps the rows in step with collect and easy results: it
 * copies new collect flags, removes kana marked easy and reinserts unmarked ones in number order.
 * After each change that adds or removes a row, it refreshes the count text and the empty state.
 */
package com.zenlazo.learn.app.kana.list.learned

import app.base.BaseVbFragment
import emptyhint.EmptyCallbackFactory
import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController

class KanaLearnedListFragment : BaseVbFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {

  override fun createObserver() {

    // Only the first row with the same objectId gets the new collect value and is redrawn.
    // return@observe ends the callback there, and if no row matches, nothing changes.
    kanaViewModel.collectResult.observe(viewLifecycleOwner) {
      if (it.success) {
        listAdapter.data.forEachIndexed { index, item ->
          if (item.objectId == it.kana.objectId) {
            item.collect = it.kana.collect
            listAdapter.notifyItemChanged(index)
            return@observe
          }
        }
      } else {
        showFragmentToast(it.message)
      }
    }

    kanaViewModel.easyResult.observe(viewLifecycleOwner) {
      if (it.success) {
        // An easy value of 1 takes the kana off this list. Any other value puts it back.
        if (it.kana.easy == 1){
          removeKana(it.kana)
        }else{
          // keep the list ordered by kana number
          var insertAt = 0
          // insertAt counts the rows with a smaller no. With nos 1, 3 and 5 and a returning kana
          // 4, insertAt is 2, so it goes between 3 and 5. This keeps the order only if the list is
          // already sorted by no.
          listAdapter.data.forEach { model ->
            if (it.kana.no > model.no){
              insertAt++
            }
          }
          listAdapter.addData(insertAt, it.kana)
        }

        // The count and the empty hint are refreshed after both removal and insertion, so the hint
        // appears when the last row goes.
        updateCountText(listAdapter.itemCount)
        updateLoadState()
      } else {
        showFragmentToast(it.message)
      }
    }

    // Review results only ever remove rows. Un-easy results and failures are ignored here, with no
    // toast.
    kanaViewModel.reviewEasyResult.observe(viewLifecycleOwner) {
      if (it.success) {
        if (it.review.kana.easy == 1){
          removeKana(it.review.kana)
          updateCountText(listAdapter.itemCount)
          updateLoadState()
        }
      }
    }
  }

  /**
   * Activity-scoped, so this fragment shares kanaTuple and the result LiveData with other screens
   * of the same activity.
   */
  val kanaViewModel: KanaViewModel by activityViewModels()

  override fun initData() {
    val model = kanaViewModel.kanaTuple.value
    // With no kanaTuple there is nothing to show, so the fragment navigates back without filling
    // the list.
    if (model == null){
      findNavController().navigateUp()
      return
    }

    listAdapter.setList(model.learnedList)
    updateCountText(listAdapter.itemCount)
  }

  override fun loadData() {
    updateLoadState()
  }

  fun updateLoadState(){
    if (listAdapter.itemCount == 0){
      loadsir.showEmptyState()
    }else{
      loadsir.showSuccess()
    }
  }

  fun updateCountText(num: Int){
    // Zero or a negative count clears the text instead of showing 五十音数：0.
    if (num <= 0) {
      binding!!.textNum.text = ""
      return
    }

    binding!!.textNum.text = "五十音数：" + num
  }

  fun removeKana(kana: Kana){
    // Removes only the first matching row. The non-local return leaves removeKana right after
    // removeAt, so iteration stops on the list it just changed.
    listAdapter.data.forEachIndexed { index, model ->
      if (model.objectId == kana.objectId){
        listAdapter.removeAt(index)
        return
      }
    }
  }

  override fun initView() {
    lifecycle.addObserver(player)

    // loadsir is lateinit and must be assigned here before updateLoadState reads it.
    loadsir = loadSirRegister(binding!!.layoutContent, {
      // nothing to reload on this page
    })
    loadsir.setCallBack(EmptyCallback::class.java, EmptyCallbackFactory(13))

    val recycler = binding!!.recycler
    recycler.setup(
      LinearLayoutManager(context),
      listAdapter
    )
    // 1dp spacing between items
    recycler.addItemDecoration(SpacingItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
    listAdapter.setOnItemClickListener(ListEventDispatcher(this@KanaLearnedListFragment, 8))
    // Only these three child ids reach KanaLearnedItemChildClickListener, which matches the same
    // three in its when.
    listAdapter.addChildClickViewIds(R.id.ivCollect, R.id.textKana, R.id.tvRemove)
    listAdapter.setOnItemChildClickListener(KanaLearnedItemChildClickListener(this@KanaLearnedListFragment))
  }

  /**
   * Starts empty and is created once on first use. initData fills it, and the observers edit this
   * same instance.
   */
  val listAdapter: KanaLearnedListAdapter by lazy {
    KanaLearnedListAdapter(ArrayList(), R.layout.item_kana_learned)
  }

  lateinit var loadsir: LoadService<Any>

  val player by lazy { PhonicsVoicePlayer() }
}
