/*
 * Builds and fills the detail panel for one dictionary word from a DWord, and turns taps on it
 * into navigation, dialogs and view-model calls. renderView is the entry point: it stores the
 * word, rebuilds every dynamic section from scratch, then calls renderCollect and renderNote,
 * which can also be called alone later to refresh just the collect icon or the note block. The
 * click handlers set up in init all read the current word and listener at tap time, so they do
 * nothing until renderView has run and a listener is assigned. Collect and note changes flow out
 * through listener.viewModel, and their results come back in through renderCollect and renderNote,
 * which ignore results for any word other than the one shown.
 */
package com.zenlazo.learn.app.dict.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.*
import navigation.nav
import navigation.navigateAction
import com.zenlazo.learn.app.dict.common.DFirstWord
import com.zenlazo.learn.app.dict.common.DInter
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.ItemDictWordDetailCollationBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailComponentsBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailExchangeBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailMoreInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailSimpleInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailWordListBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailWordListSingleBinding
import com.zenlazo.learn.databinding.LayoutDictWordDetailBinding
import textspan.appendColorText
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * Owns one inflated detail layout; the context is used only for inflation, so the caller adds root
 * to its own hierarchy.
 */
class DictWordDetailView(
    context: Context,
    style: Int,
) {
    val binding = LayoutDictWordDetailBinding.inflate(LayoutInflater.from(context))
    /**
     * Every edit-related handler and the note and error-report visibility branch on this flag;
     * with it true, note add, edit, delete and error report are all offered.
     */
    val editable = true
    val root = binding.root
    /**
     * The word currently shown; set by renderView and updated in place by renderCollect and
     * renderNote, so click handlers always see the latest count, def and note.
     */
    var word: DWord? = null

    /**
     * Supplies the fragment, view model and voice objects the handlers use; while null, taps are
     * ignored rather than failing.
     */
    var listener: DictWordDetailNavigator? = null

    /**
     * Handlers are attached once here and read word and listener lazily, so renderView can be
     * called again for a new word without rebinding them.
     */
    init {
        binding.textExchangeTag.paint.isFakeBoldText = true
        binding.textInterTag.paint.isFakeBoldText = true
        binding.textEnInterTag.paint.isFakeBoldText = true
        binding.textCollocationsTag.paint.isFakeBoldText = true
        binding.textNoteTag.paint.isFakeBoldText = true
        binding.textComponentsTag.paint.isFakeBoldText = true

        // Add word note
        binding.textNoteAdd.setOnClick {
            if (!editable) {
                return@setOnClick
            }
            // Both note add and note edit open the same editor with the word's id and current
            // note, which renderNote keeps non-null.
            word?.let { word ->
                listener?.let { navToDictNoteEdit(it.fragment, word.objectId, word.note) }
            }
        }

        // Note edit
        binding.imageNoteEdit.setOnClick {
            if (!editable) {
                return@setOnClick
            }
            word?.let { word ->
                listener?.let { navToDictNoteEdit(it.fragment, word.objectId, word.note) }
            }
        }

        // Note delete
        binding.imageNoteDelete.setOnClick {
            if (!editable) {
                return@setOnClick
            }
            // Deletion runs only from the dialog's positive action; the view model is expected to
            // report back through renderNote, which then hides the note.
            word?.let { word ->
                listener?.let { listener ->
                    listener.fragment.showConfirmDialogWithDefaults(
                        "确定删除该条单词笔记吗？",
                        positiveAction = { listener.viewModel.deleteWordNote(word) },
                        negativeButtonText = "取消"
                    )
                }
            }
        }

        // Error Report
        binding.buttonErrorReport.setOnClick {
            if (!editable) {
                return@setOnClick
            }
            word?.let { word ->
                listener?.let { listener ->
                    // 跳转到纠错页面
                    listener.fragment.nav().navigateAction(
                        R.id.action_to_dict_word_report,
                        Bundle().apply {
                            // The report screen receives only the word's objectId under this key.
                            putString("bundle_key_id", word.objectId)
                        }
                    )
                }
            }
        }

        // Collect
        binding.imageCollect.setOnClick {
            word?.let { word ->
                if (listener == null) {
                    return@setOnClick
                }
                // When def is set, the tap toggles the collection directly: a positive count means
                // it is collected, so it is removed, otherwise it is added. Otherwise a sheet
                // opens instead of toggling here.
                if (word.def) {
                    // Blocks repeated taps while the request is in flight; renderCollect or the
                    // next renderView makes the icon clickable again.
                    binding.imageCollect.isClickable = false
                    listener?.let { listener ->
                        if (word.count > 0) {
                            listener.viewModel.deleteDictWordCollect(word)
                        } else {
                            listener.viewModel.dictWordCollect(word)
                        }
                    }
                } else {
                    listener?.let { it.fragment.navToDictWordCollectSheet(word) }
                }
            }
        }

        // 朗读
        binding.layoutVoice.setOnClick {
            // Playback is given the id, sound and download view model together, along with the
            // word itself.
            word?.let { word ->
                listener?.let { listener ->
                    VoicePlaybackHelper.playWord(
                        listener.voicePlayer,
                        word.objectId,
                        word.sound,
                        listener.voiceDownloadViewModel,
                        word,
                    )
                }
            }
        }
    }

    /**
     * Inflates against layoutExchange so the item gets its layout params from that parent but is
     * not attached; the caller adds it to layoutExchangeContent.
     */
    fun createExchangeView(title: String, content: String): LinearLayout {
        val binding = ItemDictWordDetailExchangeBinding.inflate(
            LayoutInflater.from(binding.layoutExchange.context), binding.layoutExchange, false
        )
        binding.textTitle.text = title
        binding.textContent.text = content
        return binding.root
    }

    /**
     * Applies a collect result. Results for another word id are dropped, so a late reply after the
     * user moved on cannot change the icon of the word now shown.
     */
    fun renderCollect(count: Int, wordId: String, def: Boolean) {
        if (wordId != word?.objectId) return
        LogUtil.log("renderCollectView")
        binding.imageCollect.isClickable = true
        // Writing count and def back into the word keeps the collect click handler's add-or-delete
        // choice in step with the icon.
        word?.let {
            it.count = count
            it.def = def
        }
        // Selected state means collected, for example count 1 shows selected and count 0 shows
        // unselected.
        binding.imageCollect.isSelected = count > 0
    }

    /**
     * Applies a note change for the shown word only; a null note is stored as an empty string so
     * later edit navigation always passes a string.
     */
    fun renderNote(wordId: String, note: String?) {
        if (wordId != word?.objectId) return
        word?.let {
            it.note = note.orEmpty()
        }
        if (editable) {
            binding.layoutNote.show()
            binding.dividerNote.show()
            // With a note, the text and its edit and delete buttons show and the add button hides;
            // an empty or null note shows only the add button.
            if (!note.isNullOrEmpty()) {
                binding.textNote.show()
                binding.imageNoteEdit.show()
                binding.imageNoteDelete.show()
                binding.textNoteAdd.hide()

                binding.textNote.text = note
            } else {
                binding.textNote.hide()
                binding.imageNoteEdit.hide()
                binding.imageNoteDelete.hide()
                binding.textNoteAdd.show()
            }
        } else {
            // In the read-only branch the note container and divider are hidden in both cases.
            binding.layoutNote.hide()
            binding.dividerNote.hide()
            if (!note.isNullOrEmpty()) {
                binding.textNote.show()
                binding.imageNoteEdit.hide()
                binding.imageNoteDelete.hide()
                binding.textNoteAdd.hide()

                binding.textNote.text = note
            } else {
                binding.dividerNote.hide()
                binding.layoutNote.hide()
            }
        }
    }

    /**
     * Rebuilds the whole panel for a word. Each dynamic container is cleared before new rows are
     * added, so calling it again for the same or another word does not duplicate rows. Pass
     * scrollToTop when switching words so the new content starts at the top.
     */
    fun renderView(
        word: DWord,
        scrollToTop: Boolean,
    ) {
        LogUtil.log("DictWordDetail renderView")

        this.word = word

        if (scrollToTop) {
            binding.scrollView.scrollTo(0, 0)
        }

        // Re-enabled here as well as in renderCollect, so a click left pending on the previous
        // word cannot keep the icon disabled.
        binding.imageCollect.isClickable = true
        binding.layoutContent.show()
        binding.textWord.text = word.word
        binding.textPhonics.text = word.phAm
        binding.textTag.text = ""
        // Tags are joined with a spaced slash, for example ["CET4", "CET6"] becomes "CET4 / CET6";
        // without tags the text stays empty.
        word.tags?.let {
            binding.textTag.text = it.joinToString(" / ")
        }
        val simpleInters = word.inter
        binding.layoutSimpleInter.removeAllViews()
        // Each line of inter is expected as "pos<>meaning": "n.<>apple" gives pos "n." and meaning
        // "apple", and "<>hello" gives an empty pos whose label is hidden. Lines with no separator
        // or more than one split into a count other than two and are skipped.
        simpleInters.lines().forEach { line ->
            val parts = line.split("<>")
            if (parts.size == 2) {
                val pos = parts[0].trim()
                val content = parts[1].trim()
                val itemBinding = ItemDictWordDetailSimpleInterBinding.inflate(
                    LayoutInflater.from(binding.layoutSimpleInter.context), null, false
                )
                itemBinding.textPos.text = pos
                itemBinding.textInter.text = content
                if (pos.isEmpty()) {
                    itemBinding.textPos.hide()
                }
                binding.layoutSimpleInter.addView(itemBinding.root)
            }
        }

        // 时态内容展示
        val exchangeBean = word.exchange
        // The forms block shows only when exchange data exists, and then only rows for the forms
        // that are non-null, in this fixed order.
        if (exchangeBean == null) {
            binding.layoutExchange.hide()
        } else {
            binding.layoutExchange.show()
            binding.layoutExchangeContent.removeAllViews()
            exchangeBean.proto?.let { proto ->
                binding.layoutExchangeContent.addView(
                    createExchangeView("原形", proto)
                )
            }
            exchangeBean.third?.let { third ->
                binding.layoutExchangeContent.addView(
                    createExchangeView("第三人称单数", third)
                )
            }
            exchangeBean.pl?.let { pl ->
                binding.layoutExchangeContent.addView(
                    createExchangeView("复数", pl)
                )
            }
            exchangeBean.past?.let { past ->
                binding.layoutExchangeContent.addView(
                    createExchangeView("过去式", past)
                )
            }
            exchangeBean.done?.let { done ->
                binding.layoutExchangeContent.addView(
                    createExchangeView("过去分词", done)
                )
            }
            exchangeBean.ing?.let { ing ->
                binding.layoutExchangeContent.addView(
                    createExchangeView("现在分词", ing)
                )
            }
            exchangeBean.er?.let { er ->
                binding.layoutExchangeContent.addView(
                    createExchangeView("比较级", er)
                )
            }
            exchangeBean.est?.let { est ->
                binding.layoutExchangeContent.addView(
                    createExchangeView("最高级", est)
                )
            }
        }

        // 词根内容展示
        val componentsBean = word.components
        // Detail rows are cleared even when components is null, so rows from a previous word never
        // remain.
        binding.layoutComponents.removeAllViews()
        if (componentsBean != null) {
            binding.layoutComponentsContent.show()
            // appendColorText adds to the existing text, so the text is reset first; prefix, root
            // and suffix then follow one another in their own colours, for example "re" and "act"
            // render as "react" in two colours.
            binding.textComponentsWord.text = ""
            // 设置带颜色的拆分文本
            binding.textComponentsWord.apply {
                // 添加前缀
                componentsBean.prefix?.let {
                    appendColorText(
                        it,
                        context.getColor(R.color.dict_text_prefix)
                    )
                }

                // 添加词根
                componentsBean.root?.let {
                    appendColorText(
                        it,
                        context.getColor(R.color.dict_text_root)
                    )
                }

                // 添加后缀
                componentsBean.suffix?.let {
                    appendColorText(
                        it,
                        context.getColor(R.color.dict_text_phil)
                    )
                }
            }

            // 添加详细拆分信息
            // 前缀
            if (!componentsBean.prefix.isNullOrEmpty()) {
                val itemBinding = ItemDictWordDetailComponentsBinding.inflate(
                    LayoutInflater.from(binding.layoutComponents.context),
                    binding.layoutComponents,
                    false
                )
                itemBinding.textTitle.text = "前缀"
                itemBinding.textContent.text =
                    "${componentsBean.prefix}- = ${componentsBean.prefixMeaningEn} ${componentsBean.prefixMeaning}"
                binding.layoutComponents.addView(itemBinding.root)
            }
            // 词根
            if (!componentsBean.root.isNullOrEmpty()) {
                val itemBinding = ItemDictWordDetailComponentsBinding.inflate(
                    LayoutInflater.from(binding.layoutComponents.context),
                    binding.layoutComponents,
                    false
                )
                itemBinding.textTitle.text = "词根"
                itemBinding.textContent.text =
                    "${componentsBean.root} = ${componentsBean.rootMeaningEn} ${componentsBean.rootMeaning}"
                binding.layoutComponents.addView(itemBinding.root)
            }
            // 后缀
            if (!componentsBean.suffix.isNullOrEmpty()) {
                val itemBinding = ItemDictWordDetailComponentsBinding.inflate(
                    LayoutInflater.from(binding.layoutComponents.context),
                    binding.layoutComponents,
                    false
                )
                itemBinding.textTitle.text = "后缀"
                itemBinding.textContent.text =
                    "-${componentsBean.suffix} = ${componentsBean.suffixMeaningEn} ${componentsBean.suffixMeaning}"
                binding.layoutComponents.addView(itemBinding.root)
            }
            // 联想
            if (!componentsBean.memorySkill.isNullOrEmpty()) {
                val itemBinding = ItemDictWordDetailComponentsBinding.inflate(
                    LayoutInflater.from(binding.layoutComponents.context),
                    binding.layoutComponents,
                    false
                )
                itemBinding.textTitle.text = "联想"
                itemBinding.textContent.text = componentsBean.memorySkill
                binding.layoutComponents.addView(itemBinding.root)
            }
        } else {
            binding.layoutComponentsContent.hide()
        }

        // Called with the word just stored, so the id check in renderCollect always passes here.
        renderCollect(
            wordId = word.objectId,
            count = word.count,
            def = word.def,
        )

        // 中文解释部分
        binding.layoutInter.removeAllViews()
        val inters = word.inters
        // At most three Chinese senses are shown, each with its examples.
        if (inters.isNotEmpty()) {
            var examplesCount = 0
            // For example 5 senses gives interCount 3, so senses 0 and 1 have isNotLast true and
            // sense 2 false.
            val interCount = if (inters.size > 3) 3 else inters.size
            for (i in 0..<interCount) {
                val inter = inters[i]
                // Only the examples of the senses shown are counted; this total decides below
                // whether the section is visible.
                examplesCount += inter.examples.size
                val context = binding.layoutContent.context
                val isNotLast = i != interCount - 1
                // A separate actions object is created for each sense and shared by that sense's
                // example views.
                val exampleListener = DictWordDetailViewActions(this)
                val itemBinding = ItemDictWordDetailInterBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
                val itemView = itemBinding.root
                if (inter.abbr.trim().isEmpty()) {
                    itemBinding.textPos.hide()
                } else {
                    itemBinding.textPos.text = inter.abbr
                    itemBinding.textPos.show()
                }
                itemBinding.textInter.show()
                // Chinese senses show plain text; the English section below uses exampleSent
                // instead.
                itemBinding.exampleSent.hide()
                itemBinding.textInter.text = inter.inter
                inter.examples?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { item ->
                            val view = DictWordDetailExampleView(
                                context,
                                item,
                                isNotLast
                            )
                            view.listener = exampleListener
                            itemBinding.layoutExamples.addView(view.root)
                        }
                    }
                }
                binding.layoutInter.addView(itemView)
            }
            // 更多按钮
            if (inters.size > 3) {
                val itemBinding = ItemDictWordDetailMoreInterBinding.inflate(
                    LayoutInflater.from(binding.layoutInter.context), binding.layoutInter, false
                )
                itemBinding.root.setOnClick {
                    this.word?.let { word -> listener?.openWordDetail(word, false) }
                }
                binding.layoutInter.addView(itemBinding.root)
            }

            // 根据例句数量显示或隐藏释义部分
            if (examplesCount <= 0) {
                binding.dividerInter.hide()
                binding.layoutInter.hide()
                binding.textInterTag.hide()
            } else {
                binding.dividerInter.show()
                binding.layoutInter.show()
                binding.textInterTag.show()
            }
        }

        // 常用短语部分
        if (word.collocation.isNullOrEmpty()) {
            binding.dividerCollocations.hide()
            binding.textCollocationsTag.hide()
            binding.layoutCollocations.hide()
        } else {
            binding.dividerCollocations.show()
            binding.textCollocationsTag.show()
            binding.layoutCollocations.show()
            binding.layoutCollocations.removeAllViews()
            // count caps the phrase rows at six across all groups. return@forEach ends only the
            // current lambda call, so later phrases are still visited but none is added.
            var count = 0
            word.collocation?.forEach { firstWord ->
                firstWord.words?.forEach { secondWord ->
                    if (count < 6) {
                        count += 1
                        val collationBinding = ItemDictWordDetailCollationBinding.inflate(
                            LayoutInflater.from(binding.layoutCollocations.context),
                            binding.layoutCollocations,
                            false
                        )
                        // Tapping a phrase opens its own detail sheet through a DWordSearch built
                        // from the phrase text; phrases without text do nothing.
                        collationBinding.root.setOnClick {
                            secondWord.word?.let { word ->
                                listener?.let { it.fragment.navToDictWordDetailSheet(DWordSearch(word)) }
                            }
                        }
                        collationBinding.textWord.text = secondWord.word
                        collationBinding.textInter.text = secondWord.trans
                        binding.layoutCollocations.addView(collationBinding.root)
                    } else {
                        return@forEach
                    }
                }
            }
            // 统计短语总数
            val totalWordCount = word.collocation?.sumOf {
                it.words?.size ?: 0
            } ?: 0
            // 大于6，需要创建查看更多
            if (totalWordCount > 6) {
                val collationBinding = ItemDictWordDetailMoreInterBinding.inflate(
                    LayoutInflater.from(binding.layoutCollocations.context),
                    binding.layoutCollocations,
                    false
                )
                collationBinding.root.setOnClick {
                    this.word?.let { word ->
                        listener?.let { navToDictWordCollocationSheet(it.fragment, word) }
                    }
                }
                binding.layoutCollocations.addView(collationBinding.root)
            }
        }

        // 英语解释
        binding.layoutEnInter.removeAllViews()
        // English senses follow the same three-item limit and "more" row as the Chinese ones, but
        // the section's visibility depends only on whether any English sense exists, not on
        // examples.
        val enInters: List<DInter> = word.enInters
        if (enInters.isNotEmpty()) {
            binding.dividerEnInter.show()
            binding.layoutEnInter.show()
            binding.textEnInterTag.show()
            val interCount = if (enInters.size > 3) 3 else enInters.size
            for (i in 0..<interCount) {
                val inter = enInters[i]
                val examplesSize = inter.examples.size
                val context = binding.layoutContent.context
                val wordClickHandler = DictWordDetailViewActions(this)
                val itemBinding = ItemDictWordDetailInterBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
                val itemView = itemBinding.root
                if (inter.abbr.trim().isEmpty()) {
                    itemBinding.textPos.hide()
                } else {
                    itemBinding.textPos.text = inter.abbr
                    itemBinding.textPos.show()
                }
                itemBinding.textInter.hide()
                itemBinding.exampleSent.show()
                // The sense text goes into the clickable-word view with no selected range, so taps
                // on its individual words reach the word-click handler.
                itemBinding.exampleSent.setSelection(-1, -1, inter.inter)
                itemBinding.exampleSent.setOnWordClickListener(ClickableWordsCallbacks(wordClickHandler))
                inter.examples?.isEmpty()
                binding.layoutEnInter.addView(itemView)
            }
            // 更多按钮
            if (enInters.size > 3) {
                // The inflater comes from layoutInter's context while the parent is layoutEnInter;
                // both sit in the same layout and share one context.
                val itemBinding = ItemDictWordDetailMoreInterBinding.inflate(
                    LayoutInflater.from(binding.layoutInter.context), binding.layoutEnInter, false
                )
                itemBinding.root.setOnClick {
                    this.word?.let { word -> listener?.openWordDetail(word, true) }
                }
                binding.layoutEnInter.addView(itemBinding.root)
            }
        } else {
            binding.dividerEnInter.hide()
            binding.layoutEnInter.hide()
            binding.textEnInterTag.hide()
        }

        // 同义词部分
        renderWordList(binding.layoutSynonym, word.synonym, "同义词")

        // 反义词部分
        renderWordList(binding.layoutAntonym, word.antonym, "反义词")

        // 渲染笔记
        renderNote(word.objectId, word.note)

        // 是否展示纠错按钮
        if (editable) {
            binding.dividerErrorReport.show()
            binding.buttonErrorReport.show()
        } else {
            binding.dividerErrorReport.hide()
            binding.buttonErrorReport.hide()
        }
    }

    /**
     * Fills a container with a bold title and up to 50 tappable words flattened from all groups in
     * list order. The container is always cleared first, so an empty or null list leaves it hidden
     * and empty.
     */
    fun renderWordList(
        layout: FrameLayout,
        list: List<DFirstWord>?,
        title: String,
    ) {
        layout.removeAllViews()
        if (list == null || list.isEmpty()) {
            layout.hide()
        } else {
            layout.show()
            val itemBinding = ItemDictWordDetailWordListBinding.inflate(
                LayoutInflater.from(layout.context), layout, false
            )
            itemBinding.textTag.paint.apply {
                isFakeBoldText = true
            }
            itemBinding.textTag.text = title
            val maxLimit = 50
            var count = 0
            // Words past the fiftieth are visited but skipped, because return@forEach only leaves
            // the current lambda call.
            list.forEach { firstWord ->
                firstWord.words?.forEach { word ->
                    if (count < maxLimit) {
                        count += 1
                        val wordBinding = ItemDictWordDetailWordListSingleBinding.inflate(
                            LayoutInflater.from(itemBinding.layoutWords.context),
                            itemBinding.layoutWords,
                            false
                        )
                        // Each word opens its own detail sheet; entries with a null word ignore
                        // taps.
                        wordBinding.root.setOnClick {
                            word.word?.let { word ->
                                listener?.let { it.fragment.navToDictWordDetailSheet(DWordSearch(word)) }
                            }
                        }
                        wordBinding.textWord.text = word.word
                        itemBinding.layoutWords.addView(wordBinding.root)
                    } else {
                        return@forEach
                    }
                }
            }
            // The block is added only after all words are placed, so the container receives one
            // finished child.
            layout.addView(itemBinding.root)
        }
    }
}
