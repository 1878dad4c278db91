/*
 * Opens the reading word list sheet for an article, passing the article id and a type of 0,
 * through the controller found from fragment.
 */
package com.zenlazo.learn.app.common.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.zenlazo.learn.R
import androidx.navigation.fragment.NavHostFragment
import navigation.navigateAction

internal class NavToReadingWordList(private val fragment: Fragment,private val articleId:String):(NavController) -> Unit {

    override fun invoke(p1: NavController) {
        // NavToListeningWordList targets the same destination with type 1; p1 is not used here.
        NavHostFragment.findNavController(fragment).navigateAction(R.id.readingWordListSheetDialogFragment, bundleOf(
            "bundle_key_id" to articleId,
            "bundle_key_type" to 0
        ))
    }
}
