package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch

/**
 * Removes one entry and returns false if it is absent, or null when history is not loaded.
 */
class DeleteHistoryAction(val model: ExamQuestionSearchViewModel, val element : ExamQuestionSearch) : () -> Boolean? {
    override fun invoke(): Boolean? {
        val array =  model.historyList.value
        array?.let {
            return it.remove(element)
        }
        return null
    }
}
