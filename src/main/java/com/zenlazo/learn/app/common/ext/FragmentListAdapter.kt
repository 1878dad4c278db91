/*
 * Serves prebuilt fragments to ViewPager2 by position from the given list, whose size is the page
 * count.
 */
package com.zenlazo.learn.app.common.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Fragment列表适配器（ViewPager2）
 */
class FragmentListAdapter(
    fragment: Fragment,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment = fragments[position]
    override fun getItemCount(): Int = fragments.size
}
