/*
 * Wraps a single action as a no-argument function that asks the fragment's shared WordViewModel to
 * mark the item easy.
 */
package com.zenlazo.learn.app.word.list.not

import com.zenlazo.learn.app.word.common.Word

internal class WordNotLearnedListFragmentItemAction(
    private val fragment: WordNotLearnedListFragment,
    private val item: Word
) : () -> Unit {
    override fun invoke() {
        fragment.wordViewModel.markEasy(item)
    }
}
