/*
 * Moves a search to the front of the history list, replacing any entry with the same objectId and
 * keeping at most 50 entries.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch

class AddHistoryAction(val model: ExamQuestionSearchViewModel, val search: ExamQuestionSearch) : () -> Unit? {
    override fun invoke(): Unit? {
        val array =  model.historyList.value
        return array?.let {
            for (item in it) {
                if (item.objectId == search.objectId) {
                    it.remove(item)
                    // Stop right after the removal so the loop does not keep iterating a list it
                    // has just changed.
                    break
                }
            }
            if(it.size >= 50) {
                it.remove(it[it.size - 1])
            }
            it.add(0, search)
        }
    }
}
