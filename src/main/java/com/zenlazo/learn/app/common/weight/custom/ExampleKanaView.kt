/*
 * Turns three semicolon-separated strings (words, their readings and the words to look up) into
 * one ExampleEntry per position, and shows each entry as an inflated ExampleKanaSingleView in a
 * wrapping FlowLayout. Callers must set kanjiMark, kanjiMarkType and exampleSegment before calling
 * setExamples, because they are read only while the cells are built; changing them afterwards
 * rebuilds nothing. Each cell gets a KanaClickListener built from this view, the cell and its
 * entry. openSearch opens a dictionary detail sheet through the owner of the dispatcher passed to
 * setWordClickListener. The entries list is cleared and refilled on each successful setExamples
 * call.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenlazo.learn.app.common.weight.custom.ResourceIds
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.lyrics.detail.LyricsDetailFragment
import com.nex3z.flowlayout.FlowLayout
import app.listener2.ViewEventDispatcher

open class ExampleKanaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FlowLayout(context, attrs) {
    /**
     * Text colour applied to both the word and the kana of highlighted cells.
     */
    private val wordColor: Int
    val entries = ArrayList<ExampleEntry>()
    var kanjiMark = true
    /**
     * Chooses how readings are stored: 1 converts them to katakana, 2 converts to katakana and
     * then to romaji, and any other value keeps the reading as given.
     */
    var kanjiMarkType = 0
    /**
     * When true, cells get a 2dp margin and padding, rows get that spacing, and words containing
     * kanji get a separate background.
     */
    var exampleSegment = true
    private var wordClickListener: ViewEventDispatcher? = null

    interface WordClickListener

    class ExampleEntry {
        lateinit var wordText: String
        lateinit var kanaText: String
        lateinit var searchWord: String
        var highlighted = false
    }

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.KANA_VIEW,
            0,
            0
        )
        // Falls back to the parsed colour when the attribute is absent, and to 0 if reading
        // throws; the typed array is recycled in both cases.
        wordColor = try {
            array.getColor(
                3,
                Color.parseColor("#ff5e5e")
            )
        } catch (e: Exception) {
            Log.i("ExampleView", "error get attrs!")
            0
        } finally {
            array.recycle()
        }
    }

    /**
     * Does nothing unless all three strings are non-empty, so the views already shown stay in
     * place.
     */
    fun setExamples(ws: String?, ks: String?, s: String?) {
        if (!TextUtils.isEmpty(ws) && !TextUtils.isEmpty(ks) && !TextUtils.isEmpty(s)) {
            // trailing empty parts are dropped, as String.split does in Java
            val ws0 = ws!!.split(";").dropLastWhile { it.isEmpty() }
            val ks0 = ks!!.split(";").dropLastWhile { it.isEmpty() }
            val s0 = s!!.split(";").dropLastWhile { it.isEmpty() }
            // Example: "a;b;" splits to three parts, then drops to two; if the readings string
            // gave three parts, the method returns here and keeps the old cells.
            if (ws0.size != ks0.size || ws0.size != s0.size) {
                return
            }
            var ids: ArrayList<Int>? = null
            val idstr = ""
            if (!TextUtils.isEmpty(idstr)) {
                val idSplit = idstr.split(";")
                ids = ArrayList()
                for (id in idSplit) {
                    if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) ids.add(
                        id.toInt()
                    ) else return
                }
            }
            entries.clear()
            for (i in ws0.indices) {
                val entry = ExampleEntry()
                entry.wordText = ws0[i]
                if (kanjiMarkType == 1) {
                    entry.kanaText = KakaJpUtils.toKatakana(
                        ks0[i]
                    )
                } else if (kanjiMarkType == 2) {
                    entry.kanaText = KakaJpUtils.toRomaji(
                        KakaJpUtils.toKatakana(
                            ks0[i]
                        )
                    )
                } else entry.kanaText = ks0[i]
                entry.searchWord = s0[i]
                if (ids != null && ids.contains(i)) entry.highlighted = true
                entries.add(entry)
            }
            val showKanaFlag = kanjiMark
            val exampleFlag = exampleSegment
            // Clearing first keeps repeated calls from stacking a second set of cells.
            this.removeAllViews()
            // Converts 2dp to pixels with rounding; at density 3.0 this gives 2*3+0.5 = 6.5,
            // truncated to 6.
            val margin = (2 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            if (exampleFlag) {
                // Only set in example mode; otherwise the FlowLayout keeps whatever row spacing it
                // already had.
                rowSpacing = margin.toFloat()
            }
            for (i in this.entries.indices) {
                val entry = this.entries[i]
                val view =
                    LayoutInflater.from(context).inflate(R.layout.word_dict, null) as ExampleKanaSingleView
                view.setOnClickListener(KanaClickListener(this, view, entry))
                if (exampleFlag) {
                    // Hyphens are stripped before the kanji test, so they do not affect which
                    // background is chosen.
                    if (KakaJpUtils.containsKanji(
                            entry.wordText.replace(
                                "-",
                                ""
                            )
                        )
                    ) view.setBackgroundResource(R.drawable.word_bg_kana_radiaus_sec)
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.leftMargin = margin
                    view.setPadding(margin, margin, margin, margin)
                    view.layoutParams = lp
                }
                if (entry.highlighted) {
                    view.setWordTextColor(wordColor)
                    view.setKanaTextColor(wordColor)
                }
                if (!showKanaFlag) view.setHideKana(true)
                view.setData(
                    entry.wordText,
                    entry.kanaText,
                    kanjiMarkType == 2
                )
                this.addView(view)
            }
        }
    }

    /**
     * Acts only when a listener has been set and the search word contains kanji. It then builds a
     * DWordSearch from that word and opens the detail sheet from the dispatcher's owner, cast to
     * LyricsDetailFragment.
     */
    open fun openSearch(view: ExampleKanaSingleView, entry: ExampleEntry) {
        if (wordClickListener != null && KakaJpUtils.containsKanji(
                entry.searchWord
            )
        ) {
            val req = DWordSearch(entry.searchWord)
            val fragment = (wordClickListener as ViewEventDispatcher).owner as LyricsDetailFragment
            fragment.navToDictWordDetailSheet(
                req
            )
        }
    }

    /**
     * Passing null clears the listener, which makes openSearch a no-op.
     */
    fun setWordClickListener(listener: ViewEventDispatcher?) {
        wordClickListener = listener
    }
}
