/*
 * Shows an exam question's text paired with its translation in a list, splitting both strings on
 * the closing paragraph tag. initView reads the question from arguments and navigates back at once
 * if its title or translation is empty. When both split into the same number of pieces, each row
 * pairs original and translation. Otherwise only translation rows are shown, the switch is hidden
 * and the adapter's showTitle is turned off. With no question in arguments, the list is simply set
 * up empty.
 */
package com.zenlazo.learn.app.exam.detail

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectCheckListener2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentExamQuestionTranslationBinding
import navigation.nav
import viewext.hide

/**
 * 试题(介绍)翻译
 */
class ExamQuestionTranslationFragment : BaseVbFragment<BaseViewModel, FragmentExamQuestionTranslationBinding>() {

    /** 试题 */
    private var question: ExamQuestion? = null

    /** 翻译列表适配器 */
    val translationAdapter: ExamQuestionTranslationAdapter by lazy {
        ExamQuestionTranslationAdapter(ArrayList(), 2131493047).apply {
            // Titles are shown by default; this is switched off only when the paragraphs cannot be
            // paired.
            this.showTitle = true
        }
    }

    override fun createObserver() {
        viewModel
    }

    override fun initView() {
        arguments?.run {
            question = getSerializable("bundle_key_question") as ExamQuestion?
        }
        val datas = ArrayList<ExamQuestionTranslationSingle>()
        question?.let {
            if (it.title.isEmpty() || it.translation.isEmpty()) {
                nav().navigateUp()
                // Returning here skips the toolbar and list setup entirely.
                return
            }
            // split drops the tag, so it is appended back to each piece below; "<p>A</p><p>B</p>"
            // gives "<p>A", "<p>B" and a trailing "", so a final row containing only "</p>" is
            // also added.
            val sentencesSnippetList = it.title.split("</p>")
            val translationSnippetList = it.translation.split("</p>")
            //只有This is an apple. ==> 这是一个苹果<p> 才能正确显示，否则无法判断对应关系，改为不显示原文
            if (sentencesSnippetList.size == translationSnippetList.size) {
                sentencesSnippetList.indices.forEach { index ->
                    datas.add(
                        ExamQuestionTranslationSingle(
                            title = "${sentencesSnippetList[index]}</p>",
                            translation = "${translationSnippetList[index]}</p>"
                        )
                    )
                }
            } else {
                binding.switchTranslate.hide()
                translationAdapter.showTitle = false
                translationSnippetList.forEach { s ->
                    datas.add(
                        ExamQuestionTranslationSingle(
                            title = "",
                            translation = "${s}</p>"
                        )
                    )
                }
            }
        }

        binding.run {
            toolbar.setNavigationOnBackClick {
                nav().navigateUp()
            }
            translationAdapter.setList(datas)
            recycler.setup(LinearLayoutManager(context), translationAdapter).apply {
                // Spacing is 10dp converted to pixels and rounded; at density 2.75 that is 27.5 +
                // 0.5 = 28 px.
                recycler.addItemDecoration(
                    SpacingItemDecoration(
                        (10.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                        false
                    )
                )
            }
            // The switch listener receives this fragment and the number 2.
            switchTranslate.setOnCheckedChangeListener(CollectCheckListener2(this@ExamQuestionTranslationFragment, 2))
        }
    }
}
