package com.zenlazo.learn.app.common.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenlazo.learn.app.exam.ExamFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.grammar.GrammarFragment
import com.zenlazo.learn.app.mine.MineFragment
import com.zenlazo.learn.app.word.WordFragment

/** The five pages of the main screen, in the order of the bottom navigation's items. */
class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> WordFragment()
        1 -> GrammarFragment()
        2 -> ExamFragment()
        3 -> ExploreFragment()
        else -> MineFragment()
    }
}
