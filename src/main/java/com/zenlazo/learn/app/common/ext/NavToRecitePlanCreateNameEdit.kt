package com.zenlazo.learn.app.common.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.zenlazo.learn.R
import ext.navController
import ext.navigateTo

internal class NavToRecitePlanCreateNameEdit(private val fragment: Fragment, private val planName:String): (NavController) -> Unit {

    override fun invoke(p1: NavController) {
        // The key is camel-cased "bundleKeyPlanName", unlike the snake-case keys elsewhere, so the
        // dialog must read exactly this name.
        navController(fragment).navigateTo(R.id.recitePlanCreateNameEditDialogFragment, bundleOf(
            "bundleKeyPlanName" to planName
        ))
    }

}
