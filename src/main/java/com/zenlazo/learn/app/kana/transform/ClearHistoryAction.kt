/*
 * Removes the given entries from the loaded history list, and returns null when no list is loaded
 * yet.
 */
package com.zenlazo.learn.app.kana.transform

internal class ClearHistoryAction(
    private val viewModel: KanaTransformViewModel,
    private val elements: List<KanaTransform>,
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return viewModel.history.value?.removeAll(elements)
    }

}
