/*
 * Handles child clicks in the user book list. Tapping a row's edit icon builds a balloon from
 * dialog_edit_book, with its arrow pointing right and its lifecycle tied to the fragment's view.
 * The balloon is stored as the fragment's itemEditPopup and shown aligned to the left of the icon.
 * Its edit and set-default entries get actions bound to that row's book.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.view.View
import android.widget.TextView
import com.skydoves.balloon.showAlignLeft
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import splitties.resources.styledColor
import viewext.hide
import viewext.setOnClick

class ItemEditClickListener(val fragment: GrammarUserBookFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.ivItemEdit -> {
                //侧边编辑栏点击
                val item = fragment.listAdapter.getItem(position) as GrammarUserBook
                val balloon = Balloon.Builder(fragment.requireContext())
                    .setLayout(R.layout.dialog_edit_book)
                    .setArrowOrientation(ArrowOrientation.RIGHT)
                    .setArrowPosition(0.5f)
                    .setBackgroundColor(fragment.context!!.styledColor(android.R.attr.windowBackground))
                    .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    .setLifecycleOwner(fragment.viewLifecycleOwner)
                    .build().also { fragment.itemEditPopup = it }
                balloon.getContentView().findViewById<View>(R.id.menuEditItem).setOnClick(ItemEditPopupEditListener(fragment, item))
                //设置默认
                balloon.getContentView().findViewById<TextView>(R.id.menuSetDefault).run {
                    // For a book that is already default (def 1) the entry is hidden, but its
                    // click action is still attached.
                    if (item.def == 1) {
                        hide()
                    }
                    setOnClick(SetDefaultAction(fragment, item))
                }
                view.showAlignLeft(fragment.itemEditPopup!!)
            }

        }
    }
}
