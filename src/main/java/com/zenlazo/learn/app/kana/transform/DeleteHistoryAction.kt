package com.zenlazo.learn.app.kana.transform

internal class DeleteHistoryAction(
    private val fragment: KanaTransformFragment,
    private val position: Int) : () -> Unit {
    /**
     * The position is read when the action runs, so it must still be a valid index into the
     * adapter data or the lookup throws.
     */
    override fun invoke() {
        with(fragment) {
            vm.deleteHistory(fragment.listAdapter.data[position])
        }
    }
}
