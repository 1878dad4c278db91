package com.zenlazo.learn.app.exam.collect.book

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import viewext.hide
import viewext.setOnClick
import splitties.resources.styledColor

/**
 * Opens the edit popup for one user book row; only clicks on the item_more child view are handled.
 */
class ItemEditPopupListener(private val fragment: ExamQuestionUserBookFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_more -> {
                // Data is read by adapter position before the popup is built, so both actions
                // capture this row's book.
                val data = fragment.listAdapter.b_3[position]

                val builder = Balloon.Builder(fragment.requireContext())
                builder.y = R.layout.popup_user_book_item_edit
                builder.c()
                builder.b(ArrowOrientation.RIGHT)
                builder.g = 0.5f
                builder.f()
                builder.g()
                builder.e()
                builder.l = fragment.context!!.styledColor(android.R.attr.windowBackground)
                builder.d(BalloonAnimation.OVERSHOOT)
                // Ties the popup to the fragment's view lifecycle so it does not outlive the view.
                builder.C = fragment.viewLifecycleOwner

                val balloon = builder.a()
                // Stored on the fragment so the edit and delete handlers can reach the popup, and
                // so it can be shown with a non-null reference below.
                fragment.itemEditPopup = balloon

                // popup_user_book_item_edit
                balloon.k().findViewById<View>(R.id.item_edit)
                    .setOnClick(
                        showItemEditPopupEdit(
                            fragment,
                            data
                        )
                    )

                // popup_user_book_item_edit
                val itemDelete = balloon.k()
                    .findViewById<TextView>(R.id.item_delete)
                // the default book cannot be deleted
                if (data.def == 1) {
                    // Hidden only for the default book; the click handler is still attached but
                    // cannot be reached while hidden.
                    itemDelete.hide()
                }
                itemDelete.setOnClick(
                    showItemEditPopupDelete(
                        fragment,
                        data
                    )
                )

                // Shown anchored to the tapped more button.
                com.afollestad.materialdialogs.utils.a_2.E(view, fragment.itemEditPopup!!)
            }
        }
    }
}
