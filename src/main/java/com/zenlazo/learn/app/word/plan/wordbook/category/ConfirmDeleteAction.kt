/*
 * Invoking it asks the owning fragment's plan view model to add this wordbook to the fragment's
 * current plan.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook

internal class ConfirmDeleteAction(
    private val fragment: WordbookCategorySecondFragment,
    private val wordbook: Wordbook
) : () -> Unit {

    override fun invoke() {
        fragment.recitePlanViewModel.planAddWordbookWord(wordbook.objectId, fragment.planId)
    }
}
