/*
 * Builds one combined task from the current word tuple's today lists, with recite words first and
 * review words after. It stores the task in the view model's reviewParams, then opens reciting.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.ext.navToWordRecite
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordPageResult
import kotlin.jvm.internal.Lambda
import kotlin.math.min

internal class ReciteLambda(private val fragment: WordFragment) :
    Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        // If no tuple is loaded yet, it returns with no task and no navigation.
        val wordTuple = fragment.wordViewModel.wordTuple.value ?: return
        // When both lists are empty, reviewParams is left as it was and no navigation happens.
        if (!wordTuple.todayReciteList.isEmpty() || !wordTuple.todayReviewList.isEmpty()) {
            // At most 20 words are taken from each of the recite and review lists
            val task = mutableListOf<Word>()
            if (!wordTuple.todayReciteList.isEmpty()) {
                // For example, 35 recite words and 8 review words give a task of 20 + 8 = 28
                // words.
                val taskSize = min(wordTuple.todayReciteList.size, 20)
                task.addAll(wordTuple.todayReciteList.take(taskSize))
            }
            if (!wordTuple.todayReviewList.isEmpty()) {
                val taskSize = min(wordTuple.todayReviewList.size, 20)
                task.addAll(wordTuple.todayReviewList.take(taskSize))
            }
            // This replaces any earlier reviewParams and is assigned before navToWordRecite runs.
            fragment.wordViewModel.reviewParams = WordPageResult(0, task, true)
            fragment.navToWordRecite()
        }
        return Unit
    }

}
