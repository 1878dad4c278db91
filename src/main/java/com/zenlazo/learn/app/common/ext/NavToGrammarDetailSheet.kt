/*
 * Opens the grammar detail sheet dialog with the GrammarSearch serialized under bundle_key_search,
 * for use where a NavController-taking function is expected.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import androidx.navigation.fragment.NavHostFragment
import navigation.navigateAction

internal class NavToGrammarDetailSheet(private val fragment: Fragment,private val grammarSearch: GrammarSearch) : (NavController) -> Unit {
    /**
     * The NavController argument is not used; the controller is looked up from fragment instead.
     */
    override fun invoke(it: NavController) {
        NavHostFragment.findNavController(fragment).navigateAction(R.id.grammarDetailSheetDialogFragment, Bundle().apply {
            putSerializable("bundle_key_search", grammarSearch)
        })
    }
}
