/*
 * On a toolbar navigation click, finds the NavController that hosts the fragment and navigates up;
 * the toolbar argument is unused.
 */
package com.zenlazo.learn.app.kana

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment

internal class NavigateUpListener(private val fragment: KanaFragment) : (Toolbar) -> Unit {
    override fun invoke(it: Toolbar) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
