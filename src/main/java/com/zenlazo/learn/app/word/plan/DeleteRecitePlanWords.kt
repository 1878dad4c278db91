/*
 * Deletes the DAO's words for a plan ID; always returns true.
 */
package com.zenlazo.learn.app.word.plan

suspend fun RecitePlanViewModel.deleteRecitePlanWords(
    recitePlanId: String
): Boolean {
    val words = wordDao.getByPlanId(recitePlanId)
    wordDao.deleteList(words)
    return true
}
