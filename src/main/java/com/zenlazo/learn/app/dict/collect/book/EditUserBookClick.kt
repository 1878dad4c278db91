/*
 * Closes the edit popup, then opens the update dialog for this existing book; the fragment's add
 * button passes null instead.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog2
import com.zenlazo.learn.app.dict.common.DUserBook

class EditUserBookClick(
    private val fragment: DictUserBookFragment, private val userBook: DUserBook
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.editPopup?.dismiss()
        fragment.navToDictUserBookUpdateDialog2(userBook)
    }

}
