package com.zenlazo.learn.app.common.weight.hwr.views

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.databinding.FooterPayBinding
import com.zhpan.bannerview.BaseViewHolder
import utils.PositionUtils
import views.ViewUtils

/**
 * Dispatches by kind: 0 and 1 are the cases below, and every other value is treated as the banner
 * case, so t1 and t2 must match the casts of the chosen branch.
 */
class ViewClickDispatcher<T1, T2>(
    val kind: Int,
    val t1: T1,
    val t2: T2
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val onClickViewListener = t1 as HandwritingView2
                val selectedLayout = t2 as TextView
                val text = selectedLayout.text.toString()
                onClickViewListener.listener?.onWriteSuccess(text)
                // Hidden only after the listener has received the selected text.
                ViewUtils.hide(onClickViewListener.binding.layoutSpecial)
            }
            1 -> {
                (t1 as PayFragment).apply {
                    viewModel.pageSize = 1
                    (t2 as FooterPayBinding).footerPayLayoutWx.isSelected = true
                    (t2 as FooterPayBinding).footerPayLayoutAlipay.isSelected = false
                }
            }
            else -> {
                (t1 as com.zhpan.bannerview.BaseBannerAdapter<*>).run {
                    val holder = t2 as BaseViewHolder<*>
                    // 点击事件
                    val position: Int = holder.getAdapterPosition()
                    // A holder that is not bound to an adapter position reports NO_POSITION, and
                    // clicks from it are ignored.
                    if (c != null && position != RecyclerView.NO_POSITION) {
                        // The adapter position is mapped through the list size to a real index
                        // before it is passed on.
                        val curPos = PositionUtils.getRealPosition(holder.getAdapterPosition(), a.size)
                        c.a(curPos)
                    }
                    Unit
                }
            }
        }
    }
}
