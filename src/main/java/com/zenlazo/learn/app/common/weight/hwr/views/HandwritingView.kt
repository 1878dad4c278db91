/*
 * Hosts a drawing canvas, a mode switch, symbol panels and a tips panel, and turns each change on
 * the canvas into a row of tappable candidate labels. The canvas listener set in init cancels any
 * pending job and starts a coroutine that waits 100 ms, renders the canvas strokes into a square
 * bitmap, and passes it with the current recognition mode to the shared classifier. The returned
 * labels are shown on the main thread as clickable spans in the result text. setMode chooses the
 * visible controls and the starting recognition mode; setLeftMode, updateHwrMode and
 * selectSingleHwrMode change only the mode that later runs read.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaTypeface
import com.zenlazo.learn.app.common.weight.hwr.tflite.KanjiClassifier
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutHandwritingBinding

import splitties.resources.styledColor
import viewext.hide
import viewext.show

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A single onClick serves every registered button and dispatches on the view id.
 */
class HandwritingView(context: Context) : FrameLayout(context), View.OnClickListener {

    private val binding: LayoutHandwritingBinding

    /**
     * 画布输入，记录多个笔画信息
     */
    var strokes: List<List<StrokePoint>>? = null
    /**
     * Holds the bitmap from the last classification run, and is reset to null by clearCanvas.
     */
    var inputBitmap: Bitmap? = null

    /**
     * 汉字识别模型
     */
    private val classifier: KanjiClassifier
    /**
     * The recognition mode passed to the classifier (0, 1 or 2). It is kept separately from mode,
     * which only selects the layout.
     */
    private var hwrMode = defaultMode
    private var mode = defaultMode
    /**
     * The only classification coroutine that can still be pending; each new canvas event cancels
     * it.
     */
    private var classifyJob: Job? = null

    init {
        // Inflated with attachToParent false and then added by hand, so the layout root becomes
        // this view's only direct child.
        this.binding = LayoutHandwritingBinding.inflate(LayoutInflater.from(this.context), this, false)
        addView(binding.root)
        binding.textResult.apply {
            includeFontPadding = false
            typeface = KanaTypeface.getInstance().otherType
            // The candidate spans only receive taps because this movement method is set.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.textDelete.setOnClickListener(this)
        binding.textClear.setOnClickListener(this)
        binding.imageClose.setOnClickListener(this)

        "\u30fb\u301c\u3005\u66d6\u4e3c\u50b2\u6063\u8e2a\u54fa\u5239\u74a7\u61ac\u60e7\u6977\u62c9\u8fa3\u8caa\u55a9\u8ae7\u7f9e\u55c5\u5632\u8a03\u6bc0\u932e\u5f59\u7b8b\u6144\u7c60\u760d\u9b31\u646f\u7dfb".forEach {
            // Each character of the string becomes its own tappable cell in the special-symbol
            // flow, and tapping it feeds that character to the canvas as input.
            val textView = LayoutInflater.from(this.context).inflate(R.layout.item_special, null) as TextView
            textView.text = it.toString()
            textView.setOnClickListener {
                binding.hwrCanvas.setInputText(textView.text.toString())
            }
            binding.flowSpecial.addView(textView)
        }

        binding.switchMode.apply {
            setOnTabClickListener(HwrSwitchListener(this@HandwritingView))
        }

        binding.textSymbolsSpecial.setOnClickListener(this)
        binding.textSymbolsOne.setOnClickListener(this)
        binding.textSymbolsRepeat.setOnClickListener(this)
        binding.textBack.setOnClickListener(this)
        binding.buttonTips.setOnClickListener(this)
        binding.textHelp.setOnClickListener(this)

        // The tips panel stays hidden once the button_tips handler has stored true under this key.
        if (binding.sp("shared_file_config_all").getBoolean("key_handwriting_tips", false)) {
            binding.scrollTips.hide()
        } else {
            binding.scrollTips.show()
        }

        // Tracing two events 50 ms apart: the first job is cancelled during its 100 ms delay, so
        // only the second one classifies.
        binding.hwrCanvas.handwritingListener = {
            classifyJob?.cancel()
            classifyJob = CoroutineScope(Dispatchers.Main).launch {
                runClassifier()
            }
        }

        // Applies the default layout; this sets hwrMode to 0.
        setMode(mode)
        classifier = KanjiClassifier.instance
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.text_symbols_special -> {
                binding.layoutSpecial.show()
            }
            R.id.text_clear -> {
                clearCanvas()
            }
            R.id.button_tips -> {
                binding.scrollTips.visibility = View.GONE
                val sharedPreferences = sp("shared_file_config_all")
                // Stores the flag read in init, so the tips stay hidden on later inflations. The
                // text_help handler shows them again without clearing the flag.
                sharedPreferences.putBoolean("key_handwriting_tips", true)
            }
            R.id.image_close -> {
                // Slides this view out over 300 ms; what happens after that is left to the
                // animation listener.
                YoYo.with(Techniques.SlideOutDown)
                        .duration(300)
                        .withListener(HandwritingViewAnimationListener(this))
                        .playOn(this)
            }
            R.id.text_help -> {
                binding.scrollTips.show()
            }
            R.id.text_back -> {
                binding.layoutSpecial.hide()
            }
        }
    }

    /**
     * Maps layout modes 0 and 1 to 0, and 2 and 3 to 2; any other mode maps to 0.
     */
    fun updateHwrMode() {
        setCurrentHwrMode(
                when (mode) {
                    0, 1 -> MODE_NORMAL
                    2, 3 -> MODE_LATIN
                    else -> MODE_NORMAL
                }
        )
    }

    /**
     * The left tab restores the mode derived from the layout, while the right tab forces
     * recognition mode 1.
     */
    fun setLeftMode(isLeft: Boolean) {
        binding.switchMode.setLeftSelected(isLeft)
        if (isLeft) {
            updateHwrMode()
        } else {
            setCurrentHwrMode(1)
        }
    }

    private fun setCurrentHwrMode(hwrMode: Int) {
        this.hwrMode = hwrMode
    }

    /**
     * Sets only visibility, switch labels and the starting recognition mode. Modes 1 and 0 (the
     * else branch) differ only in the close icon, and modes 2 and 3 both start recognition mode 2.
     */
    fun setMode(mode: Int) {
        this.mode = mode
        when (mode) {
            1 -> {
                setCurrentHwrMode(0)
                binding.switchMode.setLabels("平假名/汉字", "片假名")
                binding.imageClose.show()
                binding.textDelete.show()
                binding.textSymbolsOne.show()
                binding.textSymbolsRepeat.hide()
                binding.textSymbolsSpecial.show()
                binding.switchMode.show()
                binding.textHelp.show()
            }
            2 -> {
                setCurrentHwrMode(2)
                binding.switchMode.setLabels("平假名", "片假名")
                binding.imageClose.show()
                binding.textDelete.hide()
                binding.textSymbolsOne.hide()
                binding.textSymbolsRepeat.hide()
                binding.textSymbolsSpecial.hide()
                binding.switchMode.show()
                binding.textHelp.show()
            }
            // The most reduced layout: the mode switch and help are hidden, so only setLeftMode or
            // selectSingleHwrMode can move away from mode 2.
            3 -> {
                setCurrentHwrMode(2)
                binding.switchMode.setLabels("平假名", "片假名")
                binding.imageClose.hide()
                binding.textDelete.show()
                binding.textSymbolsOne.hide()
                binding.textSymbolsRepeat.hide()
                binding.textSymbolsSpecial.hide()
                binding.switchMode.hide()
                binding.textHelp.hide()
            }
            else -> {
                setCurrentHwrMode(0)
                binding.switchMode.setLabels("平假名/汉字", "片假名")
                binding.imageClose.hide()
                binding.textDelete.show()
                binding.textSymbolsOne.show()
                binding.textSymbolsRepeat.hide()
                binding.textSymbolsSpecial.show()
                binding.switchMode.show()
                binding.textHelp.show()
            }
        }
    }

    /**
     * Also invoked when any candidate is tapped.
     */
    fun clearCanvas() {
        binding.hwrCanvas.run {
            // Inside run, strokes and path resolve to the canvas's members, not this view's
            // strokes field.
            strokes.clear()
            path.reset()
            invalidate()
        }
        inputBitmap = null
        strokes = null
        binding.textResult.text = ""
    }

    fun setHwrListener(listener: HwrListener?) {
    }

    /**
     * 执行汉字识别
     */
    private suspend fun runClassifier() {
        LogUtil.log("****************开启协程**************")
        try {
            // A cancelled job throws at this delay, lands in the catch block, and never reads the
            // canvas.
            delay(100)
            val startTime = SystemClock.elapsedRealtime() // 定义程序开始识别时间
            // 获取画布的输入
            val canvasStrokes = binding.hwrCanvas.strokes
            strokes = canvasStrokes
            // Mode 0 renders at 64 by 64 pixels; modes 1 and 2 render at 48 by 48.
            val targetSize = if (hwrMode == MODE_NORMAL) 64 else 48 // 根据识别类型画布方格输入大小
            val bitmap = StrokeRenderer.renderStrokes(canvasStrokes, targetSize, targetSize)
            inputBitmap = bitmap
            // Captured before the thread switch, so the classifier receives the mode as it was at
            // render time.
            val currentHwrMode = hwrMode
            // Runs on a background dispatcher. The lock stops overlapping jobs from using the
            // shared classifier instance at the same time.
            val info = withContext(Dispatchers.Default) { synchronized(classifier) { classifier.recognizeImage(bitmap, currentHwrMode) } }
            val endTime = SystemClock.elapsedRealtime()
            // 本次识别总耗时
            val timeCost = endTime - startTime
            LogUtil.log("识别耗时 = $timeCost")
            val builder = SpannableStringBuilder()
            for (item in info) {
                var label = item.label
                // In mode 1, the labels ヰ and ヱ are dropped from the candidates.
                if (hwrMode == 1 && ("ヰ".equals(label) || "ヱ".equals(label))) {
                    continue
                }
                val spannable: Spannable = SpannableString(label)
                spannable.setSpan(CandidateSpan(label!!), 0, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(spannable)
                // Candidates are separated by three spaces, so labels A and B produce "A   B   ".
                builder.append("   ")
            }
            withContext(Dispatchers.Main) {
                binding.textResult.setText(builder)
            }
        } catch (exception: Throwable) {
            // Any failure, cancellation included, is only logged, and the previous result text is
            // kept.
            LogUtil.log("*************并发错误***************")
        }
    }

    /**
     * Tapping a candidate only clears the canvas and the results; the label text is not used.
     */
    inner class CandidateSpan(textSpan: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            clearCanvas()
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // candidate color comes from a theme attribute
            paint.color = context.styledColor(com.zenlazo.learn.R.attr.textColorMajor)
            // Candidates take their color from the theme attribute and are drawn without the usual
            // link underline.
            paint.isUnderlineText = false
        }
    }

    interface HwrListener

    companion object {
        const val MODE_NORMAL = 0
        const val MODE_LATIN = 2

        /**
         * Used as the initial value for both mode and hwrMode.
         */
        const val defaultMode = MODE_NORMAL

        @JvmStatic
        fun selectSingleHwrMode(view: HandwritingView) {
            view.setCurrentHwrMode(1)
        }
    }
}
