/*
 * Hosts a three-tab pager of phonetic chart pages plus a two-label accent switch. initView binds
 * the pager and indicator to the fragments and tabTitles lists. initData fills those lists, then
 * tells the indicator and the pager adapter that their data changed. The page and the title at the
 * same position pair up.
 */
package com.zenlazo.learn.app.phonics

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.setup
import views.ViewUtils
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentPhonicsChartBinding

class PhonicsChartFragment : BaseVbFragment<BaseViewModel, FragmentPhonicsChartBinding>() {

    private val fragments = ArrayList<Fragment>()
    private val tabTitles = arrayListOf<String>()

    override fun initData() {
        // Each page reads its index back from this key in its own initView, then passes it to its
        // load call.
        fragments.add(PhonicsChartSecondFragment().apply {
            arguments = Bundle().apply {
                putInt("bundle_key_kana", 0)
            }
        })
        fragments.add(PhonicsChartSecondFragment().apply {
            arguments = Bundle().apply {
                putInt("bundle_key_kana", 1)
            }
        })
        fragments.add(PhonicsChartSecondFragment().apply {
            arguments = Bundle().apply {
                putInt("bundle_key_kana", 2)
            }
        })
        tabTitles.add("元音")
        tabTitles.add("辅音")
        tabTitles.add("其他")

        ViewUtils.show(binding.magicIndicator)
        binding.magicIndicator.navigator.notifyDataSetChanged()

        binding.viewPager.adapter?.notifyDataSetChanged()
        // A limit of 3 equals the page count, so ViewPager2 keeps all three pages created while
        // swiping.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initView() {
        //初始化viewpager
        binding.viewPager.setup(this, fragments, true)
        //初始化magic_indicator
        binding.magicIndicator.bindViewPager2(binding.viewPager, tabTitles, false)

        binding.switchMode.apply {
            setLabels("美音", "英音")
            // The stored flag is negated, so a false or never-saved value selects the left label,
            // 美音.
            setLeftSelected(!binding.sp("shared_file_config_all").getBoolean("key_phonics_chart_mode", false))
            setOnTabClickListener(PhonicsModeSwitchListener())
        }
    }
}
