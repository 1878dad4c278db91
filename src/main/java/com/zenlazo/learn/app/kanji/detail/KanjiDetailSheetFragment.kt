/*
 * Shows one kanji's details in a sheet. The search passed in arguments is stored on the view
 * model, and each show requests the detail. The observed result either fills a KanjiDetailView
 * inside a LoadSir-managed content area or shows an error state. A missing search closes the sheet
 * by navigating up.
 */
package com.zenlazo.learn.app.kanji.detail

import app.base.BaseVmBindingFragment
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav

/**
 * @Description: 汉字详情页弹窗fragment
 */
class KanjiDetailSheetFragment : BaseVmBindingFragment<KanjiDetailViewModel, FragmentDictWordDetailSheetBinding>(){

    /**
     * Wraps binding.content so that the loading, success and error states replace one another;
     * assigned in initView and used by the observer in createObserver.
     */
    lateinit var loadService: LoadService<Any>
    lateinit var detailView: KanjiDetailView

    override fun initView() {
        binding!!.toolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }
        // The lambda shows loading and repeats the same getKanjiDetail(0) request as
        // onDelayedShow, so the detail is requested again whenever LoadSir invokes it.
        loadService = loadSirRegister(binding!!.content) {
            loadService.showLoadingState()
            mViewModel.getKanjiDetail(0)
        }
        loadService.setCallBack(EmptyCallback::class.java) { _, _ -> }
        // The detail view is built in code and added into binding.content; createObserver hands it
        // to KanjiDetailObserver, so initView has to run before that call.
        detailView = KanjiDetailView(requireContext(), false)
        detailView.host = createBinder(mViewModel, detailView)
        binding!!.content.addView(detailView.rootView)
    }

    override fun createObserver() {
        mViewModel.kanjiDetail.observe(viewLifecycleOwner){ state ->
            LogUtil.log("KanjiDetailSheet 收到值")
            // On success the view is bound before showSuccess reveals the content; on error the
            // message from the state replaces the content.
            parseState(state,
                onSuccess = {
                    detailView.bindKanji(it)
                    loadService.showSuccess()
                },
                onError = {
                    loadService.showErrorState(it.errorMsg)
                }
            )
        }
        KanjiDetailObserver.createObserver(viewLifecycleOwner, detailView, mViewModel)
    }

    override fun initData() {
        arguments?.let {
            mViewModel.kanjiSearch = it.getSerializable("bundle_key_search") as KanjiSearch?
        }
    }

    override fun onDelayedShow() {
        // Without a search there is nothing to request, so the sheet closes instead of showing a
        // loading state.
        if(mViewModel.kanjiSearch == null){
            nav().navigateUp()
            return
        }
        //设置页面数据
        loadService.showLoadingState()
        mViewModel.getKanjiDetail(0)
    }

}
