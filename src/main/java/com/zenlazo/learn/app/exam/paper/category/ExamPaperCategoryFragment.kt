/*
 * Hosts a tabbed pager of exam paper categories, with one child page per category. Loading starts
 * in loadData and in the LoadSir retry callback, and both call showLoading before asking
 * ExamPaperViewModel for categories. The observer registered in createObserver rebuilds the tab
 * titles and pages on success, or shows the error state on failure. The tabs and divider stay
 * hidden from showLoading until the next successful result, and that visibility also decides
 * whether the refresh button does anything.
 */
package com.zenlazo.learn.app.exam.paper.category

import android.os.Bundle
import android.view.View
import app.base.BaseVbFragment
import com.zenlazo.learn.app.account.info.CallbackObserver
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.exam.paper.ExamPaperViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController
import viewext.hide
import viewext.clickNoRepeat
import viewext.show

/**
 * 试卷库 - 试卷类型
 */
class ExamPaperCategoryFragment : BaseVbFragment<ExamPaperViewModel, FragmentWordbookCategoryBinding>() {
    /**
     * Set in initView; createObserver and showLoading assume it is already initialised.
     */
    lateinit var loadsir: LoadService<Any>
    val categoryTitles = arrayListOf<String>()

    override fun initView() {
        binding.apply {
            toolbar.setTitleOnBackClick("试题题库") {
                findNavController().navigateUp()
            }
            loadsir = loadSirRegister(viewPager) {
                showLoading()
                viewModel.getExamPaperCategory(true)//请求数据
            }

            // categoryTitles is passed by reference here, so later updates refill this same list
            // in place.
            magicIndicator.bindViewPager2(viewPager, categoryTitles)

            buttonRefresh.show()
            buttonRefresh.clickNoRepeat {
                // Refresh is ignored while the tabs are hidden, that is, after showLoading and
                // before the next successful result.
                if (magicIndicator.visibility == View.GONE){
                    return@clickNoRepeat
                }
                LogUtil.log("开始刷新试卷")

                viewModel.getExamPaperCategory(false)//请求数据
                showLoading()
            }
        }
    }

    override fun loadData() {
        showLoading()
        viewModel.getExamPaperCategory(true)
    }

    override fun createObserver() {
        viewModel.examPaperCategories.observe(viewLifecycleOwner, CallbackObserver(19) {
            parseState(it, {
                categoryTitles.clear()
                categoryTitles.addAll(it.map {category ->
                    category.name
                })
                binding.magicIndicator.navigator.notifyDataSetChanged()

                val fragments = it.map {category ->
                    val args = Bundle()
                    // The key must match the one ExamPaperCategorySecondFragment reads.
                    args.putSerializable("bundle_key_category", category)
                    ExamPaperCategorySecondFragment().apply {
                        arguments = args
                    }
                }
                binding.viewPager.setup(this@ExamPaperCategoryFragment, ArrayList(fragments), true)
                // ViewPager2 rejects limits below 1, so an empty list still gives 1, while five
                // categories keep all five pages alive.
                binding.viewPager.offscreenPageLimit = maxOf(1, fragments.size)

                binding.divider.show()
                binding.magicIndicator.show()

                loadsir.showSuccess()
            }, {
                loadsir.showErrorState(it.errorMsg)
            })
        })
    }

    fun showLoading(){
        binding.apply {
            divider.hide()
            magicIndicator.hide()
            loadsir.showLoadingState()
        }
    }
}
