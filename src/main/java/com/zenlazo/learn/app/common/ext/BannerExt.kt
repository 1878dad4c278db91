package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.card.WordCardAdapter
import com.zenlazo.learn.app.word.common.Word
import com.zhpan.bannerview.BannerViewPager
import kotlin.jvm.internal.Ref

// Moved out of CustomViewExt.kt: the word-card banner set-up, which needs the word cards.
/**
 * 配置BannerViewPager
 */
fun BannerViewPager<Word>.setup(
    adapter: WordCardAdapter,
    selectCallback: (position: Int) -> Unit,
    scrollTopCallback: (position: Int) -> Unit,
    scrollBottomCallback: (position: Int) -> Unit
) {
    // IntRef starts at 0, so a first selection of page 0 counts as neither forward nor backward.
    val previousPage = Ref.IntRef()

    setAdapter(adapter) // 设置适配器

    //解决滑动到边缘时阴影问题
    // 获取内部的 ViewPager2 控件
    val viewPager2 = findViewById<ViewPager2>(R.id.vp_main)
    // 获取 ViewPager2 的子 View（即内部的 RecyclerView），设置 OverScroll 模式为 NEVER
    (viewPager2.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

    // A higher position maps to scrollBottomCallback and a lower one to scrollTopCallback.
    registerOnPageChangeCallback(
        DirectionalPageCallback(
            previousPage = previousPage,
            forwardCallback = scrollBottomCallback,
            backwardCallback = scrollTopCallback,
            selectedCallback = selectCallback
        )
    )
    // Runs last, after the adapter and the page callback are in place.
    create() // 初始化
}
