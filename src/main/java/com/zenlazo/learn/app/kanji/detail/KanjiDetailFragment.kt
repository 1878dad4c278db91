/*
 * Shows a kanji's details: it reads the search and source type from the arguments, then loads the
 * details through the view model behind a LoadSir loading and error state. It binds the result
 * into a KanjiDetailView and routes note, collect and animation updates through
 * KanjiDetailObserver.
 */
package com.zenlazo.learn.app.kanji.detail

import app.base.BaseVbFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.logVerbose
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav

class KanjiDetailFragment : BaseVbFragment<KanjiDetailViewModel, FragmentDictWordDetailBinding>() {
    /**
     * This is assigned in initView, and initData and the detail observer use it; because it is
     * lateinit, using it before that assignment throws.
     */
    lateinit var loadsir: LoadService<Any>
    var snackbar: Snackbar? = null
    lateinit var detailView: KanjiDetailView
    /**
     * This stays 0 when the argument is missing and is passed unchanged to every detail request,
     * including retries.
     */
    var fromType: Int = 0

    override fun initView() {
        arguments?.run {
            viewModel.kanjiSearch = getSerializable("bundle_key_search") as KanjiSearch?
            fromType = getInt("bundle_key_from", 0)
        }

        with(binding) {
            toolbar.setNavigationOnBackClick {
                nav().navigateUp()
            }
            // The retry callback repeats the first load: it shows the loading state, then requests
            // the details with the same fromType.
            loadsir = loadSirRegister(content) {
                loadsir.showLoadingState()
                viewModel.getKanjiDetail(fromType)
            }

            // 设置内容
            detailView = KanjiDetailView(requireContext(), editable = true)
            detailView.host = createBinder(viewModel, detailView)
            content.addView(detailView.rootView)
        }
    }

    override fun initData() {
        // Without a search argument there is nothing to load, so the screen closes instead.
        if (viewModel.kanjiSearch == null) {
            nav().navigateUp()
        } else {
            loadsir.showLoadingState()
            viewModel.getKanjiDetail(fromType)
        }
    }

    override fun createObserver() {
        viewModel.kanjiDetail.observe(viewLifecycleOwner, {
            "KanjiDetail 收到值".logVerbose()
            parseState(it, {
                detailView.bindKanji(it)
                loadsir.showSuccess()
            }, {
                loadsir.showErrorState(it.errorMsg)
            })
        })

        // Each call replaces the stored snackbar, so onDestroy dismisses only the latest one.
        KanjiDetailObserver.createObserver(viewLifecycleOwner, detailView, viewModel) {
            snackbar = showSnackbar(binding.content, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }

}
