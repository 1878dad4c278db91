/*
 * Edit action of the item edit popup: it dismisses the popup, then opens the update dialog for the
 * captured book.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookUpdateDialog2
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class ItemEditPopupEditListener(private val fragment: GrammarUserBookFragment, private val userBook: GrammarUserBook) : Function1<View,Unit> {
    override fun invoke(it: View) {
        fragment.itemEditPopup?.dismiss()
        fragment.navToGrammarUserBookUpdateDialog2(userBook)
    }
}
