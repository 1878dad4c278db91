/*
 * Turns a tap on a list row's menu view into a popup beside that row, offering edit, set-default
 * and delete actions for that row's book. The popup is built fresh on every tap, stored in the
 * fragment's editPopup field and tied to the fragment's view lifecycle. Each action receives the
 * book looked up at tap time.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import splitties.resources.styledColor
import viewext.hide
import viewext.setOnClick
import viewext.show

class DictUserBookItemClickListener(
    val fragment: DictUserBookFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.menu -> {
                // The position indexes the adapter's current data, so it must still match the
                // tapped row; the book read here is the one every popup action works on.
                val book = fragment.listAdapter.data[position]

                // Each tap overwrites any popup stored earlier. The arrow sits on the right at its
                // midpoint, so showAlignLeft places the popup to the left of the tapped view with
                // the arrow pointing at it.
                fragment.editPopup = Balloon.Builder(fragment.requireContext())
                    .setLayout(R.layout.layout_balloon_dict_user_book_edit)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.RIGHT)
                    .setArrowPosition(0.5f)
                    .setCornerRadius(8f)
                    .setPadding(6)
                    .setMargin(4)
                    .setBackgroundColor(fragment.context!!.styledColor(android.R.attr.windowBackground))
                    .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    .setLifecycleOwner(fragment.viewLifecycleOwner)
                    .build()
                    .apply {
                        val editBtn = getContentView().findViewById<View>(R.id.item_edit)
                        editBtn.setOnClick { EditUserBookClick(fragment, book)(it) }

                        val defaultBtn = getContentView().findViewById<TextView>(R.id.item_default)
                        val lineView = getContentView().findViewById<View>(R.id.line)
                        lineView.show()
                        val deleteBtn = getContentView().findViewById<View>(R.id.item_delete)
                        deleteBtn.setOnClick { DeleteUserBookClick(fragment, book)(it) }

                        // A book whose def is 1 gets no visible set-default entry; its click
                        // listener is still attached below but cannot be reached while hidden.
                        if (book.def == 1) {
                            defaultBtn.hide()
                        }
                        defaultBtn.setOnClick { SetDefaultUserBookClick(fragment, book)(it) }
                    }
                fragment.editPopup!!.showAlignLeft(view)
            }
        }
    }

}
