/*
 * Publishes the first element of a cached list to the view model's mainData as
 * ResultState.Success; an empty list publishes nothing.
 */
package com.zenlazo.learn.app.lyrics

import com.zenlazo.learn.app.lyrics.common.LyricsMain
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.result.ResultState
class LyricsMainCacheSuccess(private val viewModel: LyricsMainViewModel) : (SolifyArrayList<LyricsMain>) -> Unit {
    override fun invoke(value: SolifyArrayList<LyricsMain>) {
        if (value.size > 0) {
            viewModel.mainData.value = ResultState.Success(value[0])
        }
    }
}
