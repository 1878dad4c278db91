/*
 * Handles child clicks in the fragment's book list. A click on a row's edit icon builds a balloon
 * popup from popup_kanji_book_item. The popup's edit and delete entries are wired to handlers the
 * fragment makes for that row's book. The popup is stored in the fragment's editPopup and shown
 * next to the icon. Clicks on any other child id do nothing.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.createBalloon
import com.skydoves.balloon.showAlignLeft
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import viewext.setOnClick
import viewext.disable
import splitties.resources.styledColor

class KanjiUserBookItemChildClickListener(
    private val fragment: KanjiUserBookFragment
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // run makes the fragment the receiver, so listAdapter, editPopup, requireContext and
        // viewLifecycleOwner below resolve against it.
        fragment.run {
            when (view.id) {
                R.id.ivUserBookListItemEdit -> {
                    // The book comes from the fragment's listAdapter by position; the adapter
                    // parameter is not used.
                    val item = listAdapter.data[position]
                    // 弹出自定义按钮对话款
                    editPopup = createBalloon(requireContext()) {
                        setLayout(R.layout.popup_kanji_book_item)
                        // With the arrow hidden and sized 0, the arrow orientation and position
                        // settings have no visible effect.
                        setIsVisibleArrow(false)
                        setArrowOrientation(ArrowOrientation.RIGHT)
                        setArrowPosition(0.5f)
                        setArrowSize(0)
                        setWidth(BalloonSizeSpec.WRAP)
                        setHeight(BalloonSizeSpec.WRAP)
                        setBackgroundColor(
                            fragment.context!!.styledColor(android.R.attr.windowBackground)
                        )
                        setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                        // Binding to the view's lifecycle lets the balloon be dismissed when the
                        // fragment's view is destroyed.
                        setLifecycleOwner(viewLifecycleOwner)
                    }.apply {
                        val edit = getContentView().findViewById<View>(R.id.tvKanjiBookPopupEdit)
                        // editPopupEditAction is called here, so the handler is built for this
                        // row's item when the popup is created.
                        edit.setOnClick(editPopupEditAction(item))

                        val delete = getContentView().findViewById<TextView>(R.id.tvKanjiBookPopupDelete)
                        // the default book cannot be deleted
                        if (item.def == 1) delete.disable()
                        delete.setOnClick(editPopupDeleteAction(item))
                    }
                    // Each click builds a new balloon that replaces editPopup; the !! relies on
                    // the assignment above.
                    view.showAlignLeft(editPopup!!)
                }
            }
        }
    }

}
