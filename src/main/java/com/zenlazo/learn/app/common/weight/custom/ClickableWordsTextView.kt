/*
 * Draws text with a StaticLayout and lets each word be pressed, highlighted and reported to an
 * OnWordClickListener. All geometry comes from onMeasure: it builds the layout for the measured
 * width, then scans the text with wordPattern and stores each match with its character range and a
 * rectangle in view coordinates. onDraw paints the layout, then redraws single words on top for
 * the pressed index or the selection. onTouchEvent hit-tests the same rectangles, so any change to
 * text, spacing or line count must request layout before taps line up again. highlightedIndex and
 * pressedIndex are shared by touch handling, delayed handler callbacks and drawing.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import com.zenlazo.learn.app.common.weight.custom.ResourceIds

/**
 * 🎯 支持按词点击的自定义 TextView
 *
 * 特性：
 * - 精确命中每个单词（支持长单词自动换行）
 * - 支持浅色词 + 深色文本切换（选中高亮）
 * - 支持点击单词反馈
 * - 支持 ellipsize（超出行数显示省略号）
 * - 支持代码设置文本选区
 */
@SuppressLint("ViewConstructor")
class ClickableWordsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    // 文本绘制画笔：用于正常文字显示
    private val textPaint: TextPaint = TextPaint().apply {
        // These defaults apply only where the XML attributes read in init leave them unset.
        isAntiAlias = true // 抗锯齿
        color = Color.BLACK
        textSize = 40f
    }

    // 选中文本绘制画笔：深色高亮文本
    private val highlightTextPaint: TextPaint = TextPaint().apply {
        // Only the selection paint enables subpixel text. Its glyphs are drawn over the layout's
        // glyphs at the same size.
        isSubpixelText = true // 开启子像素渲染，边缘更清晰
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.RED
        textSize = 40f
    }

    // 选中背景画笔：浅色背景
    private val backgroundPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.LTGRAY
        style = Paint.Style.FILL
    }

    // 点击时文字画笔：点击反馈文本
    private val pressedTextPaint: TextPaint = TextPaint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textSize = 40f
    }

    // 文本内容
    private var text = ""

    // 选区范围（-1表示无选区）
    private var selectionStart = -1
    /**
     * The selection is the pair selectionStart and selectionEnd, and both are -1 together whenever
     * setSelection gets an invalid range.
     */
    private var selectionEnd = -1

    // ⭐ 当前点击（高亮）的单词索引，-1表示没有
    var highlightedIndex = -1

    /**
     * Both the delayed highlight after a press and the delayed clearing after a click are posted
     * here, on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 行间距
    private var lineSpacing = 8f

    // 最大行数（用于 ellipsize）
    private var maxLines = -1

    // 存储解析后的每个单词信息
    private val words = mutableListOf<WordInfo>()

    // 正则表达式：匹配英文单词（包括连字符、撇号），以及日文的汉字、平假名、片假名连续段
    private val wordPattern = Pattern.compile("\\b[a-zA-Z0-9]+([-'][a-zA-Z0-9]+)*\\b|\\p{IsHan}+|\\p{IsHiragana}+|[\\p{IsKatakana}ー]+")

    // 触摸判定阈值（像素）
    private val touchSlop = 8f

    // 按下时的位置和状态
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var hasMoved = false

    // 当前被按下的单词索引
    var pressedIndex = -1
    /**
     * A word held this long is highlighted before the finger lifts.
     */
    private val longPressDelayMs = 100L

    /**
     * This is rebuilt only in onMeasure. It is null when the text is empty or there is no room,
     * and then nothing is drawn and no words are hit-tested.
     */
    private var layout: StaticLayout? = null
    private var wordClickListener: OnWordClickListener? = null

    /**
     * The numbers 0–6 are indexes into the ResourceIds.CLICKABLE_WORDS_TEXT_VIEW attribute array.
     * The text size goes to all three text paints so that words drawn over the layout match its
     * glyphs. The pressed text color is not read from XML.
     */
    init {
        // 解析 XML 中的自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.CLICKABLE_WORDS_TEXT_VIEW)
        try {
            // 设置文字大小
            val textSize = typedArray.getDimension(6, textPaint.textSize)
            textPaint.textSize = textSize
            highlightTextPaint.textSize = textSize
            pressedTextPaint.textSize = textSize

            // 设置文字颜色
            textPaint.color = typedArray.getColor(5, textPaint.color)

            // 设置选中文本颜色
            highlightTextPaint.color = typedArray.getColor(1, highlightTextPaint.color)

            // 设置背景颜色
            backgroundPaint.color = typedArray.getColor(4, backgroundPaint.color)

            // 设置字体
            val fontFamily = typedArray.getString(0)
            if (!fontFamily.isNullOrEmpty()) {
                // If the font cannot be created, the default typeface is kept.
                try {
                    val typeface = Typeface.create(fontFamily, Typeface.NORMAL)
                    textPaint.typeface = typeface
                    highlightTextPaint.typeface = typeface
                    pressedTextPaint.typeface = typeface
                } catch (_: Exception) {
                }
            }

            lineSpacing = typedArray.getDimension(2, lineSpacing)
            // A value of 0 or less means unlimited lines when the layout is built.
            maxLines = typedArray.getInteger(3, maxLines)
        } finally {
            // 必须回收 TypedArray，避免内存泄漏
            typedArray.recycle()
        }
    }

    /**
     * 设置选中文本
     * @param start 起始位置
     * @param end 结束位置
     * @param sentence 要显示的内容
     */
    fun setSelection(start: Int, end: Int, sentence: String) {
        // The text is replaced on every call, even when the range is rejected. For example, start
        // 3 and end 3 clears the selection. requestLayout is needed because words and their
        // rectangles are rebuilt only in onMeasure.
        this.text = sentence
        // 合法性校验
        if (start < 0 || end > sentence.length || start >= end) {
            this.selectionStart = -1
            this.selectionEnd = -1
        } else {
            this.selectionStart = start
            this.selectionEnd = end
        }

        // 强制刷新界面
        invalidate()      // 重绘
        requestLayout()   // 重新计算布局
        invalidate()
    }


    /**
     * 绘制方法（核心渲染）
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 绘制所有文本
        layout?.let {
            canvas.save()
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            it.draw(canvas)
            canvas.restore()

            // 2. 遍历单词列表，绘制点击态/选中态高亮文本
            for ((index, wordInfo) in words.withIndex()) {
                // 判断是否在选区内
                val isSelected = selectionStart >= 0 && selectionEnd >= 0 &&
                        wordInfo.charStartIndex <= selectionEnd &&
                        wordInfo.charEndIndex >= selectionStart

                // 是否被点击
                val isHighlighted = (index == highlightedIndex)

                // The pressed style wins over the selected style for the same word.
                if (isHighlighted) {
                    // 点击态：背景 + 点击文字颜色
                    canvas.drawRect(wordInfo.rect, backgroundPaint)
                    // The baseline comes from the word's first character. The whole word is then
                    // drawn on that one line, even if the layout wrapped it. rect.left already
                    // includes paddingLeft, matching the added paddingTop.
                    val y = paddingTop + it.getLineBaseline(it.getLineForOffset(wordInfo.charStartIndex))
                    canvas.drawText(wordInfo.word, wordInfo.rect.left.toFloat(), y.toFloat(), pressedTextPaint)
                } else {
                    if (isSelected) {
                        // 选中态：高亮文字颜色
                        val y = paddingTop + it.getLineBaseline(it.getLineForOffset(wordInfo.charStartIndex))
                        canvas.drawText(wordInfo.word, wordInfo.rect.left.toFloat(), y.toFloat(), highlightTextPaint)
                    }
                }
            }
        }
    }

    /**
     * 测量方法：构建布局，计算每个单词矩形框
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // 根据测量模式确定宽度
        val measuredWidth = when (widthMode) {
            // With AT_MOST the width is the text's desired width plus padding (at least the
            // minimum), capped at the limit.
            MeasureSpec.AT_MOST -> min((paddingLeft + paddingRight + ceil(Layout.getDesiredWidth(text, textPaint)).toInt()).coerceAtLeast(suggestedMinimumWidth), widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> suggestedMinimumWidth
        }

        // 计算可用宽度（减去内边距）
        val availableWidth = measuredWidth - paddingLeft - paddingRight

        // 构建 StaticLayout（用于文本测量和绘制）
        if (text.isEmpty() || availableWidth <= 0) {
            layout = null
        } else {
            // 使用 StaticLayout.Builder 代替 StaticLayout 构造函数
            layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, availableWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacing, 1.0f) // multiplier 必须 >= 0
                .setIncludePad(true)
                .setMaxLines(if (maxLines > 0) maxLines else Integer.MAX_VALUE)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build()
        }

        // 解析单词和位置信息
        words.clear()
        layout?.let { layout ->
            val matcher = wordPattern.matcher(text)

            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val word = text.substring(start, end)

                val startLine = layout.getLineForOffset(start)
                // The line of end - 1 is the line of the word's last character. When a word wraps,
                // its rectangle runs from its start to the right edge of the first line only, so
                // its tail is not tappable.
                val endLine = layout.getLineForOffset(end - 1)

                // 计算矩形框
                val left = layout.getPrimaryHorizontal(start)
                val top = layout.getLineTop(startLine)
                val right = if (startLine == endLine) {
                    layout.getPrimaryHorizontal(end)
                } else {
                    layout.getLineRight(startLine)
                }
                val bottom = layout.getLineBottom(startLine)

                // The rectangle is shifted by padding so it matches touch coordinates directly.
                val rect = Rect(
                    (paddingLeft + left).toInt(),
                    top + paddingTop,
                    (paddingLeft + right).toInt(),
                    bottom + paddingTop
                )

                words.add(WordInfo(word, rect, start, end))
            }
        }

        // 计算总高度
        val measuredHeight = layout?.let { layout ->
            paddingTop + layout.height + paddingBottom
        } ?: suggestedMinimumHeight

        // resolveSize keeps the content height within the parent's height spec.
        val finalHeight = resolveSize(measuredHeight, heightMeasureSpec)

        // 设置测量尺寸
        setMeasuredDimension(measuredWidth, finalHeight)
    }

    /**
     * 事件处理：判定是否点击某个单词
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true on a word claims the rest of the gesture. Returning false when no
            // word is hit means no further events of this gesture arrive.
            MotionEvent.ACTION_DOWN -> {

                val x = event.x.toInt()
                val y = event.y.toInt()

                // 记录按下位置
                touchDownX = event.x
                touchDownY = event.y
                hasMoved = false

                // 判断是否按在某个单词上
                for ((index, wordInfo) in words.withIndex()) {
                    if (wordInfo.rect.contains(x, y)) {
                        pressedIndex = index

                        // 按住超过延迟后高亮该单词
                        handler.postDelayed(
                            {
                                // Move, up and cancel may already have reset pressedIndex to -1.
                                // In that case this check skips the late highlight.
                                if (pressedIndex in words.indices) {
                                    highlightedIndex = pressedIndex
                                    invalidate()
                                }
                            },
                            longPressDelayMs
                        )
                        return true // 拦截事件（消耗 ACTION_DOWN）
                    }
                }

                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = abs(event.x - touchDownX)
                val moveY = abs(event.y - touchDownY)

                if (!hasMoved && (moveX > touchSlop || moveY > touchSlop)) {
                    hasMoved = true
                    // 用户想拖动 → 取消高亮
                    if (highlightedIndex != -1) {
                        highlightedIndex = -1
                        invalidate()
                    }
                }
                return true  // 继续接收 MOVE，以便判断是否是点击
            }
            MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()

                // 如果在移动过，直接取消状态
                if (hasMoved) {
                    highlightedIndex = -1
                    pressedIndex = -1
                    invalidate()
                    return true
                }

                // 再次判断是否松手在同一个点上
                for ((index, wordInfo) in words.withIndex()) {
                    if (wordInfo.rect.contains(x, y)) {
                        // 如果是按在同一个单词上 → 点击
                        if (index == pressedIndex) {
                            // ✅ 设置高亮
                            if (highlightedIndex == -1) {
                                highlightedIndex = index
                                invalidate()
                            }
                            // 👉 回调点击
                            wordClickListener?.onWordClick(wordInfo.word)

                            // ✅ 延迟清理高亮和状态
                            handler.postDelayed({
                                highlightedIndex = -1
                                pressedIndex = -1
                                invalidate()
                            }, 150L)

                            return true
                        }
                    }
                }

                // 用户松手，但没有点击任何单词 → 清除状态
                highlightedIndex = -1
                pressedIndex = -1
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                // 如果事件被取消，确保状态被清除
                highlightedIndex = -1
                pressedIndex = -1
                invalidate()
            }
        }

        // Reached by an up without a click, by cancel, and by other actions.
        return super.onTouchEvent(event)
    }

    /**
     * 设置点击监听
     */
    fun setOnWordClickListener(listener: OnWordClickListener) {
        wordClickListener = listener
    }

    /**
     * 获取总行数
     */
    fun getLineCount(): Int = layout?.lineCount ?: 0

    /**
     * 获取所有单词信息
     */
    fun getWordsInfo(): String {
        // The result reflects the words found by the last measure, one per line.
        return words.joinToString("\n") { it.word }
    }

    /**
     * 设置行间距
     */
    fun setLineSpacing(spacing: Float) {
        // Layout is requested only when the value actually changes.
        if (lineSpacing != spacing) {
            lineSpacing = spacing
            requestLayout()
            invalidate()
        }
    }

    /**
     * 设置最大行数
     */
    fun setMaxLines(maxLines: Int) {
        // Same rule as setLineSpacing: nothing happens for an unchanged value.
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines
            requestLayout()
            invalidate()
        }
    }

    /**
     * 单词点击监听接口
     */
    interface OnWordClickListener {
        fun onWordClick(word: String)
    }

    /**
     * 单词信息类
     */
    data class WordInfo(
        val word: String,
        val rect: Rect,
        val charStartIndex: Int,
        val charEndIndex: Int
    )

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
