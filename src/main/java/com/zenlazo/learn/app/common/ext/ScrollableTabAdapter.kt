/*
 * Builds the MagicIndicator tabs for a ViewPager2: one scaling title view per entry in titles,
 * plus a 30dp rounded line indicator in indicatorColor. Each tab gets a TabClickListener bound to
 * its index, which moves the pager and then calls onSelect.
 */
package com.zenlazo.learn.app.common.ext

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.learn.app.common.weight.viewpager.ScaleTransitionPagerTitleView
import com.zenlazo.learn.common.base.appContext
import ext.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ScrollableTabAdapter(
    private val titles: List<String>,
    private val padded: Boolean,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val pager: ViewPager2,
    private val onSelect: (Int) -> Unit,
    private val indicatorColor: Int,
) : CommonNavigatorAdapter() {

    /**
     * The count comes from titles, so every index passed to getTitleView is valid for titles.
     */
    override fun getCount(): Int = titles.size

    override fun getIndicator(context: Context): LinePagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the set width, 30dp, instead of the tab's width.
            setMode(LinePagerIndicator.MODE_EXACTLY)
            // Sizes are converted with appContext, not the passed context; the line is 3dp high
            // with 6dp rounded ends.
            setLineHeight(dpToPx(appContext(), 3.0).toFloat())
            setLineWidth(dpToPx(appContext(), 30.0).toFloat())
            setRoundRadius(dpToPx(appContext(), 6.0).toFloat())
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(indicatorColor)
        }
    }

    override fun getTitleView(context: Context, index: Int): ScaleTransitionPagerTitleView {
        return ScaleTransitionPagerTitleView(appContext()).apply {
            val padding = dpToPx(context, 5.0)
            // The 5dp side padding is applied only when padded is false; when padded is true, the
            // view keeps its own padding.
            if (!padded) setPadding(padding, 0, padding, 0)
            text = titles[index]
            textSize = 14f
            setNormalColor(normalColor)
            setSelectedColor(selectedColor)
            // Each tab has its own listener carrying its index, so tapping tab 2 selects page 2.
            setOnClickListener(TabClickListener(pager, index, onSelect))
        }
    }
}
