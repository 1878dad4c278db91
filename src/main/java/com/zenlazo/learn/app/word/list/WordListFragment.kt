/*
 * Shows four word lists (learned, not learned, easy and missed words) as ViewPager2 pages under a
 * tab indicator, with a back button and a settings sheet. The fragments and titles lists are
 * shared by initData and initView. setup and bindViewPager2 receive these same list objects.
 * initData fills them and then tells the indicator navigator and the pager adapter to refresh. The
 * two lists must stay the same length and in matching order, since each title labels the page at
 * the same index.
 */
package com.zenlazo.learn.app.word.list

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.word.list.easy.WordEasyListFragment
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment
import com.zenlazo.learn.app.word.list.learned.WordLearnedListFragment
import com.zenlazo.learn.app.word.list.not.WordNotLearnedListFragment
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordListBinding
import viewext.setOnClick

/**
 * 单词列表
 */
class WordListFragment : BaseVbFragment<BaseViewModel, FragmentWordListBinding>() {
    private val fragments = arrayListOf<Fragment>()
    private val titles = ArrayList<String>()

    override fun initData() {
        // Added in the same order as the titles below, so index i of each list describes the same
        // tab.
        fragments.add(WordLearnedListFragment())
        fragments.add(WordNotLearnedListFragment())
        fragments.add(WordEasyListFragment())
        fragments.add(WordErrorListFragment())

        titles.add("已学单词")
        titles.add("未学单词")
        titles.add("简单单词")
        titles.add("错过单词")

        // 设置指示器
        binding.magicIndicator.navigator.notifyDataSetChanged()
        binding.viewPager.adapter?.notifyDataSetChanged()
        // Retains all four pages off screen, so switching tabs keeps each list fragment alive
        // instead of recreating it.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initView() {
        binding.toolbar.setNavigationOnBackClick { findNavController().navigateUp() }
        binding.imageSetting.setOnClick { WordListSettingSheet(requireContext()).show() }
        // The lists passed here are the same objects that initData fills, so both must be changed
        // together.
        binding.viewPager.setup(this@WordListFragment, fragments, false)
        binding.magicIndicator.bindViewPager2(binding.viewPager, titles, true)
    }
}
