/*
 * When invoked, reads the history adapter entry at the stored position and asks the view model to
 * delete it.
 */
package com.zenlazo.learn.app.grammar.search

internal class DeleteHistoryAction(
    private val fragment: GrammarSearchFragment,
    private val position: Int
) : () -> Unit {
  override fun invoke() {
    fragment.run {
      val search = historyListAdapter.data[position]
      viewModel.deleteHistory(search)
    }
  }
}
