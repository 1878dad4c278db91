/*
 * Builds a screen with a back-enabled toolbar over a ViewPager2 of five kana list pages and a tab
 * indicator. initView passes the fragments and titles lists to setup and bindViewPager2, and
 * initData appends to those same lists and then calls notifyDataSetChanged on the navigator and
 * the adapter. Pages and tab titles are paired by index.
 */
package com.zenlazo.learn.app.kana.list

import androidx.fragment.app.Fragment
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kana.list.learned.KanaLearnedListFragment
import com.zenlazo.learn.app.kana.list.not.KanaNotLearnListFragment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import navigation.nav
import viewext.show

class KanaListFragment : BaseVbFragment<BaseViewModel, FragmentWordbookCategoryBinding>(){
    /**
     * Entry i is the page shown under titles[i], so both lists need the same length and order.
     */
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun initView() {
        binding.toolbar.setTitleOnBackClick(
            "五十音列表"
        ){
            // The back action pops this destination from the navigation stack.
            nav().navigateUp()
        }
        val viewPager = binding.viewPager
        viewPager.setup(this, fragments, false)
        val magicIndicator = binding.magicIndicator
        magicIndicator.bindViewPager2(viewPager, titles, true)
    }

    override fun initData() {
        // The order of these pages must match the order of the titles added below.
        fragments.add(KanaLearnedListFragment())
        fragments.add(KanaNotLearnListFragment())
        fragments.add(KanaEasyListFragment())
        fragments.add(KanaCollectListFragment())
        fragments.add(KanaErrorListFragment())

        titles.add("已学")
        titles.add("未学")
        titles.add("简单")
        titles.add("收藏")
        titles.add("错次")

        val magicIndicator = binding.magicIndicator
        magicIndicator.show()
        binding.magicIndicator.navigator.notifyDataSetChanged()
        binding.viewPager.adapter?.notifyDataSetChanged()
        // Set to the page count (5), so ViewPager2 keeps every page alive when the user switches
        // tabs.
        binding.viewPager.offscreenPageLimit = fragments.size
    }


}
