/*
 * Builds the MagicIndicator tabs for a classic ViewPager: one scaling title view per entry in
 * titles, plus a 20dp rounded line indicator in indicatorColor. Clicks go through
 * OptionClickListener's pager mode, which sets the page and then calls onSelect.
 */
package com.zenlazo.learn.app.common.ext

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.common.weight.viewpager.ScaleTransitionPagerTitleView
import com.zenlazo.learn.common.base.appContext
import ext.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TitleTabAdapter(
    private val titles: List<String>,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val pager: ViewPager,
    private val onSelect: (Int) -> Unit,
    private val indicatorColor: Int,
) : CommonNavigatorAdapter() {

    /**
     * The count comes from titles, so every index getTitleView receives is within titles.
     */
    override fun getCount(): Int = titles.size

    override fun getIndicator(context: Context): LinePagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY keeps the line at a fixed 20dp wide rather than the tab width.
            setMode(LinePagerIndicator.MODE_EXACTLY)
            setLineHeight(dpToPx(appContext(), 3.0).toFloat())
            setLineWidth(dpToPx(appContext(), 20.0).toFloat())
            setRoundRadius(dpToPx(appContext(), 6.0).toFloat())
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(indicatorColor)
        }
    }

    override fun getTitleView(context: Context, index: Int): ScaleTransitionPagerTitleView {
        return ScaleTransitionPagerTitleView(appContext()).apply {
            // Unlike ScrollableTabAdapter, 16dp side padding is always applied, and the text is
            // 15sp.
            val padding = dpToPx(context, 16.0)
            setPadding(padding, 0, padding, 0)
            text = titles[index]
            textSize = 15f
            setNormalColor(normalColor)
            setSelectedColor(selectedColor)
            // This OptionClickListener constructor picks its ViewPager branch: set currentItem to
            // index, then call onSelect with it.
            setOnClickListener(OptionClickListener(pager, index, onSelect))
        }
    }
}
