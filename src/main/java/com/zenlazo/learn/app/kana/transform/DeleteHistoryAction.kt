/*
 * Removes its one transform from the view model's current history list; yields null when no list
 * is present.
 */
package com.zenlazo.learn.app.kana.transform

internal class DeleteHistoryAction(
    private val viewModel: KanaTransformViewModel,
    private val element: KanaTransform,
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return viewModel.history.value?.remove(element)
    }

}
