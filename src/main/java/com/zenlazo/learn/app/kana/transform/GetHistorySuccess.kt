/*
 * Puts the loaded list into the view model's history with setValue, which LiveData allows only on
 * the main thread.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.solify.SolifyArrayList

internal class GetHistorySuccess(private val viewModel: KanaTransformViewModel) : (SolifyArrayList<KanaTransform>) -> Unit {

    override fun invoke(it: SolifyArrayList<KanaTransform>) {
        viewModel.history.value = it
    }
}
