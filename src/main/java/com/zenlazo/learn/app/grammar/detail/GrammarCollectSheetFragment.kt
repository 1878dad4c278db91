/*
 * Shows the user's grammar books with a collect flag for one grammar and saves the chosen flags.
 * initListener asks the view model for the books, the userBooks observer fills the adapter and
 * records each book's starting flag in originCollects, and a book created elsewhere arrives
 * through appViewModel.selectedUserBook and is put at the top. Save passes the adapter data and
 * originCollects to grammarCollectToUserbook, and userBookCollectState either publishes the result
 * and closes the sheet or restores the save button. originCollects must stay index-aligned with
 * listAdapter.data through every insert.
 */
package com.zenlazo.learn.app.grammar.detail

import app.base.BaseVmBindingFragment
import android.content.res.Resources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show

class GrammarCollectSheetFragment : BaseVmBindingFragment<GrammarDetailViewModel, FragmentDictWordCollectBinding>() {

    /**
     * Assigned in initView; initListener and the observers call it, so it must be set before they
     * run.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Parallel to listAdapter.data by index: entry i is the collect flag book i had when loaded,
     * before any toggling.
     */
    lateinit var originCollects: BooleanArray
    var grammar: Grammar? = null
    val listAdapter by lazy {GrammarBookAdapter(mutableListOf(), R.layout.item_grammar_collect_sheet)}

    override fun initData() {
        // The Grammar arrives serialized under "bundle_key_id"; without arguments grammar stays
        // null, and initListener then closes the sheet.
        arguments?.let { grammar = it.getSerializable("bundle_key_id") as Grammar? }
    }

    override fun createObserver() {
        mViewModel.userBooks.observe(this.viewLifecycleOwner, Observer {
            LogUtil.log("GrammarCollectSheetFragment 收到值")
            parseState(it,
                {collectUiState ->
                    originCollects = BooleanArray(collectUiState.size)
                    // Becomes true if any loaded book already holds the grammar.
                    var collect = false
                    collectUiState.forEachIndexed { index, grammarUserBook ->
                        if (grammarUserBook.collect) collect = true
                        originCollects[index] = grammarUserBook.collect
                    }
                    // When no book holds the grammar yet, the first book is pre-selected;
                    // originCollects was filled beforehand, so it still records false for that
                    // book. An empty list is left as it is.
                    if (!collect && collectUiState.isNotEmpty()) collectUiState[0].collect = true//default select first book change to collect
                    listAdapter.setList(collectUiState)
                    loadsir.showSuccess()
                },
                {errorState -> loadsir.showErrorState(errorState.errorMsg)}
            )
        })

        appViewModel.selectedUserBook.observe(this.viewLifecycleOwner, Observer {
            LogUtil.log("GrammarCollect收到新增语法书")
            // A new book marked def 1 clears def on every loaded book, so the new one is the only
            // default among them.
            if (it.def == 1){
                listAdapter.data.forEach {book -> book.def = 0}
            }
            listAdapter.data.add(0, it)
            listAdapter.notifyDataSetChanged()
            // the new book is inserted at the top and starts as not collected
            originCollects = originCollects.copyOf(originCollects.size + 1).also { arr ->
                System.arraycopy(arr, 0, arr, 1, arr.size - 1)
            }.apply { set(0, false) }
        })

        mViewModel.userBookCollectState.observe(this.viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // The toast shows only when the result reports collect above zero; the result goes
                // to appViewModel.collectUiState for other observers before the sheet closes.
                if (it.collect > 0) showFragmentToast("收藏成功")
                appViewModel.collectUiState.value = it
                nav().navigateUp()
            }
            else {
                // Undoes what the save click did (hidden text, disabled button, visible progress)
                // so the user can retry.
                with(binding!!){
                    progressBar.hide()
                    btnSave.text = "确定"
                    btnSave.isClickable = true
                    showFragmentToast(it.errorMsg)
                }
            }
        })
    }

    override fun initView() = with(binding!!) {
        toolbar.setTitleOnBackClick("选择收藏本") { nav().navigateUp() }
        // The retry callback repeats the same load that initListener starts.
        loadsir = loadSirRegister(scrollContent) {
            loadsir.showLoadingState()
            mViewModel.grammarCollectIsToUserbook(grammar?.objectId ?: "")
        }

        recycler.setup(LinearLayoutManager(context), listAdapter)
        // Converts 1 dp to pixels with rounding from the system display density, e.g. density 2.75
        // gives 2.75 + 0.5 = 3.25, truncated to 3 px.
        recycler.addItemDecoration(SpacingItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
        textAdd.text = "添加收藏本"
        textAdd.setOnClick {
            // An empty list is taken to mean the books are still loading.
            if (listAdapter.data.isEmpty()){
                showFragmentToast("正在加载中")
            }else{
                if (UserSession.isMember()){
                    navToGrammarUserBookUpdateDialog2(null)
                }else {
                    showFragmentToast("添加收藏本是会员功能哦")
                }
            }
        }

        layoutDefault.hide()
        btnSave.text = "确定"
        btnSave.setOnClick {
            if (listAdapter.data.isNotEmpty()){
                // The button stays disabled with a progress bar until userBookCollectState reports
                // back, so repeated taps send nothing.
                btnSave.isClickable = false
                btnSave.text = ""
                progressBar.show()

                this@GrammarCollectSheetFragment.grammar?.let {
                    mViewModel.grammarCollectToUserbook(it, listAdapter.data, originCollects)
                }

            }else{
                showFragmentToast("正在加载中")
            }
        }
    }

    override fun initListener() {
        // Without a grammar there is nothing to collect, so the sheet closes at once.
        if (grammar == null) nav().navigateUp()
        else {
            loadsir.showLoadingState()
            mViewModel.grammarCollectIsToUserbook(grammar?.objectId ?: "")
        }

    }


}
