/*
 * Moves a ViewPager2 to a fixed index on click, then reports that index to onSelect.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class TabClickListener(
    private val pager: ViewPager2,
    private val index: Int,
    private val onSelect: (Int) -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View) {
        pager.setCurrentItem(index)
        onSelect(index)
    }
}
