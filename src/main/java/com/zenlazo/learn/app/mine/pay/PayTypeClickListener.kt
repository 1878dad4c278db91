/*
 * Each pay row gets its own listener; a tap stores that row's value in the fragment's view model
 * and selects that row alone in the footer.
 */
package com.zenlazo.learn.app.mine.pay

import android.view.View
import com.zenlazo.learn.databinding.FooterPayBinding

/** Chooses how to pay: pageSize 0 is Alipay, 1 is WeChat; the chosen row is marked selected. */
class PayTypeClickListener(
    private val fragment: PayFragment,
    private val footer: FooterPayBinding,
    private val pageSize: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.pageSize = pageSize
        // A value other than 0 or 1 leaves both rows unselected.
        footer.footerPayLayoutAlipay.isSelected = pageSize == 0
        footer.footerPayLayoutWx.isSelected = pageSize == 1
    }
}
