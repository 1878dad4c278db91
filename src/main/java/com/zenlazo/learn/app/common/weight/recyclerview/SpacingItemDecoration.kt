/*
 * Item decoration that spaces out the items of a RecyclerView using a LinearLayoutManager,
 * according to its orientation. In vertical lists each item gets spacing on top, except the first
 * when includeEdges is false, and the last item also gets spacing below. In horizontal lists each
 * item gets spacing above and below and none at the left.
 */
package com.zenlazo.learn.app.common.weight.recyclerview

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration constructor(val spacing: Int, val includeEdges: Boolean) : RecyclerView.ItemDecoration() {
    @SuppressLint("WrongConstant")
    override fun getItemOffsets( outRect: Rect,  view: View,  parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the layout manager is not a LinearLayoutManager; subclasses such as
        // GridLayoutManager pass.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        when (layoutManager.orientation) {
            LinearLayoutManager.VERTICAL -> {
                // 最后一项需要 bottom
                if (parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) outRect.bottom = spacing
                // Example with spacing 8, three items and includeEdges false: position 0 gets top
                // 0, positions 1 and 2 get top 8, and position 2 also gets bottom 8.
                outRect.top = if (!includeEdges && parent.getChildAdapterPosition(view) == 0) 0 else spacing
                outRect.left = 0
                outRect.right = 0
            }
            LinearLayoutManager.HORIZONTAL -> {
                if (parent.getChildAdapterPosition(view) != layoutManager.itemCount - 1) outRect.right = 0
                outRect.top = spacing
                outRect.left = 0
                outRect.bottom = spacing
            }
            else -> {}
        }
    }

    override fun onDraw( c: Canvas,  parent: RecyclerView,  state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
