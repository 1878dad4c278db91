/*
 * Removes the given entries, matched by equals, from the history list, returning whether any were
 * removed, or null when no list is loaded yet.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch

class ClearHistoryAction(val model: ExamQuestionSearchViewModel, val elements : List<ExamQuestionSearch>) : () -> Boolean? {
    override fun invoke(): Boolean? {
        val array =  model.historyList.value
        array?.let {
            return it.removeAll(elements)
        }
        return null
    }
}
