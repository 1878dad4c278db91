// Stand-in for the drawing-view library of package com.calmetor.draw.widget (its MyPath and Action
// are in the app's tree), which no registry serves: only the members the app calls.
package com.calmetor.draw.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A view that draws the finger's strokes, each in the colour and width set when it began. */
class DrawView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val strokes = ArrayList<Pair<MyPath, Paint>>()
    private var color = Color.BLACK
    private var strokeWidth = 8f
    private var lastX = 0f
    private var lastY = 0f

    fun setColor(color: Int) {
        this.color = color
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    fun clearCanvas() {
        strokes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((path, paint) in strokes) canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeJoin = Paint.Join.ROUND
                    strokeCap = Paint.Cap.ROUND
                    color = this@DrawView.color
                    strokeWidth = this@DrawView.strokeWidth
                }
                strokes.add(MyPath().apply { moveTo(x, y) } to paint)
            }
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.first?.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            MotionEvent.ACTION_UP -> strokes.lastOrNull()?.first?.lineTo(x, y)
        }
        lastX = x
        lastY = y
        invalidate()
        return true
    }
}
