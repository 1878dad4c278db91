/*
 * A NavHostFragment that supplies an HsFragmentNavigator, built on its child fragment manager, in
 * place of the default fragment navigator.
 */
package com.zenlazo.learn.common.navigation

import app.navigation.HsFragmentNavigator
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R

/**
 * @description NavController容器
 */
class NavHostHideShowFragment : NavHostFragment() {

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        // Falls back to R.id.container when this fragment's id is 0 or -1.
        return HsFragmentNavigator(requireContext(), childFragmentManager, id.takeIf { it!=0 && it!=-1 } ?: R.id.container)
    }
}
