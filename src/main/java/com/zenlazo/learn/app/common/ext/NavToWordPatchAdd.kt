/*
 * Opens the word patch add sheet with a book id and the words string, navigating through the
 * controller found from fragment.
 */
package com.zenlazo.learn.app.common.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.zenlazo.learn.R
import androidx.navigation.fragment.NavHostFragment
import navigation.navigateAction

internal class NavToWordPatchAdd(private val fragment: Fragment,private val bookId:String,private val words:String):(NavController) -> Unit {

    override fun invoke(p1: NavController) {
        // Both values travel as plain strings under their own keys; p1 is ignored.
        NavHostFragment.findNavController(fragment).navigateAction(R.id.wordPatchAddSheetDialogFragment, bundleOf(
            "bundle_key_book_id" to bookId,
            "bundle_key_words" to words
        ))
    }

}
