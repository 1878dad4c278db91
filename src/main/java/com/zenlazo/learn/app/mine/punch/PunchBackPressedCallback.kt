/*
 * Makes the back button pop the navigation stack down to the home destination, which stays on
 * screen.
 */
package com.zenlazo.learn.app.mine.punch

import androidx.activity.OnBackPressedCallback
import com.zenlazo.learn.R
import navigation.nav

class PunchBackPressedCallback(private val fragment: PunchFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.nav().popBackStack(R.id.home_navigation, false)
    }
}
