/*
 * Lays out and draws a Korean sentence as tokens that wrap across lines, each optionally stacked
 * with a romanization line above, a rounded underline under the surface text and a part-of-speech
 * tag below. setData parses a JSON array into TokenInfo objects and sets each underline flag from
 * underlineMode. onMeasure then places every token and writes its rects, and onDraw only paints
 * from those stored rects, so drawing needs a measure pass after data or layout properties change.
 * Property setters copy colors and sizes into the shared Paint objects through updatePaints and
 * request relayout or redraw. Touch handling uses delayed main-thread callbacks to flash a
 * highlight on the tapped Korean token.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import kotlin.math.abs

/**
 * 支持自动换行的句子视图，使用 JSON 数组格式的分词结果。
 *
 * @property textSize 句子文本的尺寸。
 * @property textColor 句子文本的颜色。
 * @property markColor 标记文本的颜色。
 * @property pressedBackgroundColor 按下时的背景颜色。
 * @property pressedTextColor 按下时的文本颜色。
 * @property underlineColor 下划线的颜色。
 * @property lineSpacing 两行之间的间距。
 * @property tokenSpacing 单词之间的间距。
 * @property underlineHeight 下划线的厚度（px）。
 * @property underlineRadius 下划线圆角半径（px）。
 * @property underlineMarginTop 下划线与底部的距离（px）。
 * @property romanizationTextSize 注音文本的尺寸。
 * @property romanizationTextColor 注音文本的颜色。
 * @property showRomanization 是否显示注音。
 * @property romanizationMarginBottom 注音与单词之间的间距（px）。
 * @property posTextSize 词性文本的尺寸。
 * @property posTextColor 词性文本的颜色。
 * @property showPos 是否显示词性。
 * @property posMarginTop 词性与下划线的距离（px）。
 * @property underlineMode 下划线显示模式。
 */
@SuppressLint("ViewConstructor")
class KoreanSentenceView(context: Context) : View(context, null, 0) {

    /**
     * 表示句子中的一个单词或符号的信息。
     *
     * @property surface 在句子中的显示形式。
     * @property stem 词干形式。
     * @property romanization 可选的罗马化形式。
     * @property pos 词性。
     * @property rect 该单词的边界矩形。
     * @property romanizationRect 注音的边界矩形。
     * @property posRect 词性的边界矩形。
     * @property underlineRect 下划线的边界矩形。
     * @property surfaceRect 单词文字的边界矩形。
     * @property isMarked 该单词是否为标记状态。
     * @property showUnderline 是否显示下划线。
     */
    data class TokenInfo(
        val surface: String,
        val stem: String,
        val romanization: String?,
        val pos: String,
        val rect: RectF = RectF(),
        val romanizationRect: RectF = RectF(),
        val posRect: RectF = RectF(),
        val underlineRect: RectF = RectF(),
        val surfaceRect: RectF = RectF(),
        var isMarked: Boolean = false,
        var showUnderline: Boolean = false
    )

    /** 下划线显示模式 */
    enum class UnderlineMode {
        /** 不显示下划线 */
        NONE,
        /** 仅韩文字符显示下划线 */
        KOREAN_ONLY,
        /** 自定义下划线列表 */
        CUSTOM
    }

    companion object {
        /**
         * Lower bound used by setMarkedIndices when it filters out invalid indices.
         */
        const val INITIAL_INDEX = 0

        /**
         * 检查字符串是否包含韩文字符。
         *
         * @param text 要检查的字符串。
         * @return 当且仅当字符串包含韩文字符时返回 true。
         */
        fun containsKorean(text: String): Boolean {
            // Blank input, including the single-space separator tokens, returns false before the
            // character scan.
            if (text.isBlank()) return false

            // Returns true at the first character inside any of the three ranges; for example '나'
            // (U+B098) falls in the syllable range, so "나는" is true while "VV" is false.
            return text.any { char ->
                // 检查韩文字符（Hangul）的 Unicode 范围
                (char in '\uAC00'..'\uD7AF') ||  // 韩文音节
                (char in '\u1100'..'\u11FF') ||  // 韩文字母（谚文）
                (char in '\u3130'..'\u318F')     // 韩文字兼容字母
            }
        }
    }

    // 画笔
    private val textPaint = Paint().apply {
        // These starting values are replaced in init by updatePaints. textPaint's font metrics
        // also set all line geometry in onMeasure and the baseline in onDraw.
        isAntiAlias = true
        color = Color.BLACK
        textSize = 48f
        typeface = Typeface.DEFAULT
    }

    /**
     * Used for tokens whose isMarked flag was set by setMarkedIndices, unless that token is
     * currently pressed.
     */
    private val markedTextPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLUE
        textSize = 48f
        typeface = Typeface.DEFAULT
    }

    /**
     * Fills the pressed token's surfaceRect with 8px rounded corners behind its text.
     */
    private val pressedBackgroundPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLUE
        style = Paint.Style.FILL
    }

    /**
     * Shares textSize with textPaint, so a pressed token keeps the width it was measured with.
     */
    private val pressedTextPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textSize = 48f
        typeface = Typeface.DEFAULT
    }

    private val underlinePaint = Paint().apply {
        isAntiAlias = true
        color = Color.GRAY
        style = Paint.Style.FILL
    }

    /**
     * Its text width also widens a token's column in onMeasure, not only what onDraw paints.
     */
    private val romanizationPaint = Paint().apply {
        isAntiAlias = true
        color = Color.GRAY
        textSize = 32f
        typeface = Typeface.DEFAULT
    }

    /**
     * Like romanizationPaint, its width and height take part in layout, not only in drawing.
     */
    private val posPaint = Paint().apply {
        isAntiAlias = true
        color = Color.GRAY
        textSize = 32f
        typeface = Typeface.DEFAULT
    }

    // 视图大小相关属性
    var textSize: Float = 48f
        set(value) {
            // Every setter returns early on an unchanged value. Text size changes font metrics and
            // widths, so it needs updated paints, a new layout and a redraw.
            if (field == value) return
            field = value
            updatePaints()
            requestLayout()
            invalidate()
        }

    /**
     * Color-only properties leave geometry unchanged, so they update paints and redraw without
     * requesting a layout.
     */
    var textColor: Int = Color.BLACK
        set(value) {
            if (field == value) return
            field = value
            updatePaints()
            invalidate()
        }

    var markColor: Int = Color.BLUE
        set(value) {
            if (field == value) return
            field = value
            updatePaints()
            invalidate()
        }

    // 颜色相关属性
    var pressedBackgroundColor: Int = Color.BLUE
        set(value) {
            if (field == value) return
            field = value
            updatePaints()
            invalidate()
        }

    var pressedTextColor: Int = Color.WHITE
        set(value) {
            if (field == value) return
            field = value
            updatePaints()
            invalidate()
        }

    var underlineColor: Int = Color.GRAY
        set(value) {
            if (field == value) return
            field = value
            updatePaints()
            invalidate()
        }

    // 布局相关属性
    var lineSpacing: Float = 8f
        set(value) {
            // Added once into singleLineHeight, so it spaces every wrapped line equally.
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    var tokenSpacing: Float = 4f
        set(value) {
            // Added after each token's column width when onMeasure advances currentX.
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    var underlineHeight: Float = 4f
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    /**
     * Read only by onDraw as the underline corner radius.
     */
    var underlineRadius: Float = 2f
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    var underlineMarginTop: Float = 2f
        set(value) {
            // Gap between the surface text's descent and the underline top; it also pushes the
            // part-of-speech tag down for underlined tokens.
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    var romanizationTextSize: Float = 32f
        set(value) {
            if (field == value) return
            field = value
            updatePaints()
            requestLayout()
            invalidate()
        }

    var romanizationTextColor: Int = Color.GRAY
        set(value) {
            if (field == value) return
            field = value
            updatePaints()
            invalidate()
        }

    /**
     * When shown, the romanization band is reserved on every line, even for tokens without
     * romanization, so all surfaces share one baseline per line.
     */
    var showRomanization: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    var romanizationMarginBottom: Float = 2f
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    var posTextSize: Float = 32f
        set(value) {
            if (field == value) return
            field = value
            updatePaints()
            requestLayout()
            invalidate()
        }

    var posTextColor: Int = Color.GRAY
        set(value) {
            if (field == value) return
            field = value
            updatePaints()
            invalidate()
        }

    var showPos: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    var posMarginTop: Float = 2f
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    // 内部状态
    private val tokens = mutableListOf<TokenInfo>()
    /**
     * Holds only indices that were valid when setMarkedIndices ran. setData builds fresh tokens
     * with isMarked false, so marks must be set again after new data.
     */
    private var markedIndices = setOf<Int>()

    /** 下划线显示模式 */
    var underlineMode: UnderlineMode = UnderlineMode.KOREAN_ONLY
        set(value) {
            // NONE and KOREAN_ONLY recompute every token's flag from its surface. CUSTOM keeps
            // whatever flags the previous mode left.
            if (field == value) return
            field = value
            // 更新所有单词的下划线显示状态
            tokens.forEach { token ->
                token.showUnderline = when (value) {
                    UnderlineMode.NONE -> false
                    UnderlineMode.KOREAN_ONLY -> containsKorean(token.surface)
                    UnderlineMode.CUSTOM -> token.showUnderline  // 保持原有状态
                }
            }
            // A layout pass is needed because onMeasure places the part-of-speech tag lower when a
            // token shows an underline.
            requestLayout()
            invalidate()
        }

    // 点击相关
    var pressedIndex: Int = -1
    /**
     * activeIndex is the token hit at ACTION_DOWN and pressedIndex is the one drawn highlighted;
     * -1 means none for both.
     */
    var activeIndex: Int = -1
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Set once the finger travels past touchSlop and read by the delayed press callback when it
     * runs, so a drag cancels the highlight.
     */
    var hasMoved: Boolean = false
    /**
     * Slop distance is scaled by the system for screen density.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    // Handler 用于延迟执行
    private val handler = Handler(Looper.getMainLooper())

    // 按键延迟时间（毫秒）
    private val pressDelay = 100L

    init {
        // Runs after every property above has its initial value, so updatePaints copies those
        // defaults into the paints.
        updatePaints()
    }

    // 更新画笔属性
    private fun updatePaints() {
        // Rewrites every paint from the current properties on each call, so any setter can call it
        // without tracking which paint changed.
        textPaint.apply {
            textSize = this@KoreanSentenceView.textSize
            color = textColor
        }
        markedTextPaint.apply {
            textSize = this@KoreanSentenceView.textSize
            color = markColor
        }
        pressedBackgroundPaint.apply {
            color = pressedBackgroundColor
        }
        pressedTextPaint.apply {
            textSize = this@KoreanSentenceView.textSize
            color = pressedTextColor
        }
        underlinePaint.apply {
            color = underlineColor
        }
        romanizationPaint.apply {
            textSize = romanizationTextSize
            color = romanizationTextColor
        }
        posPaint.apply {
            textSize = posTextSize
            color = posTextColor
        }
    }

    /**
     * 返回句子中 token（标记）的数量。
     */
    val tokenCount: Int
        get() = tokens.size

    /**
     * Draws only from the rects computed by the last onMeasure and never measures text itself.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (tokens.isEmpty()) return

        // Ascent is negative, so top minus ascent moves down to the baseline; for example, a top
        // of 40 with an ascent of -45 gives a baseline of 85.
        val baselineAdjust = textPaint.fontMetrics

        tokens.forEachIndexed { index, token ->
            // 计算基线位置
            val baseline = token.rect.top - baselineAdjust.ascent

            // 绘制按下状态的背景
            if (index == pressedIndex) {
                // The background is painted before the text so the text stays visible on top of
                // it.
                canvas.drawRoundRect(
                    token.surfaceRect,
                    8f, 8f,
                    pressedBackgroundPaint
                )
            }

            // 绘制下划线（如果需要显示）
            if (token.showUnderline) {
                // The underline comes before the text, so any overlap is covered by the glyphs.
                canvas.drawRoundRect(
                    token.underlineRect, underlineRadius, underlineRadius, underlinePaint
                )
            }

            // 绘制文字
            val paint = when {
                // The pressed state wins over the marked state; other tokens use the plain paint.
                index == pressedIndex -> pressedTextPaint
                token.isMarked -> markedTextPaint
                else -> textPaint
            }
            // surfaceRect.left is already centered inside the column, so the text is drawn without
            // any further offset.
            canvas.drawText(token.surface, token.surfaceRect.left, baseline, paint)

            // 绘制注音
            if (showRomanization && !token.romanization.isNullOrBlank()) {
                // The romanization baseline sits on romanizationRect.bottom, so descenders reach
                // into the romanizationMarginBottom gap.
                canvas.drawText(
                    token.romanization, token.romanizationRect.left,
                    token.romanizationRect.bottom, romanizationPaint
                )
            }


            // 绘制词性（仅在非空时）
            if (showPos && token.pos.isNotBlank()) {
                // Lifting the baseline by the descent keeps descenders inside posRect.
                canvas.drawText(
                    token.pos,
                    token.posRect.left,
                    token.posRect.bottom - posPaint.fontMetrics.descent,
                    posPaint
                )
            }
        }
    }

    /**
     * Places all tokens in one left-to-right pass, storing each token's rects for onDraw and touch
     * hit-testing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 确定最大宽度（以像素为单位）
        val maxWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            // AT_MOST and EXACTLY limit the content width after padding. UNSPECIFIED gives
            // Int.MAX_VALUE, so nothing ever wraps.
            MeasureSpec.AT_MOST,
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

            else -> Int.MAX_VALUE
        }

        // 逐个放置单词，支持自动换行
        var currentX = paddingLeft.toFloat()
        var currentY = paddingTop.toFloat()

        val baselineMetrics = textPaint.fontMetrics
        val romanizationMetrics = romanizationPaint.fontMetrics
        val posMetrics = posPaint.fontMetrics
        // Each optional band adds its font height plus its margin, or 0 when the band is hidden.
        val romanizationExtraHeight = if (showRomanization) {
            romanizationMetrics.descent - romanizationMetrics.ascent + romanizationMarginBottom
        } else 0f
        val posExtraHeight = if (showPos) {
            posMetrics.descent - posMetrics.ascent + posMarginTop
        } else 0f
        // For example, a text height of 56, lineSpacing 8 and romanization and pos bands of 40
        // each give 144px per line.
        val singleLineHeight =
            baselineMetrics.descent - baselineMetrics.ascent + lineSpacing +
            romanizationExtraHeight + posExtraHeight
        // The first baseline sits below the romanization band by the text ascent.
        var currentBaseline = currentY + romanizationExtraHeight - baselineMetrics.ascent

        tokens.forEach { token ->
            val width = textPaint.measureText(token.surface)
            val romanizationWidth = if (showRomanization && !token.romanization.isNullOrBlank()) {
                romanizationPaint.measureText(token.romanization)
            } else 0f
            val posWidth = if (showPos && token.pos.isNotBlank()) {
                posPaint.measureText(token.pos)
            } else 0f

            // A column is as wide as its widest part, and the narrower parts are centered inside
            // it.
            val maxTokenWidth = maxOf(width, romanizationWidth, posWidth)

            // 检查是否需要换行
            if (token.surface != " " &&
                currentX + maxTokenWidth > paddingLeft.toFloat() + maxWidth &&
                currentX > paddingLeft
            ) {
                // 换行
                currentX = paddingLeft.toFloat()
                // A wrap happens only when the column would pass the right edge, the token isn't a
                // lone space and the line already holds something. So a space stays on the current
                // line even past the edge, and an over-wide token sits alone at a line start.
                currentY += singleLineHeight  // 使用完整行高（包含注音和词性）
                currentBaseline = currentY + romanizationExtraHeight - baselineMetrics.ascent
            }

            // 设置 token 的边界矩形
            val tokenTop = currentY + romanizationExtraHeight
            // The rect starts below the romanization band and reaches the line's bottom including
            // lineSpacing. onTouchEvent hit-tests this rect, so touches on a token's romanization
            // band don't select it.
            token.rect.apply {
                left = currentX
                top = tokenTop
                right = currentX + maxTokenWidth
                bottom = currentY + singleLineHeight
            }

            // 设置文字的实际边界矩形
            val surfaceLeft = currentX + (maxTokenWidth - width) / 2
            val surfaceRight = surfaceLeft + width
            val surfaceBottom = tokenTop + baselineMetrics.descent - baselineMetrics.ascent
            token.surfaceRect.apply {
                left = surfaceLeft
                top = tokenTop
                right = surfaceRight
                bottom = surfaceBottom
            }

            // 设置注音的边界矩形
            if (showRomanization && !token.romanization.isNullOrBlank()) {
                val romLeft = currentX + (maxTokenWidth - romanizationWidth) / 2
                val romRight = romLeft + romanizationWidth
                // Romanization ends romanizationMarginBottom above the surface top and starts at
                // the line's top.
                val romBottom = tokenTop - romanizationMarginBottom
                token.romanizationRect.apply {
                    left = romLeft
                    top = currentY
                    right = romRight
                    bottom = romBottom
                }
            }

            // 设置词性的边界矩形（仅在非空时）
            if (showPos && token.pos.isNotBlank()) {
                val posLeft = currentX + (maxTokenWidth - posWidth) / 2
                val posRight = posLeft + posWidth
                // With an underline the tag also clears underlineMarginTop plus underlineHeight;
                // for example, with 2, 4 and 2 it starts 8px below the text's descent instead of
                // 2.
                val posTop = if (token.showUnderline) {
                    currentBaseline + baselineMetrics.descent + underlineMarginTop + underlineHeight + posMarginTop
                } else {
                    currentBaseline + baselineMetrics.descent + posMarginTop
                }
                val posBottom = posTop + (posMetrics.descent - posMetrics.ascent)
                token.posRect.apply {
                    left = posLeft
                    top = posTop
                    right = posRight
                    bottom = posBottom
                }
            }

            // 设置下划线的边界矩形（仅在需要显示时）
            if (token.showUnderline) {
                // The underline spans only the surface text's width, not the whole column.
                val uTop = currentBaseline + baselineMetrics.descent + underlineMarginTop
                val uBottom = uTop + underlineHeight
                token.underlineRect.apply {
                    left = surfaceLeft
                    top = uTop
                    right = surfaceRight
                    bottom = uBottom
                }
            }

            // 移动到下一个位置
            currentX += maxTokenWidth + tokenSpacing
        }

        // 计算总高度（以像素为单位）；没有 token 时使用文字尺寸
        val totalHeight = if (tokens.isNotEmpty()) {
            // The last token lies on the last line, so its rect bottom gives the content bottom.
            // The underline bottoms are compared too, and an empty sentence falls back to the text
            // size.
            maxOf(
                tokens.last().rect.bottom,
                tokens.filter { it.showUnderline }.maxOfOrNull { it.underlineRect.bottom }
                    ?: tokens.last().rect.bottom
            )
        } else {
            textPaint.textSize
        }

        // 计算并设置测量尺寸（以像素为单位）
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = totalHeight.toInt() + paddingTop + paddingBottom
        // resolveSize lets an EXACTLY spec override the computed size and an AT_MOST spec cap it.
        setMeasuredDimension(
            resolveSize(measuredWidth, widthMeasureSpec),
            resolveSize(measuredHeight, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                hasMoved = false

                // 找到被触摸的区域
                activeIndex = tokens.indexOfFirst { it.rect.contains(event.x, event.y) }
                // With no token hit, the method returns false at ACTION_DOWN, so the rest of this
                // gesture goes elsewhere.
                if (activeIndex != -1) {
                    val touchedToken = tokens[activeIndex]
                    if (containsKorean(touchedToken.surface)) {
                        // 延迟设置按键状态
                        handler.postDelayed({
                            // Only Korean tokens get a delayed highlight. Moving within pressDelay
                            // leaves hasMoved true, so the callback does nothing.
                            if (!hasMoved) {
                                pressedIndex = activeIndex
                                invalidate()
                            }
                        }, pressDelay)
                    }
                    // Any hit token claims the gesture, even a non-Korean one that is never
                    // highlighted.
                    return true
                }
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!hasMoved) {
                    // Distances are measured from the ACTION_DOWN position, not from the previous
                    // move.
                    val deltaX = abs(event.x - downX)
                    val deltaY = abs(event.y - downY)
                    if (deltaX > touchSlop || deltaY > touchSlop) {
                        hasMoved = true
                        // Once movement passes the slop, a highlight already shown is cleared at
                        // once.
                        if (pressedIndex != -1) {
                            pressedIndex = -1
                            invalidate()
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // A tap is an unmoved gesture that started on a Korean token.
                if (!hasMoved && activeIndex != -1 &&
                    containsKorean(tokens[activeIndex].surface)
                ) {
                    // 进行了点击操作，突出显示按钮
                    if (pressedIndex == -1) {
                        // If the finger lifts before the delayed press callback, the highlight is
                        // set here so even a quick tap flashes.
                        pressedIndex = activeIndex
                        invalidate()
                    }

                    // 延迟恢复原始颜色
                    handler.postDelayed({
                        // The highlight clears 150ms after release.
                        pressedIndex = -1
                        invalidate()
                    }, 150L)
                }
                activeIndex = -1
                // A moved gesture skips this branch and still ends with true below.
                if (!hasMoved) {
                    handler.postDelayed({
                        pressedIndex = -1
                        invalidate()
                    }, 150L)
                    return true
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // Cancel clears the press and hit state at once, without waiting for any delay.
                pressedIndex = -1
                activeIndex = -1
                invalidate()
                return true
            }

            else -> return super.onTouchEvent(event)
        }

        return true
    }

    /**
     * 为句子视图设置数据。
     *
     * @param jsonString JSON 数组格式的字符串，每个 token 由 [surface, stem, romanization, pos] 组成
     * 例如：[["나는","나","nyan","VV"],[" "," "," "," "],["네","너","nye","NP"]]
     */
    fun setData(jsonString: String) {
        // Old tokens are dropped before parsing. If the string isn't a valid JSON array, org.json
        // throws JSONException with the list already empty and no layout requested.
        tokens.clear()
        val jsonArray = org.json.JSONArray(jsonString)
        for (i in 0 until jsonArray.length()) {
            val tokenArray = jsonArray.getJSONArray(i)
            // Entries with fewer than four elements are skipped, so token indices count only the
            // kept entries.
            if (tokenArray.length() >= 4) {
                val surface = tokenArray.getString(0)
                val stem = tokenArray.getString(1)
                // A JSON null becomes a Kotlin null, which onMeasure and onDraw treat like a blank
                // romanization.
                val romanization = if (!tokenArray.isNull(2)) tokenArray.getString(2) else null
                val pos = tokenArray.getString(3)

                val token = TokenInfo(
                    surface = surface,
                    stem = stem,
                    romanization = romanization,
                    pos = pos
                )

                // 根据模式设置下划线显示
                token.showUnderline = when (underlineMode) {
                    UnderlineMode.NONE -> false
                    UnderlineMode.KOREAN_ONLY -> containsKorean(surface)
                    // In CUSTOM mode every new token starts without an underline.
                    UnderlineMode.CUSTOM -> false  // 默认不显示，需要手动设置
                }

                tokens.add(token)
            }
        }
        // A new layout is required because onDraw depends on rects that only onMeasure fills.
        requestLayout()
        invalidate()
    }

    /**
     * 设置点击 token 时的监听器。
     *
     * @param listener 点击 token 时调用的监听器。
     */
    fun setOnTokenClickListener(listener: OnTokenClickListener) {
    }

    /**
     * 设置需要标记（高亮）的 token 索引。
     *
     * @param indices 以逗号分隔的标记 token 索引字符串，例如 "0,1,2"
     */
    fun setMarkedIndices(indices: String) {
        // 解析逗号分隔的字符串
        markedIndices = if (indices.isBlank()) {
            emptySet()
        } else {
            // For example, "0, 2,x,9,2" with five tokens gives {0, 2}: the spaces are trimmed, "x"
            // is dropped, 9 is out of range and the repeated 2 collapses. Bounds come from the
            // current token count, so call this after setData.
            indices.split(",")
                .mapNotNull { it.trim().toIntOrNull() }
                .filter { it >= INITIAL_INDEX && it < tokens.size }
                .toSet()
        }

        // 更新所有 token 的标记状态
        tokens.forEachIndexed { index, token ->
            token.isMarked = markedIndices.contains(index)
        }
        // Marking changes only the paint choice, so a redraw is enough and no layout is needed.
        invalidate()
    }

    /**
     * 设置需要标记（高亮）的 token 索引。
     *
     * @param indices List<Int> 要标记的 token 索引列表，例如 [0, 1, 2]
     */
    fun setMarkedIndices(indices: List<Int>) {
        // The list is joined and parsed again, so it gets the same range filtering and duplicate
        // removal as the string form.
        setMarkedIndices(indices.joinToString(","))
    }

    /**
     * token 点击回调的接口。
     */
    interface OnTokenClickListener
}
