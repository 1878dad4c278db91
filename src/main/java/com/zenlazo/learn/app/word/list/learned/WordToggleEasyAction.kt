/*
 * When invoked as a no-argument function, calls toggleEasy for one word on the fragment's shared
 * WordViewModel.
 */
package com.zenlazo.learn.app.word.list.learned

import com.zenlazo.learn.app.word.common.Word

class WordToggleEasyAction(
    private val fragment: WordLearnedListFragment,
    private val item: Word
) : Function0<Unit> {
    override fun invoke() {
        fragment.wordViewModel.toggleEasy(item)
    }
}
