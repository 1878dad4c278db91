/*
 * Shows a sheet where the user picks which user books a dictionary word is collected into, then
 * saves the choice. initData reads the word, onDelayedShow shows loading and asks the view model
 * for each book's collect state, and userBookListResult fills the list and takes a snapshot of
 * those flags. Books created in a nested dialog arrive through appViewModel.userBookUpdate and are
 * put at the top of the list. Save sends the word, the edited list and the snapshot to the view
 * model, and userBookCollectState then closes the sheet or re-enables the button.
 */
package com.zenlazo.learn.app.dict.detail

import android.content.res.Resources
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmBindingFragment
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectCheckListener
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.kingja.loadsir.core.LoadService
import viewext.hide
import viewext.setOnClick
import viewext.show

class DictWordCollectSheetFragment : BaseVmBindingFragment<DictWordDetailViewModel, FragmentDictWordCollectBinding>() {

    /**
     * Registered in initView over scrollContent; its retry callback repeats the same load request.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Stays null when the fragment has no arguments, and onDelayedShow then leaves the sheet.
     */
    var word: DWord? = null

    /**
     * Index-aligned with listAdapter.data and holds each book's collect flag as loaded, so the
     * view model can compare it against the edited list on save.
     */
    lateinit var originCollects: BooleanArray

    // 收藏本条目布局
    val listAdapter: UserBookAdapter by lazy { UserBookAdapter(ArrayList(), 2131493020) }

    override fun initData() {
        arguments?.let {
            word = it.getSerializable("bundle_key_id") as DWord?
        }
    }

    override fun initView() {
        with(binding!!) {
            toolbar.setNavigationOnBackClick { findNavController().navigateUp() }
            loadsir = loadSirRegister(scrollContent) {
                loadsir.showLoadingState()
                mViewModel.dictWordCollectIsToUserbook(word?.objectId ?: "")
            }
            recycler.setup(LinearLayoutManager(context), listAdapter)
            // Spacing is 1dp rounded to pixels using system display metrics, e.g. density 3.0
            // gives 3.5, which truncates to 3px.
            recycler.addItemDecoration(
                SpacingItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
            )
            textAdd.setOnClick {
                // A non-empty adapter list serves as the sign that loading finished; only members
                // may open the new-book dialog.
                if (!listAdapter.data.isNullOrEmpty()) {
                    if (UserSession.isMember()) {
                        navToDictUserBookUpdateDialog2(null)
                    } else {
                        showFragmentToast("添加收藏本是会员功能哦")
                    }
                } else {
                    showFragmentToast("正在加载中")
                }
            }

            // Restores the last default-checkbox choice from shared preferences, false when never
            // stored.
            checkboxDefault.isChecked =
                sp("shared_file_config_all")
                    .getBoolean("key_collect_to_default", false)

            checkboxDefault.setOnCheckedChangeListener(CollectCheckListener(this, 1))

            btnSave.setOnClick {
                if (!listAdapter.data.isNullOrEmpty()) {
                    // Disabling the button and showing the progress bar blocks repeat submits
                    // until userBookCollectState answers; the failure branch undoes this.
                    btnSave.isClickable = false
                    btnSave.text = ""
                    progressBar.show()
                    word?.let { word ->
                        mViewModel.dictWordCollectToUserbook(word, listAdapter.data, originCollects)
                    }
                } else {
                    showFragmentToast("正在加载中")
                }
            }
        }

    }

    override fun onDelayedShow() {
        // 空跳转保护
        if (word == null) {
            findNavController().navigateUp()
            return
        }
        loadsir.showLoadingState()
        mViewModel.dictWordCollectIsToUserbook(word?.objectId ?: "")
    }

    override fun createObserver() {
        mViewModel.userBookListResult.observe(viewLifecycleOwner) { resultState ->
            LogUtil.log("DictWordCollectSheetFragment 收到值")
            // The fallback below reads it[0], so it only runs on a non-empty list.
            parseState(resultState, onSuccess = {
                originCollects = BooleanArray(it.size)
                var skip1Count = false
                it.forEachIndexed { index, userBook ->
                    if (userBook.collect) {
                        skip1Count = true
                    }
                    // The snapshot is taken before the fallback, e.g. flags [false,false] give
                    // originCollects [false,false] while item 0 is then shown as collected.
                    originCollects[index] = userBook.collect
                }
                // 兜底, 0本必须开启1本
                if (!skip1Count && it.isNotEmpty()) it[0].collect = true
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, onError = {
                loadsir.showErrorState(it.errorMsg)
            })
        }

        // 订阅二级页面新增收藏本
        appViewModel.userBookUpdate.observe(viewLifecycleOwner) { newUserBook ->
            LogUtil.log("DictWordCollect收到新增收藏本")
            // Only one book keeps def 1: every existing item is reset before the new default book
            // is added.
            if (newUserBook.def == 1) {
                // 取消所有的默认设置
                listAdapter.data.forEach {
                    it.def = 0
                }
            }

            listAdapter.data.add(0, newUserBook)
            listAdapter.notifyDataSetChanged()

            // Shifts the snapshot right by one to match the prepended book, e.g. [true,false]
            // becomes [false,true,false], because the new book was not collected before.
            val newCollects = BooleanArray(1 + originCollects.size)
            originCollects.forEachIndexed { index, b ->
                newCollects[index + 1] = originCollects[index]
            }
            newCollects[0] = false
            originCollects = newCollects
        }

        mViewModel.userBookCollectState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                // 收藏成功
                if (state.collect > 0) {
                    showFragmentToast("收藏成功")
                } else {
                    showFragmentToast("取消收藏成功")
                }
                // Publishes the result on the shared view model before leaving, so screens that
                // observe collectUiState can refresh.
                appViewModel.collectUiState.value = state
                findNavController().navigateUp()
            } else {
                // 收藏失败
                showFragmentToast(state.errorMsg)
                binding!!.apply {
                    progressBar.hide()
                    btnSave.text = "确定"
                    btnSave.isClickable = true
                }
                showFragmentToast(state.errorMsg)
            }
        }
    }

}
