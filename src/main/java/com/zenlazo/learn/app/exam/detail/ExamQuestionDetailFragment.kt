/*
 * Shows one exam question's detail: search criteria and source type come from the arguments, the
 * view model loads the question, and the result is rendered into a view placed inside a load-state
 * wrapper. The questionDetail observer marks the source as shown, applies exercise paper mode,
 * binds the data, then switches to success or error. loadsir and detailView are lateinit, so
 * initView must have run before loadData or createObserver use them.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navigateToRoute
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import app.player.service.AppHolder
import app.common.util.applyPaperMode

class ExamQuestionDetailFragment: BaseVbFragment<ExamQuestionDetailViewModel, FragmentDictWordDetailBinding>() {
    private lateinit var loadsir: LoadService<Any>
    private lateinit var detailView: ExamQuestionDetailView

    // 底部提示框
    private var snackbar: Snackbar? = null

    // 来源类型
    private var fromType = 0

    override fun initView() {
        arguments?.let {
            // The nullable cast lets a missing search pass as null, which loadData then treats as
            // nothing to load.
            viewModel.search = it.getSerializable("bundle_key_search") as ExamQuestionSearch?
            fromType = it.getInt("bundle_key_from", 0)
        }

        binding.apply {
            toolbar.setNavigationOnBackClick {
                findNavController().navigateUp()
            }
            // The callback reruns the load with the stored fromType after showing loading again.
            loadsir = loadSirRegister(content) {
                loadsir.showLoadingState()
                viewModel.loadQuestionDetail(fromType)
            }

            detailView = ExamQuestionDetailView(requireContext()).apply {
                actionListener = createExamQuestionListener(viewModel)
            }

            // The question view goes inside content, the view registered with loadsir, so the
            // loading and error states cover it.
            content.addView(detailView.root)
        }
    }

    override fun loadData() {
        viewModel.search ?.run {
            loadsir.showLoadingState()
            viewModel.loadQuestionDetail(fromType)
        } ?: findNavController().navigateUp()

    }

    override fun createObserver() {
        viewModel.questionDetail.observe(viewLifecycleOwner, Observer { it ->
            LogUtil.log("ExamQuestionDetail 收到值")
            parseState(it, { data ->
                data.showSource = true
                applyPaperMode(data, ExamPaperMode.EXERCISE)
                detailView.bindQuestion(data)
                loadsir.showSuccess()
            }, { error ->
                loadsir.showErrorState(error.errorMsg)
            })
        })
        // The returned snackbar is kept so onDestroy can dismiss it.
        ExamQuestionDetailObserver.createObserver(viewLifecycleOwner, viewModel, detailView) { question ->
            snackbar = showSnackbar(binding.content, question)
        }

        appViewModel.routeEvent.observe(viewLifecycleOwner, Observer { route ->
            navigateToRoute(route)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
        // The !! throws if playerControl is null when the fragment is destroyed.
        AppHolder.playerControl!!.stop()
        AppHolder.playerControl!!.release()
    }
}
