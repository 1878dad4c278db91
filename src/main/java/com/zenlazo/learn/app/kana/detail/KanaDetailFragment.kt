/*
 * Shows the detail page for one kana, chosen by a string passed in the fragment arguments.
 * initView reads that string, ties the voice player to the fragment lifecycle, wraps the content
 * area in a load-state service, and builds the detail view with its controller. initData then
 * shows loading and asks the activity-scoped KanaViewModel for the detail. createObserver renders
 * the result or an error and registers the collect observer. loadsir and detailView are lateinit,
 * so initView must run before initData or createObserver touch them.
 */
package com.zenlazo.learn.app.kana.detail

import androidx.fragment.app.activityViewModels
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentKanaDetailBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav

class KanaDetailFragment : BaseVbFragment<BaseViewModel, FragmentKanaDetailBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares the instance, and its LiveData, with
     * anything else in that activity.
     */
    private val kanaViewModel: KanaViewModel by activityViewModels()

    private val voicePlayer: PhonicsVoicePlayer by lazy { PhonicsVoicePlayer() }

    private var hira: String? = null
    private lateinit var detailView: KanaDetailView
    private lateinit var loadsir: LoadService<Any>

    override fun initData() {
        // Local copy lets the null check smart-cast the mutable property.
        val hira = hira
        // With no key there is nothing to load, so the fragment leaves at once instead of showing
        // an empty page.
        if (hira.isNullOrEmpty()) {
            nav().navigateUp()
            return
        }
        loadsir.showLoadingState()
        kanaViewModel.loadKanaDetail(hira)
    }

    override fun createObserver() {
        // Bound to the view lifecycle, so delivery stops when the view is destroyed.
        kanaViewModel.kanaDetailResult.observe(viewLifecycleOwner) {
            parseState(it, { kanaDetail ->
                detailView.render(kanaDetail)
                loadsir.showSuccess()
            }, { error ->
                loadsir.showErrorState(error.errorMsg)
            })
        }
        KanaDetailObserver.createObserver(viewLifecycleOwner, detailView, kanaViewModel)
    }

    override fun initView() {
        arguments?.let {
            // If the key is absent, hira stays null and initData navigates up.
            hira = it.getString("bundle_key_hira")
        }
        //播放
        lifecycle.addObserver(voicePlayer)

        binding.apply {
            toolbar.setNavigationOnBackClick {
                nav().navigateUp()
            }
            // The retry callback shows loading again and repeats the same request.
            loadsir = loadSirRegister(content) {
                loadsir.showLoadingState()
                kanaViewModel.loadKanaDetail(hira ?: "")
            }

            detailView = KanaDetailView(requireContext()).also {
                it.controller = KanaDetailController(voicePlayer,
                    this@KanaDetailFragment,
                    it,
                    kanaViewModel,
                    hwrView)
            }
            content.addView(detailView.root)

        }

    }
}
