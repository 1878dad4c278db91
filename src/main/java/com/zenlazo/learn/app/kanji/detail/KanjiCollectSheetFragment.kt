/*
 * Lets the user choose which user books a kanji is collected in. initData reads the kanji from the
 * arguments, and onDelayedShow asks the view model for the user books. The userBooks observer
 * fills the list and records each book's original collect flag in originCollects. A book made in
 * the add dialog arrives through appViewModel and goes to the top of both the list and that
 * snapshot. Saving sends the kanji, the edited list and the snapshot to the view model, and
 * collectToUserbookState then closes the sheet or re-enables the save button.
 */
package com.zenlazo.learn.app.kanji.detail

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.kingja.loadsir.core.LoadService
import app.base.BaseVmBindingFragment
import navigation.nav
import viewext.setOnClick
import viewext.hide
import viewext.show

class KanjiCollectSheetFragment:
    BaseVmBindingFragment<KanjiDetailViewModel, FragmentDictWordCollectBinding>() {

    private lateinit var loadsir: LoadService<Any>

    private val listAdapter by lazy { KanjiUserBookAdapter(mutableListOf(), R.layout.item_kanji_user_book) }

    /**
     * Original collect flag of each book, index-aligned with listAdapter.data, so the view model
     * can compare it with the edited flags to find the books that changed.
     */
    private lateinit var originCollects: BooleanArray

    private var kanji : Kanji? = null

    override fun createObserver() {
        mViewModel.userBooks.observe(viewLifecycleOwner) {
            LogUtil.log("KanjiCollectSheetFragment 收到值")
            parseState(it, {
                //记录原始收藏状态，并检查是否有勾选
                var checked = false
                // Rebuilt for each loaded result, so its size always matches the list just
                // received.
                originCollects = BooleanArray(it.size)
                for ((index, ub) in it.withIndex()){
                    //是否有已收藏的本
                    if (ub.collect){
                        checked = true
                    }
                    originCollects[index] = ub.collect
                }
                //都未勾选时默认勾选第一个
                if (!checked && it.isNotEmpty()){
                    // Set after originCollects is filled, so the original snapshot keeps false
                    // here and the preselected first book counts as a change on save.
                    it[0].collect = true
                }
                //赋值给adapter
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, { error ->
                loadsir.showErrorState(error.errorMsg)
            })
        }

        // Receives a book created through the update dialog.
        appViewModel.kanjiUserBookUpdated.observe(viewLifecycleOwner) { data ->
            LogUtil.log("KanjiCollect收到新增汉字本")
            //该本是默认则重置其他所有列表
            if (data.def == 1) {
                listAdapter.data.forEach {
                    it.def = 0
                }
            }
            //新增
            listAdapter.data.add(0, data)
            listAdapter.notifyDataSetChanged()

            //原始收藏表同步
            val temp = originCollects
            originCollects = BooleanArray(temp.size + 1)
            temp.forEachIndexed { index, b ->
                originCollects[index + 1] = b
            }
            originCollects[0] = false
        }

        mViewModel.collectToUserbookState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // The toast appears only when the result reports collect above zero, but the state
                // is published and the sheet closes on any success.
                if (it.collect > 0) {
                    showFragmentToast("收藏成功")
                }
                appViewModel.collectUiState.value = it
                nav().navigateUp()
            }else{
                binding!!.apply {
                    // Undoes the loading look set when save was tapped, so the user can try again.
                    progressBar.hide()
                    btnSave.text = "确定"
                    btnSave.isClickable = true
                }
                showFragmentToast(it.errorMsg)
            }
        }
    }

    override fun initData() {
        arguments?.let {
           kanji = it.getSerializable("bundle_key_id") as Kanji?
        }
    }

    override fun initView() {
        binding!!.apply {
            toolbar.setTitleOnBackClick(titleStr = "选择收藏本") {
                nav().navigateUp()
            }
            // The retry action from the error view runs the same load as onDelayedShow.
            loadsir = loadSirRegister(scrollContent) {
                loadsir.showLoadingState()
                mViewModel.checkKanjiCollected(kanji?.objectId ?: "")
            }

            recycler.setup(LinearLayoutManager(context), listAdapter)
            //设置间隔
            recycler.addItemDecoration(
                SpacingItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))

            textAdd.text = "添加收藏本"
            textAdd.setOnClick {
                // An empty list is taken to mean the books have not loaded yet, so the add and
                // save actions both refuse to act.
                if (listAdapter.data.isNotEmpty()) {
                    if (UserSession.isMember()) {
                        navToKanjiUserBookUpdateDialog2(null)
                    }else{
                        showFragmentToast("添加收藏本是会员功能哦")
                    }
                }else{
                    showFragmentToast("正在加载中")
                }
            }

            layoutDefault.hide()

            btnSave.text = "确定"
            btnSave.setOnClick {
                if (listAdapter.data.isEmpty()) return@setOnClick showFragmentToast("正在加载中")
                // The button stays disabled with the spinner showing until collectToUserbookState
                // reports; on success the sheet closes instead.
                btnSave.isClickable = false
                btnSave.text = ""
                progressBar.show()

                kanji?.run {
                    mViewModel.kanjiCollectToUserbook(this, listAdapter.data, originCollects)
                }
            }
        }

    }

    override fun onDelayedShow() {
       // Without a kanji there is nothing to load, so the sheet closes at once.
       if (kanji == null) nav().navigateUp() else{
           loadsir.showLoadingState()
           mViewModel.checkKanjiCollected(kanji?.objectId ?: "")
       }
    }

}
