/*
 * Asks recitePlanViewModel to add the chosen book, by objectId, to the fragment's planId; the
 * fragment observes the result.
 */
package com.zenlazo.learn.app.dict.collect.book

import com.zenlazo.learn.app.dict.common.DUserBook

class PlanAddUserBookAction(
    private val fragment: DictUserBookFragment, private val userbook: DUserBook
) : () -> Unit {
    override fun invoke() {
        fragment.recitePlanViewModel.planAddUserbookWord(userbook.objectId, fragment.planId)
    }
}
