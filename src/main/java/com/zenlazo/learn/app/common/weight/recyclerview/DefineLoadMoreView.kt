/*
 * Footer view for SwipeRecyclerView that shows load-more state with a progress bar and a line of
 * text, and lets a tap request the next page. SwipeRecyclerView drives it through onLoading,
 * onWaitToLoadMore, onLoadError and onLoadFinish, and each of these sets the visibility and the
 * text. onClick then reads the shown text and the progress bar's visibility to decide whether a
 * tap may call the stored LoadMoreListener. The progress bar's tint comes from the saved app
 * theme.
 */
package com.zenlazo.learn.app.common.weight.recyclerview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.sp
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.google.android.material.color.MaterialColors

class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView, View.OnClickListener {
    val progressBar: ProgressBar
    val textView: TextView
    /**
     * Set by onWaitToLoadMore or setLoadMoreListener; onClick does nothing while it is null.
     */
    private var loadMoreListener: SwipeRecyclerView.LoadMoreListener? = null
    var emptyTips = "暂时没有数据"
    val noMoreTips = "没有更多数据啦"
    /**
     * When empty is true the footer becomes INVISIBLE rather than GONE, so it keeps its layout
     * space. Otherwise it shows emptyTips if dataEmpty is true and noMoreTips if not, with the
     * progress bar gone; both of these texts later block taps in onClick.
     */
    override fun onLoadFinish(dataEmpty: Boolean, empty: Boolean) {
        if (!empty) {
            visibility = VISIBLE
            if (dataEmpty) {
                progressBar.visibility = GONE
                textView.visibility = VISIBLE
                textView.text = emptyTips
            } else {
                progressBar.visibility = GONE
                textView.visibility = VISIBLE
                textView.text = noMoreTips
            }
        } else {
            visibility = INVISIBLE
        }
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener) {
        this.loadMoreListener = loadMoreListener
        visibility = VISIBLE
        progressBar.visibility = GONE
        textView.visibility = VISIBLE
        textView.setText("点我加载更多")
    }

    override fun onLoading() {
        visibility = VISIBLE
        progressBar.visibility = VISIBLE
        textView.visibility = VISIBLE
        textView.setText("正在努力加载，请稍后")
    }

    override fun onLoadError(errorCode: Int, errorMessage: String) {
        visibility = VISIBLE
        progressBar.visibility = GONE
        textView.visibility = VISIBLE
        textView.setText(errorMessage)
    }

    /**
     * A tap loads more only when a listener is set, the text is neither the no-more nor the empty
     * message, and no load is running (progress bar not visible). An error message leaves the
     * footer tappable, so a failed page can be retried by tapping it.
     */
    override fun onClick(v: View) {
        if (loadMoreListener == null) {
            return
        }
        if (textView.text == noMoreTips) {
            return
        }
        if (textView.text == emptyTips) {
            return
        }
        if (progressBar.visibility == VISIBLE) {
            return
        }
        loadMoreListener!!.onLoadMore()
    }

    /**
     * Needs to be called before onLoadFinish(), because onLoadFinish() reads emptyTips when it sets the text.
     */
    fun setEmpty(tips: String) {
        emptyTips = tips
    }

    fun setLoadMoreListener(loadMoreListener: SwipeRecyclerView.LoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        // Starts GONE and becomes visible only when one of the state callbacks sets it.
        visibility = View.GONE
        // Converts 36 dp to pixels with rounding; at density 2.0 this gives 36*2+0.5 = 72.5,
        // truncated to 72.
        val height = (36 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        minimumHeight = height
        View.inflate(context, 2131493113, this)
        progressBar = findViewById<View>(R.id.progress_view) as ProgressBar

        // A missing or null theme value falls back to app_theme_blue, and the when below also maps
        // any unknown name to the blue colour.
        val theme = sp(appContext(), "shared_file_config_all")
            .getString("key_app_theme", "app_theme_blue") ?: "app_theme_blue"
        val colorRes = when(theme){
            "app_theme_red" -> 2131099738
            "app_theme_blue" -> 2131099722
            "app_theme_green" -> 2131099733
            "app_theme_brown" -> 2131099723
            "app_theme_orange" -> 2131099734
            "app_theme_pink" -> 2131099735
            "app_theme_pink2" -> 2131099736
            "app_theme_purple" -> 2131099737
            "app_theme_yellow" -> 2131099739
            else -> 2131099722
        }
        // MaterialColors.getColor uses the theme's colorPrimary attribute when it resolves and
        // falls back to the saved theme's colour only when it does not.
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(MaterialColors.getColor(context, com.zenlazo.learn.R.attr.colorPrimary, this.context.getColor(colorRes)))

        textView = findViewById<View>(R.id.textView) as TextView
        // Taps anywhere on the footer go to onClick.
        setOnClickListener(this)
    }
}
