/*
 * Opens the plan name edit dialog with the current plan name, using the controller found from
 * fragment rather than the one passed in.
 */
package com.zenlazo.learn.app.common.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.zenlazo.learn.R
import androidx.navigation.fragment.NavHostFragment
import navigation.navigateAction

internal class NavToRecitePlanCreateNameEdit(private val fragment: Fragment, private val planName:String): (NavController) -> Unit {

    override fun invoke(p1: NavController) {
        // This key is camelCase, unlike the snake_case keys elsewhere, so the dialog must read
        // exactly bundleKeyPlanName.
        NavHostFragment.findNavController(fragment).navigateAction(R.id.recitePlanCreateNameEditDialogFragment, bundleOf(
            "bundleKeyPlanName" to planName
        ))
    }

}
