/*
 * Fills a scrollable kanji detail layout from a Kanji and sends taps to the host's fragment and
 * view model. bindKanji stores the kanji, then fills in the stroke animation, the level line, the
 * ranking, the simplified and traditional forms, the on and kun readings (through renderReadings
 * and renderExamples), the note and the collect mark. Click handlers read the kanji and host
 * fields when the tap happens, so both must be set first; while either is null, every tap does
 * nothing. The editable flag gates note editing, note deletion and error reporting, but not
 * collecting. updateNote and updateCollect apply later results only when the id matches the kanji
 * on screen.
 */
package com.zenlazo.learn.app.kanji.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.observe.KanjiDetailBinder
import app.ui.callbacks.TaggedListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToKanjiCollectSheet
import com.zenlazo.learn.app.common.ext.navToKanjiNoteEdit
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.kana.detail.KanaExampleView
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiExample
import com.zenlazo.learn.app.kanji.common.KanjiSingle
import com.zenlazo.learn.databinding.LayoutKanjiDetailBinding
import com.nex3z.flowlayout.FlowLayout
import navigation.nav
import navigation.navigateAction
import splitties.resources.styledColor
import views.ViewUtils.hide
import viewext.setOnClick
import views.ViewUtils.show

class KanjiDetailView(context: Context, val editable: Boolean) {

    /**
     * Inflated with no parent; a caller must add rootView to its own container.
     */
    val binding: LayoutKanjiDetailBinding = LayoutKanjiDetailBinding.inflate(LayoutInflater.from(context))
    val rootView: NestedScrollView = binding.root

    /**
     * The handlers cast fragment to Fragment and viewModel to KanjiDetailViewModel, so a host must
     * supply those types.
     */
    var host: KanjiDetailBinder? = null
    /**
     * Set by bindKanji and changed in place by updateNote and updateCollect, so the handlers
     * always see the latest note and collect state.
     */
    var kanji: Kanji? = null

    init {
        binding.textHansTag.paint.isFakeBoldText = true
        binding.textHantTag.paint.isFakeBoldText = true
        binding.textRankingTag.paint.isFakeBoldText = true
        binding.textOnyomiTag.paint.isFakeBoldText = true
        binding.textKunyomiTag.paint.isFakeBoldText = true
        binding.textNoteTag.paint.isFakeBoldText = true

        // The add link and the edit icon open the same editor with the current note; updateNote
        // decides which of them is visible.
        binding.textNoteAdd.setOnClick {
            if (editable) {
                kanji?.let { kanji ->
                    host?.run {
                        navToKanjiNoteEdit(fragment as Fragment, kanji.objectId, kanji.note)
                    }
                }
            }
        }
        binding.imageNoteEdit.setOnClick {
            if (editable) {
                kanji?.let { kanji ->
                    host?.run {
                        navToKanjiNoteEdit(fragment as Fragment, kanji.objectId, kanji.note)
                    }
                }
            }
        }
        // Deletion waits for confirmation; the positive action is a callback the view model builds
        // for this particular kanji.
        binding.imageNoteDelete.setOnClick {
            if (editable) {
                kanji?.let { kanji ->
                    host?.run {
                        (fragment as Fragment).showConfirmDialogWithDefaults(
                            "确定删除该条汉字笔记吗？",
                            positiveAction = (viewModel as KanjiDetailViewModel).noteDeleteCallback(kanji),
                            negativeButtonText = "取消"
                        )
                    }
                }
            }
        }
        // The editor receives only the kanji's objectId, under the key "bundle_key_id".
        binding.buttonErrorReport.setOnClick {
            if (editable) {
                kanji?.let { kanji ->
                    host?.run {
                        val objectId = kanji.objectId
                        (fragment as Fragment).nav().navigateAction(
                            R.id.action_kanjiDetailFragment_to_errorReportEditFragment,
                            Bundle().apply { putString("bundle_key_id", objectId) }
                        )
                    }
                }
            }
        }
        // When collectDef is set, the tap toggles directly: for example, collectCount 2 calls
        // deleteKanjiCollect and 0 calls kanjiCollect. Otherwise the tap opens the collect sheet
        // instead.
        binding.imageCollect.setOnClick {
            kanji?.let { kanji ->
                if (kanji.collectDef) {
                    // Blocks further taps until updateCollect makes the icon clickable again, so
                    // one tap sends one request.
                    binding.imageCollect.isClickable = false
                    host?.run {
                        if (kanji.collectCount > 0) {
                            (viewModel as KanjiDetailViewModel).deleteKanjiCollect(kanji)
                        } else {
                            (viewModel as KanjiDetailViewModel).kanjiCollect(kanji)
                        }
                    }
                } else {
                    host?.run {
                        (fragment as Fragment).navToKanjiCollectSheet(kanji)
                    }
                }
            }
        }

        // Stroke colours come from theme attributes, so they follow the active theme.
        binding.kanjiAnim.strokeColor = context.styledColor(R.attr.grayLight)
        binding.kanjiAnim.strokeBackgroundColor = context.styledColor(R.attr.grayLightest1)
        // A tap on the animation reaches this view (kanji and host) through the listener.
        binding.kanjiAnim.onKanjiAnimListener = TaggedListener(this, 0)
    }

    /**
     * Renders one reading group. An empty list hides the whole group. One reading is shown as
     * plain text. Several readings become a row of buttons, where the selected button decides
     * which examples appear. With isOnReading, readings are converted to katakana before they are
     * shown and passed on.
     */
    private fun renderReadings(list: ArrayList<KanjiSingle>, rootLayout: View, textView: TextView,
                               readingLayout: FlowLayout, exampleLayout: FlowLayout, isOnReading: Boolean) {
        var reading: String
        if (list.isEmpty()) {
            hide(rootLayout)
        } else if (list.size == 1) { // 单个读音
            show(rootLayout)
            hide(readingLayout)
            show(textView)

            reading = list[0].reading
            if (isOnReading) {
                reading = KakaJpUtils.toKatakana(reading)
            }
            textView.text = reading

            renderExamples(reading, list[0].examples, exampleLayout)

        } else { // 多个读音
            show(rootLayout)
            show(readingLayout)
            readingLayout.removeAllViews()
            hide(textView)

            for ((index, kanjiSingle) in list.withIndex()) {
                reading = kanjiSingle.reading
                if (isOnReading) {
                    reading = KakaJpUtils.toKatakana(reading)
                }

                // 每个按钮使用自己的读音
                val itemReading = reading
                // Each button's click clears every selection in the row, selects itself and
                // re-renders the shared example area for its own reading.
                val function = fun(v: View) {
                    for (i in 0 until readingLayout.childCount) {
                        readingLayout.getChildAt(i).isSelected = false
                    }
                    v.isSelected = true
                    // v.id is used as the list index, which works because each button's id is set
                    // to its position.
                    renderExamples(itemReading, list[v.id].examples, exampleLayout)
                }

                LayoutInflater.from(binding.layoutContent.context)
                    .inflate(R.layout.item_grammar_joint_button, readingLayout, false).apply {
                        (this as ColorButton).apply {
                            text = itemReading
                            // For example, the third button gets id 2, so its tap shows
                            // list[2].examples.
                            id = index
                        }.setOnClick(function)
                        readingLayout.addView(this)
                    }
            }
            // The first button starts out selected, and its examples are rendered using the same
            // katakana conversion as the loop.
            readingLayout.getChildAt(0).isSelected = true
            reading = list[0].reading
            if (isOnReading) {
                reading = KakaJpUtils.toKatakana(reading)
            }
            renderExamples(reading, list[0].examples, exampleLayout)
        }
    }

    /**
     * Null or empty examples hide the area. Otherwise the old children are removed first, so
     * repeated calls replace the examples instead of adding to them.
     */
    private fun renderExamples(reading: String?, examples: List<KanjiExample>?, exampleLayout: FlowLayout) {
        if (examples.isNullOrEmpty()) {
            hide(exampleLayout)
            return
        }
        show(exampleLayout)
        exampleLayout.removeAllViews()
        for (kanjiExample in examples) {
            LayoutInflater.from(binding.layoutContent.context).inflate(
                R.layout.item_kana_example, exampleLayout, false
            ).apply {
                (this as KanaExampleView).setExamples(kanjiExample.sword, kanjiExample.skana, reading, "")
                // A tap on an example opens the dictionary word sheet for that example's word, not
                // for the kanji.
                setOnClick {
                    host?.run {
                        (fragment as Fragment).navToDictWordDetailSheet(DWordSearch(kanjiExample.word))
                    }
                }
            }.also {
                exampleLayout.addView(it)
            }
        }
    }

    /**
     * Ignores ids that differ from the bound kanji, and also ignores calls when nothing is bound.
     * A null note is stored as an empty string.
     */
    fun updateNote(kanjiId: String, note: String?) {
        if (kanjiId != kanji?.objectId) return
        kanji?.note = note ?: ""
        if (editable) {
            // In editable mode an empty note shows only the add link; a non-empty note shows its
            // text with the edit and delete icons.
            if (note.isNullOrEmpty()) {
                hide(binding.textNote)
                hide(binding.imageNoteEdit)
                hide(binding.imageNoteDelete)
                show(binding.textNoteAdd)
            } else {
                show(binding.textNote)
                show(binding.imageNoteEdit)
                show(binding.imageNoteDelete)
                hide(binding.textNoteAdd)
                binding.textNote.text = note
            }
        } else {
            // In read-only mode an empty note hides the note section and its divider; a non-empty
            // note shows the text without any controls.
            if (note.isNullOrEmpty()) {
                hide(binding.dividerNote)
                hide(binding.layoutNote)
            } else {
                show(binding.textNote)
                hide(binding.imageNoteEdit)
                hide(binding.imageNoteDelete)
                hide(binding.textNoteAdd)
                binding.textNote.text = note
            }
        }
    }

    /**
     * A collect result for the kanji on screen: stores the new count and flag, marks the icon and
     * makes it clickable again.
     */
    fun updateCollect(kanjiId: String, collect: Int, collectDef: Boolean) {
        val shown = kanji ?: return
        if (kanjiId != shown.objectId) return
        shown.collectCount = collect
        shown.collectDef = collectDef
        // The mark follows the count: collect 0 clears it and any positive count sets it.
        binding.imageCollect.isSelected = collect > 0
        binding.imageCollect.isClickable = true
    }

    /**
     * Can be called again to swap in another kanji; the scroll resets to the top and every section
     * is rewritten.
     */
    fun bindKanji(kanji: Kanji) {
        this.kanji = kanji

        binding.scrollView.scrollTo(0, 0)
        show(binding.layoutContent)

        // 动画
        binding.kanjiAnim.setKanji(kanji.kanji)

        // 等级
        val sb = StringBuilder(if (kanji.level > 0) "N${kanji.level}、" else "")
        // Any grade outside 1 to 10 falls through to the final text.
        when(kanji.grade) {
            1 -> sb.append("汉检2级、高中毕业、常用汉字")
            2 -> sb.append("汉检准2级、高中在学、常用汉字")
            3 -> sb.append("汉检3级、初中毕业、常用汉字")
            4 -> sb.append("汉检4级、初中在学、常用汉字")
            5 -> sb.append("汉检5级、小学六年级、常用汉字")
            6 -> sb.append("汉检6级、小学五年级、常用汉字")
            7 -> sb.append("汉检7级、小学四年级、常用汉字")
            8 -> sb.append("汉检8级、小学三年级、常用汉字")
            9 -> sb.append("汉检9级、小学二年级、常用汉字")
            10 -> sb.append("汉检10级、小学一年级、常用汉字")
            else -> sb.append("人名用汉字")
        }
        binding.connectionViewLevel.renderConnections(sb.toString())

        // Ranking
        if (kanji.ranking > 0) {
            show(binding.layoutRanding)
            binding.textRanking.text = kanji.ranking.toString()
        } else {
            hide(binding.layoutRanding)
        }

        // 简体、繁体
        binding.textHans.text = kanji.hans
        binding.textHant.text = kanji.hant

        // 读音、例词
        val singles: List<KanjiSingle>? = kanji.single
        if (!singles.isNullOrEmpty()) {
            // Both groups are shown first; renderReadings then hides any group whose list ends up
            // empty.
            show(binding.layoutOnyomi)
            show(binding.layoutKunyomi)

            val onyomis = ArrayList<KanjiSingle>()
            val kunyomis = ArrayList<KanjiSingle>()
            for (single in singles) {
                // Each reading goes to exactly one group: kun when KakaJpUtils.isKunyomi says so,
                // otherwise on.
                if (KakaJpUtils.isKunyomi(single.reading)) {
                    kunyomis.add(single)
                } else {
                    onyomis.add(single)
                }
            }

            // On readings are passed with isOnReading true, so they appear in katakana; kun
            // readings are shown as stored.
            renderReadings(onyomis, binding.layoutOnyomi, binding.textOnyomi,
                binding.flowOnyomi, binding.flowOnyomiExample, true)

            renderReadings(kunyomis, binding.layoutKunyomi, binding.textKunyomi,
                binding.flowKunyomi, binding.flowKunyomiExample, false)
        } else {
            hide(binding.layoutOnyomi)
            hide(binding.layoutKunyomi)
        }

        // 记笔记
        updateNote(kanji.objectId, kanji.note)

        // 收藏状态
        binding.imageCollect.isSelected = kanji.collectCount > 0

        // The error report row is shown only in editable mode, which matches its click handler.
        if (editable) {
            show(binding.dividerErrorReport)
            show(binding.buttonErrorReport)
        } else {
            hide(binding.dividerErrorReport)
            hide(binding.buttonErrorReport)
        }
    }
}
