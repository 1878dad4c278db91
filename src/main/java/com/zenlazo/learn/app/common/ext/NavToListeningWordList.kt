/*
 * Opens the reading word list sheet for an article, passing the article id and a type of 1,
 * through the controller found from fragment.
 */
package com.zenlazo.learn.app.common.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.zenlazo.learn.R
import androidx.navigation.fragment.NavHostFragment
import navigation.navigateAction

internal class NavToListeningWordList(private val fragment: Fragment,private val articleId:String):(NavController) -> Unit {

    override fun invoke(p1: NavController) {
        // NavToReadingWordList opens this same destination with type 0, so the type value alone
        // separates the two uses.
        NavHostFragment.findNavController(fragment).navigateAction(R.id.readingWordListSheetDialogFragment, bundleOf(
            "bundle_key_id" to articleId,
            "bundle_key_type" to 1
        ))
    }
}
