/*
 * Two app-wide LiveData observers that patch an adapter's data in place instead of reloading the
 * list.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import viewext.show

/**
 * Keeps a user-book list in step with app-wide book changes: an added or edited grammar book
 * (selectedUserBook) replaces the row with the same objectId or goes to the top, and a new default
 * clears the flag on the others; a deleted book (currentUserBook) leaves the list. The list view,
 * when given, is shown again once a row is added.
 */
fun observeUserBooks(owner: LifecycleOwner, adapter: BaseQuickAdapter<GrammarUserBook, *>, list: View?) {
    appViewModel.selectedUserBook.observe(owner) { value ->
        val book = value as? GrammarUserBook ?: return@observe
        // A new default first clears def on every row already listed.
        if (book.def == 1) adapter.data.forEach { it.def = 0 }
        val index = adapter.data.indexOfFirst { it.objectId == book.objectId }
        // Example: an edited book whose objectId sits at index 2 replaces that row, while an
        // unknown id is inserted at index 0.
        if (index >= 0) adapter.data[index] = book else adapter.data.add(0, book)
        // Full refresh, since the def flags on other rows may have changed as well as the one row.
        adapter.notifyDataSetChanged()
        list?.show()
    }
    appViewModel.currentUserBook.observe(owner) { book ->
        val index = adapter.data.indexOfFirst { it.objectId == book.objectId }
        // removeAt notifies the adapter of the single removal; a book not in the list is ignored.
        if (index >= 0) adapter.removeAt(index)
    }
}
