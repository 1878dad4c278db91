/*
 * Builds the detail layout and fills it for one exam question at a time. bindQuestion records the
 * question and shows or hides the subject, source, title, image, audio and note sections. It then
 * either renders a single item view or feeds the question's items into a tabbed pager. The click
 * handlers set up in init act on whichever question is bound, routing through actionListener's
 * host and viewModel, and do nothing while either is null. The scroll listener writes the offset
 * back into the question for the next bind to restore, and updateNote and updateCollect ignore
 * results keyed to any other question id.
 */
package com.zenlazo.learn.app.exam.detail

import android.content.Context
import android.view.LayoutInflater
import coil.load
import com.zenlazo.learn.app.common.network.mediaUrl
import com.zenlazo.learn.app.common.ext.bindViewPager
import com.zenlazo.learn.app.common.weight.audio.AudioPlayerView
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutExamQuestionDetailBinding
import util.CacheDirs
import viewext.setOnClick
import viewext.clickNoRepeat
import viewext.hide
import viewext.show

class ExamQuestionDetailView(context: Context) {

    val binding: LayoutExamQuestionDetailBinding = LayoutExamQuestionDetailBinding.inflate(LayoutInflater.from(context))
    val root = binding.root
    /**
     * Recomputed on every bindQuestion: false in EXAM mode, which hides the whole note section in
     * updateNote and the audio player.
     */
    var isEditable = true
    var currentQuestion: ExamQuestion? = null
    /**
     * While null, every click handler here and both answer listeners do nothing.
     */
    var actionListener: ExamQuestionCallbacks? = null

    init {
        binding.textSType.paint.isFakeBoldText = true
        binding.textNoteTag.paint.isFakeBoldText = true

        binding.textNoteAdd.clickNoRepeat {
            currentQuestion?.let { question -> actionListener?.run { host.showNoteDialog(viewModel, question) } }
        }
        binding.imageNoteEdit.clickNoRepeat {
            currentQuestion?.let { question -> actionListener?.run { host.showNoteDialog(viewModel, question) } }
        }
        binding.imageNoteDelete.clickNoRepeat {
            currentQuestion?.let { question -> actionListener?.run { viewModel.deleteNote(question) } }
        }
        binding.buttonErrorReport.clickNoRepeat {
            currentQuestion?.let { question -> actionListener?.run { host.showErrorReportDialog(question) } }
        }
        binding.imageCollect.setOnClick {
            currentQuestion?.let { question -> actionListener?.run { viewModel.collectQuestion(question) } }
        }
        // Each scroll stores scrollY on the bound question, so bindQuestion can scroll back to it.
        binding.scrollView.setOnScrollChangeListener(ExamQuestionScrollListener(this))
        binding.imageQuestion.setOnClick {
            currentQuestion?.let { question -> actionListener?.run { host.showImagePreview(question.image) } }
        }
        binding.textShowTranslate.setOnClick {
            currentQuestion?.let { question -> actionListener?.run { host.showTranslation(question) } }
        }
    }

    fun updateCollect(collect: Int, questionId: String, collectDef: Boolean) {
        // Results for a question other than the bound one, such as one arriving after a rebind,
        // are dropped.
        if (questionId != currentQuestion?.objectId) return
        currentQuestion?.collect = collect
        currentQuestion?.collectDef = collectDef
        // Any positive count marks the icon selected; zero or a negative count clears it.
        binding.imageCollect.isSelected = collect > 0
    }

    fun updateNote(questionId: String, note: String?) {
        if (questionId != currentQuestion?.objectId) return
        // A null note is stored as an empty string.
        currentQuestion?.note = note ?: ""
        // In editable mode the note section shows an add button for a null or empty note, or the
        // text with edit and delete icons otherwise; in non-editable mode the whole section is
        // hidden.
        if (isEditable) {
            binding.dividerNote.show()
            binding.layoutNote.show()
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
            binding.dividerNote.hide()
            binding.layoutNote.hide()
        }
    }

    /**
     * update 听力原文 和 听力题翻译 visibility
     */
    fun updateTitleArea() {
        // Type 2 reveals the title, which bindQuestion keeps hidden for that type, along with the
        // script tag and the translate controls; type 1 updates only the translate controls; other
        // types change nothing. This runs when an answer is shown, and at bind time if any item
        // already shows its right answer.
        val question = currentQuestion ?: return
        if (question.type == 2) {
            binding.dividerTitle.show()
            CacheDirs.highlightText(binding.textTitle, question.title, 2)
            binding.textTitle.show()
            binding.textListeningScriptTag.paint.isFakeBoldText = true
            binding.textListeningScriptTag.show()
            updateTranslateVisibility()
            LogUtil.log("item bottom = ${binding.textTitle.bottom}")
        } else if (question.type == 1) {
            updateTranslateVisibility()
        }
    }

    fun updateTranslateVisibility() {
        val question = currentQuestion ?: return
        // Both fields must be non-empty; for example, a title with an empty translation leaves the
        // controls as they were.
        if (question.title.length > 0 && question.translation.length > 0) {
            binding.layoutTranslate.show()
            binding.textShowTranslate.show()
        }
    }

    fun bindQuestion(question: ExamQuestion) {
        currentQuestion = question
        isEditable = question.mode != ExamPaperMode.EXAM
        binding.imageCollect.isClickable = true
        binding.layoutContent.show()
        if (question.showSubject) {
            binding.layoutSubject.show()
            binding.textSType.text = question.sType
            // Paragraph tags are stripped before the subject is highlighted.
            CacheDirs.highlightText(binding.textSubject, question.subject.replace("<p>", "").replace("</p>", ""), 2)
        } else {
            binding.layoutSubject.hide()
        }
        if (question.showSource) {
            binding.layoutSource.show()
            binding.textSource.text = "来源：${question.source}"
        } else {
            binding.layoutSource.hide()
        }
        // A new bind replaces the item shown before rather than adding a second.
        binding.layoutQuestionItem.removeAllViews()
        // Type 0 renders the whole question in one item view wired to ExamQuestionItemListener;
        // every other type goes through the title, image, audio and pager sections below.
        if (question.type == 0) {
            question.showOriginNo = true
            val view = ExamQuestionDetailItemView(binding.layoutQuestionItem.context)
            view.render(question)
            view.listener = ExamQuestionItemListener(this, question)
            binding.layoutQuestionItem.addView(view.root)
        } else {
            // 题干
            if (question.title.isEmpty() || question.type == 2) {
                // For type 2 the title stays hidden here, and updateTitleArea shows it once an
                // answer is revealed.
                binding.textTitle.hide()
                binding.dividerTitle.hide()
            } else {
                binding.dividerTitle.show()
                CacheDirs.highlightText(binding.textTitle, question.title, 2)
                binding.textTitle.show()
            }
            // 图片
            if (question.image.isEmpty()) {
                binding.imageQuestion.hide()
                binding.dividerImage.hide()
            } else {
                binding.dividerImage.show()
                binding.imageQuestion.show()
                binding.imageQuestion.load(mediaUrl(question.image)) {
                    crossfade(true)
                }
            }
            // 音频播放器
            if (question.audio.isNotEmpty() && question.mode != ExamPaperMode.EXAM) {
                binding.layoutAudioPlayer.show()
                binding.layoutAudioPlayer.addView(
                    AudioPlayerView(binding.layoutAudioPlayer.context).apply {
                        setAudioUrl(question)
                    }
                )
            } else {
                binding.layoutAudioPlayer.hide()
            }
            // 选项卡
            val items = question.items
            if (!items.isNullOrEmpty()) {
                // The list is non-empty at this point, so this is true only for exactly one item.
                val onlyOne = items.size <= 1

                val tabTitles = arrayListOf<String>()
                items.forEach {
                    it.level = question.level
                    // Origin numbers are shown only for a lone item. For type 2 they are shown
                    // only when the level contains none of the listed substrings. For example, one
                    // item of type 2 with a level containing "N" gives false, while one item of
                    // type 1 gives true.
                    it.showOriginNo = onlyOne && (question.type != 2 || !(
                            question.level.contains("N") ||
                            question.level.contains("四级") ||
                            question.level.contains("六级") ||
                            question.level.contains("专四") ||
                            question.level.contains("专八") ||
                            question.level.contains("A-C") ||
                            question.level.contains("D-E") ||
                            question.level.contains("F-G")))
                    // One title per item, in item order, so each tab index matches its pager page.
                    tabTitles.add(it.originNo)
                }

                val pagerAdapter =
                    ExamQuestionPagerAdapter(
                        items,
                        ExamQuestionActionListener(this, question, binding)
                    )
                binding.viewPager.adapter = pagerAdapter
                // The pager keeps pages within 20 of the current one instantiated, so their views
                // stay in the adapter's itemViews.
                binding.viewPager.offscreenPageLimit = 20
                binding.viewPager.addOnPageChangeListener(
                    ExamQuestionPageChangeListener(
                        pagerAdapter,
                        binding, question
                    )
                )
                // The tab indicator appears only with two or more items.
                if (tabTitles.size > 1) {
                    binding.magicIndicator.bindViewPager(binding.viewPager, tabTitles)
                    binding.magicIndicator.show()
                } else {
                    binding.magicIndicator.hide()
                }
                // 设置当前项
                if (question.currentItem >= 0 && question.currentItem < items.size) {
                    LogUtil.log("设置currentItem")
                    binding.viewPager.currentItem = question.currentItem
                    pagerAdapter.currentPosition = question.currentItem
                }
            }
            // 已展示过答案则更新标题区域
            if (currentQuestion?.items?.any { it.showRightAnswer } == true) {
                updateTitleArea()
            }
        }

        // Both calls pass the bound question's own id, so their id guards always pass here.
        updateNote(question.objectId, question.note)
        updateCollect(question.collect, question.objectId, question.collectDef)

        // Restore the saved scroll position
        binding.scrollView.post {
            if (currentQuestion == question) {
                binding.scrollView.scrollTo(0, question.currentScrollY)
            }
        }
    }
}
