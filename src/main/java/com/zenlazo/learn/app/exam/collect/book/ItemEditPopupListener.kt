/*
 * Handles taps on a list row's menu icon by building a Balloon popup next to that icon, offering
 * edit and delete actions for the row's book. Each tap builds a fresh popup from the adapter entry
 * at the tapped position, stores it in the fragment's editPopup field and shows it to the icon's
 * left. The edit and delete entries receive the same book object through EditUserBookClick and
 * DeleteUserBookClick.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import viewext.hide
import viewext.setOnClick
import splitties.resources.styledColor

class ItemEditPopupListener(private val fragment: ExamQuestionUserBookFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.image_menu -> {
                // The position indexes the adapter's current data list; taps on any other child
                // view id fall through the when and do nothing.
                val data = fragment.listAdapter.data[position]

                val builder = Balloon.Builder(fragment.requireContext())
                builder.setLayout(R.layout.popup_exam_user_book_edit)
                builder.setArrowSize(10)
                builder.setArrowOrientation(ArrowOrientation.RIGHT)
                builder.setArrowPosition(0.5f)
                builder.setWidth(BalloonSizeSpec.WRAP)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.setCornerRadius(8f)
                builder.setBackgroundColor(fragment.context!!.styledColor(android.R.attr.windowBackground))
                builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                // Binding to the fragment's view lifecycle, not the fragment itself, scopes the
                // popup to the current view.
                builder.setLifecycleOwner(fragment.viewLifecycleOwner)

                val balloon = builder.build()
                // Each tap overwrites the previous popup reference, so the fragment only holds the
                // most recently built one.
                fragment.editPopup = balloon

                // popup_user_book_item_edit
                balloon.getContentView().findViewById<View>(R.id.textEdit)
                    .setOnClick(
                        EditUserBookClick(
                            fragment,
                            data
                        )
                    )

                // popup_user_book_item_edit
                val itemDelete = balloon.getContentView()
                    .findViewById<TextView>(R.id.textDelete)
                // the default book cannot be deleted
                if (data.def == 1) {
                    itemDelete.hide()
                }
                itemDelete.setOnClick(
                    DeleteUserBookClick(
                        fragment,
                        data
                    )
                )

                // Shown through the stored field, which was assigned just above and so is non-null
                // here.
                fragment.editPopup!!.showAlignLeft(view)
            }
        }
    }
}
