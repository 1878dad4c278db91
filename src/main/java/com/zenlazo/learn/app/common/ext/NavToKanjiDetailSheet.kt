/*
 * Opens the kanji detail sheet dialog with the KanjiSearch serialized under bundle_key_search,
 * usable wherever a NavController-taking function is expected.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import androidx.navigation.fragment.NavHostFragment
import navigation.navigateAction

internal class NavToKanjiDetailSheet(private val fragment: Fragment,private val kanjiSearch: KanjiSearch): (NavController) -> Unit {
    /**
     * The passed NavController is ignored; navigation goes through the controller found from
     * fragment.
     */
    override fun invoke(it: NavController) {
        NavHostFragment.findNavController(fragment).navigateAction(R.id.kanjiDetailSheetDialogFragment, Bundle().apply {
            putSerializable("bundle_key_search", kanjiSearch)
        })
    }
}
