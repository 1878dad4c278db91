/*
 * Wraps a lyrics id as a no-argument function that deletes it through the fragment's view model.
 */
package com.zenlazo.learn.app.lyrics.mine

class DeleteLyricsCallback(
    private val fragment: LyricsMineFragment,
    private val lyricsId: String
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.deleteLyricsCollect(lyricsId)
    }
}
