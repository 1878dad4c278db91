/*
 * Draws a vertical wheel of number-and-label rows around a selected index and moves that index by
 * dragging. setItems and setSelectedIndex supply the data and position. onMeasure sizes the view
 * to 2 × offset + 1 rows. onDraw paints that window with alpha fading away from the middle, and
 * onTouchEvent turns vertical drag distance into whole-row steps. currentItemPosition is the one
 * piece of state shared by drawing and touch handling, and the selection is handed on only once
 * the gesture ends.
 */
package com.zenlazo.learn.app.common.weight.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Wheel of plan choices: each row shows a number (numPaint) and its label (labelPaint), the
 * selected row in the middle with [offset] rows above and below. Dragging moves the selection one
 * row per row height; when the finger lifts, the selection is reported to the listener through a
 * posted WheelSelectionNotifier.
 */
class WordPlanWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Marks the selected row with lines above and below it. */
    class DividerConfig {
        var color: Int = 0x33000000
        var thickness: Float = 1f
    }

    interface WheelSelectionListener

    /**
     * Row height is the number text size times this value, so 2.0 makes each row twice as tall as
     * the text.
     */
    var lineSpaceMultiplier = 2.0f
    var labelColor = 0xFF999999.toInt()
    var numColor = 0xFF333333.toInt()
    val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.LEFT }
    val numPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.RIGHT }
    var dividerConfig: DividerConfig? = null
    /**
     * Rows shown on each side of the selection; it drives both the measured height and the drawing
     * loop.
     */
    var offset = 3
    /**
     * When true, indices clamp at the list ends. When false, they wrap with floorMod in both
     * drawing and dragging.
     */
    var isCycleDisable = true

    var onSelectedListener: WheelSelectionListener? = null
        private set

    var currentItemPosition = 0
        private set

    private var itemPadding = 0
    private val items = ArrayList<Int>()
    private val labels = ArrayList<String>()
    /**
     * The Y of the last touch point not yet turned into row steps.
     */
    private var dragY = 0f

    init {
        setTextSize(16f)
    }

    /** Space between the number and its label, in pixels; a negative value keeps the default. */
    fun setPadding(padding: Int) {
        itemPadding = if (padding < 0) 0 else padding
        invalidate()
    }

    /** Text size of both columns, in sp. */
    fun setTextSize(size: Float) {
        // The size is converted from sp with the display metrics, so the user's font scaling
        // applies.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)
        labelPaint.textSize = px
        numPaint.textSize = px
        // Layout is requested again because the measured height depends on the text size.
        requestLayout()
        invalidate()
    }

    /** Rows in order: [values] are the numbers, [texts] the labels drawn beside them. */
    fun setItems(values: List<Int>, texts: List<String>) {
        items.clear()
        items.addAll(values)
        labels.clear()
        labels.addAll(texts)
        // Keeps the old position inside the new list. For example, position 7 with a new list of 5
        // becomes 4, and an empty list gives 0.
        currentItemPosition = currentItemPosition.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        // An index outside the list is ignored and the selection stays as it was.
        if (index in items.indices) {
            currentItemPosition = index
            invalidate()
        }
    }

    fun setOnItemSelectListener(listener: WheelSelectionListener) {
        onSelectedListener = listener
    }

    /**
     * Only numPaint's size is read; setTextSize keeps both paints the same size.
     */
    private fun itemHeight(): Float = numPaint.textSize * lineSpaceMultiplier

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a 48 px text size with multiplier 2 gives 96 px rows, so offset 3 asks for 7 ×
        // 96 = 672 px plus the vertical padding.
        val height = (itemHeight() * (offset * 2 + 1)).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no items, no rows and no divider lines are drawn.
        if (items.isEmpty()) return
        val rowHeight = itemHeight()
        val centerY = height / 2f
        val centerX = width / 2f
        for (row in -offset..offset) {
            var index = currentItemPosition + row
            // Example with 5 items: position 0 and row -1 give floorMod(-1, 5) = 4, so the last
            // item shows above the first.
            if (!isCycleDisable) index = Math.floorMod(index, items.size)
            // When clamping, rows before the first or after the last item stay blank.
            if (index !in items.indices) continue
            // ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
            // on the row's centre line.
            val baseline = centerY + row * rowHeight - (numPaint.descent() + numPaint.ascent()) / 2
            // With offset 3, rows at distance 1, 2 and 3 get 255·3/5 = 153, 255·2/5 = 102 and
            // 255·1/5 = 51; the middle row stays at 255.
            val alpha = if (row == 0) 255 else 255 * (offset + 1 - Math.abs(row)) / (offset + 2)
            numPaint.color = numColor
            numPaint.alpha = alpha
            labelPaint.color = labelColor
            labelPaint.alpha = alpha
            // Numbers are right-aligned and labels left-aligned, so both meet at centerX, split by
            // itemPadding; a missing label draws as empty text.
            canvas.drawText(items[index].toString(), centerX - itemPadding / 2f, baseline, numPaint)
            canvas.drawText(labels.getOrElse(index) { "" }, centerX + itemPadding / 2f, baseline, labelPaint)
        }
        dividerConfig?.let { divider ->
            val paint = Paint().apply {
                color = divider.color
                strokeWidth = divider.thickness
            }
            // The two lines sit at the top and bottom edges of the middle row.
            canvas.drawLine(0f, centerY - rowHeight / 2, width.toFloat(), centerY - rowHeight / 2, paint)
            canvas.drawLine(0f, centerY + rowHeight / 2, width.toFloat(), centerY + rowHeight / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragY = event.y
                // Keeps the parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging up gives a positive count and moves to later items. toInt truncates
                // toward zero, so less than one row of travel changes nothing yet.
                val rows = ((dragY - event.y) / itemHeight()).toInt()
                if (rows != 0 && items.isNotEmpty()) {
                    // Only the consumed rows leave dragY. With 96 px rows, a 200 px drag steps 2
                    // rows and the other 8 px carry into the next move.
                    dragY -= rows * itemHeight()
                    val next = currentItemPosition + rows
                    currentItemPosition = if (isCycleDisable) next.coerceIn(0, items.size - 1)
                    else Math.floorMod(next, items.size)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // View.post delivers the selection after the current event is handled; an empty
                // wheel posts nothing.
                if (items.isNotEmpty()) post(WheelSelectionNotifier(this))
                performClick()
            }
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
