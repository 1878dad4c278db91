/*
 * Hosts a handwriting input panel made of a drawing canvas, a row of recognized candidates and
 * buttons for delete, clear, close and a special-symbol sheet. initView inflates the layout, sends
 * the button clicks to onClick, reads the handwriting_mode attribute and applies it through
 * setMode, which picks the visible buttons. runClassifier turns the canvas into a bitmap off the
 * main thread, passes it to JapaneseClassifier and rebuilds the candidate row as clickable spans.
 * Picking a candidate or a special symbol reports it through HandwritingListener.onSelect and then
 * clears the canvas and the candidates.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.content.Context
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.drake.spannable.span.CenterImageSpan
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.common.weight.custom.KanaTypeface
import com.zenlazo.learn.app.common.weight.hwr.tflite.JapaneseClassifier
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutHandwriting2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import splitties.resources.styledColor
import viewext.hide
import viewext.show

/**
 * @Description: 手写识别view
 */
class HandwritingView2 : FrameLayout, View.OnClickListener {

    /**
     * Assigned in initView before any other member reads it, and because it is lateinit any
     * earlier access throws.
     */
    lateinit var binding: LayoutHandwriting2Binding

    @JvmField
    var job: Job? = null

    @JvmField
    var hwrListener: HandwritingListener? = null

    /**
     * Holds the last value passed to setMode, or the attribute value until the first call; 0 has
     * no branch of its own in setMode and falls into else.
     */
    @JvmField
    var mode: Int = DEFAULT_MODE

    /**
     * Set at the end of initView; runClassifier dereferences it with !!, so a null value makes
     * recognition fail and only log.
     */
    @JvmField
    var classifier: JapaneseClassifier? = null

    constructor(context: Context) : super(context) {
        // With no attributes, mode keeps DEFAULT_MODE.
        this.initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initView(attrs)
    }

    /**
     * Wipes both the strokes and the candidate row, and runs after each selection so the next
     * character starts on an empty canvas.
     */
    fun clear() {
        binding.hwrCanvas.clearCanvas()
        binding.textResult.text = ""
    }

    fun initView(attrs: AttributeSet?) {

        // The typed array is recycled in finally even when reading throws, and a failure only logs
        // and leaves mode unchanged.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.HandwritingView,
                0,
                0
            ).apply {
                try {
                    mode = getInt(R.styleable.HandwritingView_handwriting_mode, DEFAULT_MODE)
                } catch (e: Exception) {
                    LogUtil.log("error get attrs!")
                } finally {
                    recycle()
                }
            }
        }

        // Inflated without attaching and then added as this FrameLayout's child.
        binding =
            LayoutHandwriting2Binding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.textResult.apply {

            includeFontPadding = false
            typeface = KanaTypeface.instance.getWSMTGJTypeface(false)
            // LinkMovementMethod is what lets taps on the ResultSpan candidates reach their
            // onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.textDelete.setOnClickListener(this)
        binding.textClear.setOnClickListener(this)
        binding.imageClose.setOnClickListener(this)

        // Builds one tappable TextView for each character of the fixed symbol string, three in
        // all; a tap hides the symbol sheet, sends the character and clears.
        binding.flowSpecial.apply {

            "・〜々".toCharArray().forEach {

                val tv = LayoutInflater.from(context)
                    .inflate(R.layout.include_symbol_item, null) as TextView
                tv.text = it.toString()
                tv.setOnClickListener {
                    binding.layoutSpecial.hide()
                    hwrListener?.onSelect(tv.text.toString())
                    clear()
                }
                addView(tv)
            }
        }

        binding.textSymbolsSpecial.setOnClickListener(this)
        binding.textBack.setOnClickListener(this)
        binding.buttonTips.setOnClickListener(this)

        // The tips stay hidden once the user has dismissed them
        val dismissed =
            binding.sp("shared_file_config_all")
                .getBoolean("key_handwriting_tips_2", false)
        if (dismissed) {
            binding.scrollTips.hide()
        } else {
            binding.scrollTips.show()
        }

        // Stroke and background colors come from theme attributes, so the drawing follows the
        // current theme.
        binding.hwrCanvas.apply {

            setStrokeWidth(20f)
            setColor(context.styledColor(R.attr.textColorMajor))
            setBackgroundColor(context.styledColor(R.attr.backgroundColor))
            setOnTouchListener(HandwritingTouchListener(this, this@HandwritingView2))
        }

        // Must run after inflation, because setMode reads binding.
        setMode(mode)
        classifier = JapaneseClassifier.INSTANCE
    }

    fun setHwrListener(hwrListener: HandwritingListener?) {
        this.hwrListener = hwrListener
    }

    /**
     * Only toggles three buttons: close shows in modes 1, 2 and 4, delete hides only in mode 2,
     * and the special-symbol button shows only in mode 4; 0 or any unknown value shows delete
     * alone.
     */
    fun setMode(mode: Int) {
        this.mode = mode
        when (mode) {
            1 ->
            {
                binding.imageClose.show()
                binding.textDelete.show()
                binding.textSymbolsSpecial.hide()
            }
            2 ->
            {
                binding.imageClose.show()
                binding.textDelete.hide()
                binding.textSymbolsSpecial.hide()
            }
            3 ->
            {
                binding.imageClose.hide()
                binding.textDelete.show()
                binding.textSymbolsSpecial.hide()
            }
            4 ->
            {
                binding.imageClose.show()
                binding.textDelete.show()
                binding.textSymbolsSpecial.show()
            }
            else ->
            {
                binding.imageClose.hide()
                binding.textDelete.show()
                binding.textSymbolsSpecial.hide()
            }
        }
    }

    /**
     * Drawing conversion and recognition run on Dispatchers.Default, and the code switches to Main
     * only to set the text. Any Throwable, including a null classifier or a null label, is logged,
     * and the previous candidates stay on screen.
     */
    suspend fun runClassifier() {
        withContext(Dispatchers.Default) {
            LogUtil.log("****************开启协程**************")
            try {
                val time = SystemClock.elapsedRealtime()
                val bitmap = binding.hwrCanvas.toBitmap()
                val ret = classifier!!.recognize(bitmap)
                LogUtil.log("识别耗时 = ${SystemClock.elapsedRealtime() - time}")

                val span = SpannableStringBuilder()
                // Example: labels あ, ア and 亜 become "あ   ア   亜   ", each one clickable and
                // carrying examination_icon_zds, examination_icon_hjz or examination_icon_wz,
                // provided KakaJpUtils classes them as hiragana, katakana and neither.
                ret.forEach {
                    val char = it.label
                    val tl = SpannableString(char)
                    // The ResultSpan covers the whole label, so a tap anywhere on it selects it; a
                    // null label throws here and drops the whole result.
                    tl.setSpan(ResultSpan(char!!), 0, char.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The image span covers the same range with its text kept visible, and only
                    // the icon differs between the three branches.
                    when {
                        KakaJpUtils.isHiragana(char) -> {
                            tl.setSpan(
                                CenterImageSpan(
                                    context,
                                    R.drawable.examination_icon_zds
                                ).apply { setTextVisibility(true) }, 0, char.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        KakaJpUtils.isKatakana(char) -> {
                            tl.setSpan(
                                CenterImageSpan(
                                    context,
                                    R.drawable.examination_icon_hjz
                                ).apply { setTextVisibility(true) }, 0, char.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        else -> {
                            tl.setSpan(
                                CenterImageSpan(
                                    context,
                                    R.drawable.examination_icon_wz
                                ).apply { setTextVisibility(true) }, 0, char.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    span.append(tl).append("   ")
                }
                // TextView changes must happen on the main thread, hence the switch back.
                withContext(Dispatchers.Main) {
                    binding.textResult.text = span
                }
            } catch (e: Throwable) {
                LogUtil.log("*************并发错误***************${e.message}")
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_tips -> {
                binding.scrollTips.visibility = View.GONE
                // Stores the dismissal under the same file name and key that initView checks, so
                // the tips stay hidden the next time the panel is built.
                sp("shared_file_config_all").putBoolean("key_handwriting_tips_2", true)
            }
            R.id.image_close -> {
                // Close both hides the panel and tells the listener that input is confirmed.
                hideWithAnimation()
                hwrListener?.onConfirm()
            }
            R.id.text_back -> {
                binding.layoutSpecial.hide()
            }
            R.id.text_clear -> {
                clear()
            }
            R.id.text_delete -> {
                // Delete leaves the canvas alone, and removing text is up to the listener.
                hwrListener?.onDelete()
            }
            R.id.textHelp -> {
                binding.scrollTips.show()
            }
            R.id.text_symbols_special -> {
                binding.layoutSpecial.show()
            }
        }
    }

    /**
     * Callbacks to the hosting screen, where onSelect receives the chosen candidate or special
     * symbol as a string.
     */
    interface HandwritingListener {

        fun onSelect(char: String)

        fun onDelete()

        fun onConfirm()

        fun onFail()
    }

    /**
     * Keeps the label it was built for, so a tap reports exactly that candidate and then clears
     * the panel.
     */
    inner class ResultSpan(private val text: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            hwrListener?.onSelect(text)
            clear()
        }

        /**
         * Candidates take the kanaTextColor theme attribute instead of the link color and lose the
         * default link underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.styledColor(R.attr.kanaTextColor)
            ds.isUnderlineText = false
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
