/*
 * Opens a balloon popup beside a row's menu icon with one action that deletes that row's error
 * book. Each tap builds a new popup and stores it in fragment.editPopup, replacing the previous
 * reference. Setting the view lifecycle owner ties the balloon to the fragment's view lifecycle.
 */
package com.zenlazo.learn.app.exam.error.book

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import splitties.resources.styledColor
import viewext.setOnClick
import viewext.invisible

class ExamQuestionEditPopupListener(private val fragment: ExamQuestionErrorBookFragment) :
    OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.image_menu -> {
                // Read before building the popup, so the delete listener holds this row's book
                // object rather than a position that can shift once rows are removed.
                val userBook = fragment.listAdapter.data[position]
                fragment.editPopup =
                    Balloon.Builder(fragment.requireContext())
                        .apply {
                            setLayout(R.layout.item_exam_question_popup)
                            setArrowSize(10)
                            setArrowOrientation(ArrowOrientation.RIGHT)
                            setArrowPosition(0.5f)
                            setWidth(BalloonSizeSpec.WRAP)
                            setHeight(BalloonSizeSpec.WRAP)
                            setCornerRadius(8f)
                            // The theme's window background is used, so the popup matches the
                            // screen behind it under the current theme.
                            setBackgroundColor(fragment.context!!.styledColor(android.R.attr.windowBackground))
                            setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                            setLifecycleOwner(fragment.viewLifecycleOwner)
                        }
                        .build()
                // The content view is available once build returns, so its children can be set up
                // before the popup is shown.
                fragment.editPopup!!.getContentView().findViewById<View>(R.id.popup_arrow)
                    .invisible()
                fragment.editPopup!!.getContentView().findViewById<TextView>(R.id.popup_item)
                    .apply {
                        text = "删除错题本"
                        // The listener captures the fragment and this row's book; the delete
                        // request is sent only when the entry is tapped.
                        setOnClick(DeleteItemClickListener(fragment, userBook))
                    }
                // show the popup at the clicked view
                fragment.editPopup!!.showAlignLeft(view)
            }

        }
    }
}
