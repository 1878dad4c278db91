/*
 * Builds and fills a scrollable detail panel for one grammar entry. The layout is inflated once in
 * the constructor, and its click handlers read the current grammar and host only when tapped.
 * Callers set host and then call showGrammar. That call stores the entry, builds one tab per
 * GrammarSingle when there is more than one, renders the first with showSingle, and then applies
 * the note and collect state. The editable flag gates note add, edit and delete, error reporting
 * and example navigation, while collecting and example sound playback run either way. updateNote
 * can be called again later, but it only acts on the grammar currently shown.
 */
package com.zenlazo.learn.app.grammar.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavController
import com.zenlazo.learn.app.common.ext.navigateToExample
import com.zenlazo.learn.app.common.ext.navToGrammarCollectSheet
import com.zenlazo.learn.app.common.ext.navToGrammarNoteEdit
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.dict.detail.DictWordDetailExampleView
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarSingle
import com.zenlazo.learn.databinding.ItemGrammarDetailIntersBinding
import com.zenlazo.learn.databinding.LayoutGrammarDetailBinding
import navigation.nav
import navigation.navigateAction
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * With editable false the view is read-only: the note section appears only when a note exists, and
 * the error report row is hidden.
 */
class GrammarDetailView(
    context: Context,
    val editable: Boolean
) {

    /**
     * Gives access to the fragment, view models and voice player. Every handler null-checks it, so
     * taps before it is assigned do nothing.
     */
    var host: GrammarDetailComponents? = null

    val binding: LayoutGrammarDetailBinding
    val root: NestedScrollView

    /**
     * Assigned only by showGrammar. Handlers read it at tap time, so they always act on the latest
     * entry shown.
     */
    var grammar: Grammar? = null
    /**
     * Holds the single most recently rendered by showSingle, whether it came from the initial
     * display or a tab click.
     */
    var single: GrammarSingle? = null

    init {
        binding = LayoutGrammarDetailBinding.inflate(LayoutInflater.from(context)).apply {
            kanaGrammar.paint.isFakeBoldText = true
            textConnectionTag.paint.isFakeBoldText = true
            textExplicationTag.paint.isFakeBoldText = true
            textInterTag.paint.isFakeBoldText = true
            textNotationTag.paint.isFakeBoldText = true
            textNoteTag.paint.isFakeBoldText = true
            // The add text and the edit icon open the same note editor, passing the current note
            // so the editor starts from it.
            textNoteAdd.setOnClick {
                if (editable) {
                    grammar?.let {
                        host?.fragment?.let { f -> navToGrammarNoteEdit(f, it.objectId, it.note) }
                    }
                }
            }
            imageNoteEdit.setOnClick {
                if (editable) {
                    grammar?.let {
                        host?.fragment?.let { f -> navToGrammarNoteEdit(f, it.objectId, it.note) }
                    }
                }
            }
            // Deletion goes through a confirmation dialog with GrammarNoteDeleteAction as the
            // positive action, so choosing cancel deletes nothing.
            imageNoteDelete.setOnClick {
                if (editable) {
                    grammar?.let { grammar ->
                        host?.let {
                            val confirm = GrammarNoteDeleteAction(it.grammarDetailViewModel, grammar)
                            it.fragment?.showConfirmDialogWithDefaults(
                                message = "确定删除该条语法笔记吗？",
                                positiveAction = confirm,
                                negativeButtonText = "取消"
                            )
                        }
                    }
                }
            }
            // Navigates with the grammar's objectId stored under the key "bundle_key_id".
            buttonErrorReport.setOnClick {
                if (editable) {
                    grammar?.let { grammar ->
                        host?.let { host ->
                            val objectId = grammar.objectId
                            val controller: NavController = host.fragment!!.nav()
                            val bundle = Bundle()
                            bundle.putString("bundle_key_id", objectId)
                            controller.navigateAction(2131296387, bundle)
                        }
                    }
                }
            }
            // When collectDef is true the button toggles directly: collectCount above zero removes
            // the collection, otherwise it adds one. The button is first made unclickable, so
            // further taps are ignored until something makes it clickable again. When collectDef
            // is false, the collect sheet opens instead.
            imageCollect.setOnClick {
                grammar?.let {
                    if (it.collectDef) {
                        imageCollect.isClickable = false
                        host?.let { host ->
                            if (it.collectCount > 0) {
                                host.grammarDetailViewModel.deleteGrammarCollect(it)
                            } else {
                                host.grammarDetailViewModel.grammarCollect(it)
                            }
                        }
                    } else {
                        host?.fragment?.navToGrammarCollectSheet(it)
                    }
                }
            }
        }
        // The host adds this root to its own hierarchy.
        root = binding.root
    }

    /**
     * Updates for any other grammar id are dropped, for example a callback for an entry that is no
     * longer shown. A null note is stored as an empty string.
     */
    fun updateNote(grammarId: String, note: String?) {
        if (grammarId != grammar?.objectId) {
            return
        }
        grammar?.note = note.orEmpty()
        // When editable, the note block stays visible and switches between the add prompt and the
        // note text with its edit and delete icons. When read-only, an empty note hides the whole
        // section and its divider.
        if (editable) {
            // 设置笔记显示
            if (note.isNullOrEmpty()) {
                binding.textNote.hide()
                binding.imageNoteEdit.hide()
                binding.imageNoteDelete.hide()
                binding.textNoteAdd.show()
            } else {
                binding.textNote.show()
                binding.imageNoteEdit.show()
                binding.imageNoteDelete.show()
                binding.textNoteAdd.hide()
                binding.textNote.text = note
            }
        } else {
            // 设置笔记显示
            if (note.isNullOrEmpty()) {
                binding.dividerNote.hide()
                binding.layoutNote.hide()
            } else {
                binding.dividerNote.show()
                binding.layoutNote.show()
                binding.textNote.show()
                binding.imageNoteEdit.hide()
                binding.imageNoteDelete.hide()
                binding.textNoteAdd.hide()
                binding.textNote.text = note
            }
        }

    }

    /**
     * Tab clicks call this again on the same views, so every section is shown or hidden explicitly
     * and nothing left from the previous single carries over.
     */
    fun showSingle(single: GrammarSingle) {
        this.single = single
        binding.kanaGrammar.text = single.grammar
        binding.textLevel.text = "N${single.level}"

        if (single.connection.isNullOrEmpty()) {
            binding.layoutConnection.hide()
        } else {
            binding.layoutConnection.show()
            binding.connectionView.renderConnections(single.connection)
        }

        if (single.explication.isNullOrEmpty()) {
            binding.layoutExplication.hide()
            // The text is cleared here because the state check below reads it to decide whether
            // textExplication stays visible.
            binding.textExplication.text = ""
        } else {
            binding.layoutExplication.show()
            binding.textExplication.show()
            binding.textExplication.text = single.explication
        }

        if (single.notation.isNullOrEmpty()) {
            binding.layoutNotation.hide()
        } else {
            binding.layoutNotation.show()
            binding.textNotation.text = single.notation
        }

        // For state 1 the explication layout is shown even without text, with the empty text view
        // hidden. The interpretation tag and divider are hidden, and the per-item numbering below
        // is suppressed.
        if (single.state == 1) {
            binding.layoutExplication.show()
            if (binding.textExplication.text.toString().isEmpty()) {
                binding.textExplication.hide()
            } else {
                binding.textExplication.show()
            }
            binding.textInterTag.hide()
            binding.viewDividerInter.hide()
        } else {
            binding.textInterTag.show()
            binding.viewDividerInter.show()
        }

        val inters = single.inters
        if (inters.isNullOrEmpty()) {
            binding.layoutInter.hide()
        } else {
            binding.layoutInter.show()
            // Old items are cleared first so that switching tabs does not stack interpretations
            // from several singles.
            binding.layoutInter.removeAllViews()
            val size = inters.size
            for (index in 0 until size) {
                val inter = inters[index]
                val context = binding.layoutContent.context
                // One listener is shared by all examples of this interpretation. Its navigation
                // callbacks do nothing when the view is not editable, but playback still runs.
                val dictDetailExampleListener = object :
                    DictWordDetailExampleView.ExampleActionListener {
                    override fun onExampleLongClick(exId: String) {
                        if (editable) {
                            host?.fragment?.navigateToExample(exId)
                        }
                    }

                    override fun onWordSearch(search: DWordSearch) {
                        if (editable) {
                            host?.fragment?.navToDictWordDetailSheet(search)
                        }
                    }

                    override fun playSound(position: Int, voiceUrl: String?) {
                        host?.let {
                            // A null voiceUrl is passed on as an empty string.
                            VoicePlaybackHelper.playExample(
                                it.voicePlayer,
                                voiceUrl.orEmpty(),
                                position,
                                it.voiceDownloadViewModel,
                                null
                            )
                        }
                    }
                }
                val itemBinding =
                    ItemGrammarDetailIntersBinding.inflate(LayoutInflater.from(context), null, false)
                val root = itemBinding.root
                if (single.state == 1) {
                    itemBinding.textInterNo.hide()
                } else {
                    itemBinding.textInterNo.show()
                    // Numbering is one-based: index 0 shows "1." and index 2 shows "3.".
                    itemBinding.textInterNo.text = "${index + 1}."
                }
                // A value made of a single space counts as empty, the same as null or "".
                if (inter.inter.isNullOrEmpty() || " " == inter.inter) {
                    itemBinding.textInter.hide()
                } else {
                    itemBinding.textInter.show()
                    itemBinding.textInter.text = inter.inter
                }
                if (inter.notation.isNullOrEmpty()) {
                    itemBinding.textNotation.hide()
                } else {
                    itemBinding.textNotation.show()
                    itemBinding.textNotation.text = inter.notation
                }

                val examples = inter.examples
                examples?.forEachIndexed { exIndex, example ->
                    val layoutParams = itemBinding.layoutExamples
                    val view = DictWordDetailExampleView(
                        context,
                        example,
                        exIndex != examples.size - 1
                    )
                    view.listener = dictDetailExampleListener
                    layoutParams.addView(view.root)
                }

                binding.layoutInter.addView(root)
            }
        }
    }

    fun showGrammar(grammar: Grammar) {
        this.grammar = grammar

        // Resets the scroll so a newly shown entry starts at the top.
        binding.scrollView.scrollTo(0, 0)

        binding.layoutContent.show()

        //初始化参考标签
        binding.flowConnection.removeAllViews()

        val singles = grammar.single
        // A single meaning needs no tab strip and is rendered directly.
        if (singles.size == 1) {
            binding.flowConnection.hide()
            showSingle(singles[0])
        } else {
            binding.flowConnection.show()
            singles.forEachIndexed { index, single ->
                val tabView = LayoutInflater.from(binding.layoutContent.context)
                    .inflate(2131493026, binding.flowConnection, false) as ColorButton
                // The label prefix depends on whether the single has connection text, and the
                // number is one-based. For example, index 1 with a connection gets the connection
                // prefix plus "2".
                tabView.text =
                    if (single.connection.isNullOrEmpty()) "说明" + (index + 1) else "接续" + (index + 1)
                // The list index is stored as the view id, and the click handler reads it back to
                // choose which single to render.
                tabView.id = index
                tabView.setOnClick {
                    // Every tab is deselected before the tapped one is selected, so only one tab
                    // shows as selected.
                    for (childIndex in 0 until binding.flowConnection.childCount) {
                        binding.flowConnection.getChildAt(childIndex).isSelected = false
                    }
                    it.isSelected = true
                    val id = it.id
                    showSingle(singles[id])
                }
                binding.flowConnection.addView(tabView)
            }
            // The first tab is marked selected so that it matches the single rendered on the next
            // line.
            binding.flowConnection.getChildAt(0).isSelected = true
            showSingle(singles[0])
        }

        // The id check in updateNote passes here because grammar was assigned above.
        updateNote(grammar.objectId, grammar.note)

        // 设置收藏显示
        binding.imageCollect.isSelected = grammar.collectCount > 0
        // The error report row appears only in editable mode, matching the editable guard in its
        // click handler.
        if (editable) {
            binding.dividerErrorReport.show()
            binding.buttonErrorReport.show()
        } else {
            binding.dividerErrorReport.hide()
            binding.buttonErrorReport.hide()
        }
    }

}
