/*
 * Extension helpers that wire common views: tab indicators bound to pagers, keyboard hiding,
 * recycler, refresh and pager setup, toolbar back actions, a load-more footer, the privacy line
 * and LoadSir state pages. The two bindResult overloads take one ListDataUiState page of results
 * and route it into the adapter, the load-more footer and, in the first overload, the LoadService.
 * Both read baseQuickAdapter.data to decide emptiness, so the adapter must still hold the rows of
 * earlier pages between calls. loadSirRegister creates the LoadService that the state helpers at
 * the end switch between empty, error, loading and success.
 */
package com.zenlazo.learn.app.common.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.ErrorCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.LoadingCallback
import com.zenlazo.learn.app.common.weight.recyclerview.DefineLoadMoreView
import com.zenlazo.learn.common.base.appContext
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import splitties.resources.styledColor
import app.ui.state.ListDataUiState
import textspan.appendClickableText

/**
 * ViewPager绑定（自定义指示器）
 */
fun MagicIndicator.bindViewPager(
    viewPager: ViewPager,
    mDataList: ArrayList<String>,
    action: (index: Int) -> Unit = {}
) {
    // The navigator is built on the application context, while the tab colors are read from the
    // indicator's own themed context.
    val commonNavigator = CommonNavigator(appContext())
    commonNavigator.apply {
        isAdjustMode = false
        adapter = TitleTabAdapter(
            titles = mDataList,
            normalColor = this@bindViewPager.context.styledColor(R.attr.windowLightColor),
            selectedColor = this@bindViewPager.context.styledColor(R.attr.primaryColor),
            pager = viewPager,
            onSelect = action,
            indicatorColor = this@bindViewPager.context.styledColor(R.attr.indicatorColor)
        )
    }
    // The navigator must be set before ViewPagerHelper.bind so that pager scroll and selection
    // events reach a navigator that has its adapter.
    navigator = commonNavigator
    ViewPagerHelper.bind(this, viewPager)
}

/**
 * ViewPager2绑定（自定义指示器）
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    mStringList: ArrayList<String>,
    isAdjust: Boolean = false,
    action: (index: Int) -> Unit = {}
) {
    val commonNavigator = CommonNavigator(appContext())
    commonNavigator.apply {
        // isAdjust drives both the navigator's adjust mode and the adapter's padded flag, so the
        // two always agree.
        isAdjustMode = isAdjust
        adapter = ScrollableTabAdapter(
            titles = mStringList,
            padded = isAdjust,
            normalColor = this@bindViewPager2.context.styledColor(R.attr.windowLightColor),
            selectedColor = this@bindViewPager2.context.styledColor(R.attr.primaryColor),
            pager = viewPager,
            onSelect = action,
            indicatorColor = this@bindViewPager2.context.styledColor(R.attr.indicatorColor)
        )
    }
    navigator = commonNavigator
    // ViewPagerHelper.bind takes a ViewPager, not a ViewPager2, so a MagicIndicatorPageListener
    // holding this indicator and action is registered on the pager instead.
    viewPager.registerOnPageChangeCallback(MagicIndicatorPageListener(this, action))
}

/**
 * 隐藏键盘
 */
fun FragmentActivity?.hideKeyboard() {
    this?.let {
        val view = it.currentFocus
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens; a null activity is also a no-op.
        view ?: return
        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * 配置RecyclerView
 */
fun RecyclerView.setup(linearLayoutManager: LinearLayoutManager, bindAdapter: BaseQuickAdapter<*, *>): RecyclerView {
    layoutManager = linearLayoutManager
    // setHasFixedSize tells the RecyclerView that adapter changes don't alter its own size, and
    // nested scrolling is turned off. The view is returned for chaining.
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = false
    return this
}

/**
 * 配置SwipeRefreshLayout
 */
fun SwipeRefreshLayout.setup(
    onRefresh: () -> Unit
) {
    setOnRefreshListener { onRefresh() }
    setColorSchemeColors(this.context.styledColor(R.attr.indicatorColor))
}

/**
 * 配置ViewPager2
 */
fun ViewPager2.setup(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    userInputEnabled: Boolean
) {
    isUserInputEnabled = userInputEnabled
    // The adapter is scoped to fragment, so the pages use that fragment's child fragment manager
    // and lifecycle; the line below assumes ViewPager2's first child is its internal RecyclerView.
    adapter = FragmentListAdapter(fragment, fragments)
    //解决滑动到边缘时阴影问题
    (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}


/**
 * 配置SwipeRecyclerView
 */
fun SwipeRecyclerView.setup(linearLayoutManager: LinearLayoutManager, bindAdapter: BaseQuickAdapter<*, *>): SwipeRecyclerView {
    // Same steps as RecyclerView.setup, returning the SwipeRecyclerView for chaining.
    layoutManager = linearLayoutManager
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = false
    return this
}


/**
 * 设置返回点击事件
 */
fun Toolbar.setNavigationOnBackClick(onBack: (toolbar: Toolbar) -> Unit) {
    setNavigationOnClickListener {
        onBack.invoke(this)
    }
}

/**
 * 设置标题带返回点击事件
 */
fun Toolbar.setTitleOnBackClick(
    titleStr: String,
    onBack: (toolbar: Toolbar) -> Unit
) {
    title = titleStr
    setNavigationIcon(R.drawable.icon_return)
    setNavigationOnClickListener {
        onBack.invoke(this)
    }
}

/**
 * Builds a DefineLoadMoreView footer showing emptyTips, installs it as both footer and load-more
 * view, and returns it so callers can update it later.
 */
fun SwipeRecyclerView.setEmptyAndLoadMore(emptyTips: String, loadMoreListener: SwipeRecyclerView.LoadMoreListener): DefineLoadMoreView {
    val loadMoreView = DefineLoadMoreView(appContext())
    loadMoreView.setEmpty(emptyTips)
    // The footer's own listener switches the footer to loading before calling the caller's
    // listener.
    loadMoreView.setLoadMoreListener(SwipeRecyclerView.LoadMoreListener {
        loadMoreView.onLoading()
        loadMoreListener.onLoadMore()
    })

    addFooterView(loadMoreView)
    setLoadMoreView(loadMoreView)
    // The recycler view itself gets the caller's listener unwrapped, so loads it starts do not go
    // through the footer's onLoading step.
    setLoadMoreListener(loadMoreListener)
    return loadMoreView
}

/**
 * 设置同意政策和声明
 */
fun AppCompatTextView.initPrivacy() {
    val mRootColor = context.getColor(R.color.color_333333)
    // Assigning text first drops any earlier content, so a second call rebuilds the line instead
    // of adding the links twice.
    text = "登录代表你已同意"

    appendClickableText(this, "用户协议", mRootColor, OpenUserAgreement(this))

    append("和")

    appendClickableText(this, "隐私政策", mRootColor, OpenPrivacyAgreement(this))
}


/**
 * Applies one page of list results together with a LoadService: the refresh spinner always stops,
 * the footer learns about emptiness and further pages, and the LoadService shows the empty, error
 * or success page.
 */
fun <T> bindResult(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    view: com.yanzhenjie.recyclerview.SwipeRecyclerView,
    layout: SwipeRefreshLayout
) {
    layout.isRefreshing = false
    val baseData = baseQuickAdapter.data

    // 更新空状态和加载更多状态
    val isFirstEmpty = data.isEmpty && baseData.isEmpty()
    // Empty counts only when the adapter holds no rows too; for example, with 20 rows shown and an
    // empty next page, the footer is told false.
    view.loadMoreFinish(isFirstEmpty, data.hasMore)

    if (data.isSuccess) {
        val isRefresh = data.isRefresh
        // This branch reads the state's own isFirstEmpty flag, which is separate from the local
        // value passed to the footer above.
        if (data.isFirstEmpty) {
            loadService.showEmptyState()
        } else {
            val list = data.listData
            // A refresh replaces every row, while a later page is appended after the rows already
            // shown.
            if (isRefresh) {
                baseQuickAdapter.setList(list)
                loadService.showSuccess()
            } else {
                baseQuickAdapter.addData(list)
                loadService.showSuccess()
            }
        }
    } else {
        val errMessage = data.errMessage
        if (data.isRefresh) {
            // A failed refresh shows the error page only when no rows are on screen; otherwise the
            // old rows stay visible.
            if (baseData.isEmpty()) {
                loadService.showErrorState(errMessage)
            } else {
                loadService.showSuccess()
            }
        } else {
            // A failed page load keeps the rows and reports the message in the footer with code 0.
            view.loadMoreError(0, errMessage)
        }
    }
}

/**
 * 列表结果展示（不含 LoadService）
 */
fun <T> bindResult(
    listState: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    view: com.yanzhenjie.recyclerview.SwipeRecyclerView
) {
    // 更新空状态和加载更多状态
    val baseData = baseQuickAdapter.data
    // A refresh starts the list again, so the rows of an earlier search don't count.
    val isFirstEmpty = listState.isEmpty && (listState.isRefresh || baseData.isEmpty())
    // Example: a refresh that returns nothing while 20 old rows remain gives true; an empty next
    // page after 20 rows gives false.
    view.loadMoreFinish(isFirstEmpty, listState.hasMore)

    if (listState.isSuccess) {
        val isRefresh = listState.isRefresh
        val list = listState.listData

        if (isRefresh) {
            baseQuickAdapter.setList(list)
        } else {
            baseQuickAdapter.addData(list)
        }
    } else {
        // A failed refresh clears the old rows, and in both the refresh and load-more cases the
        // footer shows the error.
        if (listState.isRefresh) {
            baseQuickAdapter.setList(arrayListOf())
        }
        view.loadMoreError(0, listState.errMessage)
    }
}

/**
 * 辅助函数：注册 LoadSir
 */
fun loadSirRegister(view: View, callback: () -> Unit): LoadService<Any> {
    // Wraps view in a LoadSir container built from the default builder, so the callbacks that the
    // helpers below show must be registered there.
    val loadService = LoadSir.getDefault().register(view) {
        // 点击重试
        callback()
    }
    // 默认显示成功状态
    loadService.showSuccess()
    return loadService
}

/**
 * 显示空状态
 */
fun LoadService<*>.showEmptyState() {
    this.showCallback(EmptyCallback::class.java)
}

/**
 * 显示错误状态
 */
fun LoadService<*>.showErrorState(message: String) {
    // With an empty message the error page keeps whatever text it had; otherwise the message is
    // written into errorText before the page is shown.
    if (message.isNotEmpty()) {
        this.setCallBack(ErrorCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.errorText).text = message
        }
    }
    this.showCallback(ErrorCallback::class.java)
}

/**
 * 显示加载状态
 */
fun LoadService<*>.showLoadingState() {
    this.showCallback(LoadingCallback::class.java)
}
