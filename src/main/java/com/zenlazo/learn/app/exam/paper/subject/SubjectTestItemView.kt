/*
 * Builds one selectable row for a paper subject. It inflates the row layout, shows the title,
 * question count and score, and links the checkbox to a kind 0 SettingCheckedChangeListener.
 * Toggling the box then updates the subject and its fragment's totals.
 */
package com.zenlazo.learn.app.exam.paper.subject

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import callback.SubjectCheckCallback
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.databinding.ItemExamPaperSubjectTestBinding

/**
 * 试卷题目选择框
 */
class SubjectTestItemView(context: Context, subjectTest: ExamPaperSubjectTest, checkCallback: SubjectCheckCallback) {
    val rootView: RelativeLayout

    init {
        // Inflated with a null parent and attachToRoot false, so the caller must add rootView to a
        // container.
        val binding = ItemExamPaperSubjectTestBinding.inflate(LayoutInflater.from(context), null, false)
        this.rootView = binding.root
        binding.textSubjectTitle.text = subjectTest.title + " 共" + subjectTest.num + "小题"
        binding.textScore.text = "${subjectTest.score.toInt()}分"
        // The initial checked state is set before the listener is attached, so filling the row
        // does not fire the callback.
        binding.checkSubject.isChecked = subjectTest.selected
        binding.checkSubject.setOnCheckedChangeListener(SettingCheckedChangeListener(0, subjectTest, checkCallback))
    }
}
