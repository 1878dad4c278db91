/*
 * Handles the system back press in one of three ways, picked by branch. Branch 0 casts owner to
 * MainActivity and navigates up, or, at the home destination, exits on a second press within 2000
 * ms. Branch 1 hands off to ExamStartFragment.exit, and any other value calls
 * FeedbackFragment.handleBack. A mismatched owner type throws ClassCastException.
 */
package com.zenlazo.learn.app

import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.zenlazo.learn.app.exam.start.ExamStartFragment
import com.zenlazo.learn.app.mine.FeedbackFragment

class BackPressCallback(
    val owner: Any,
    branch: Int
) : OnBackPressedCallback(true) {
    val branch: Int = branch

    override fun handleOnBackPressed() {
        when(branch) {
            0 -> with(owner as MainActivity) {
                val navController = Navigation.findNavController(this, com.zenlazo.learn.R.id.nav_host_main)

                // A null current destination is treated like the home destination.
                if (navController.currentDestination == null ||
                    navController.currentDestination!!.id == com.zenlazo.learn.R.id.home_navigation
                ) {
                    //实现双击退出应用
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        showActivityToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f")
                        // lastBackPressTime is held on MainActivity. If the first press at t=10000
                        // stores 10000, a press at 11500 (1500 ms later) finishes the activity,
                        // while a press at 12500 shows the toast again.
                        lastBackPressTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                } else {
                    navController.navigateUp()
                }
            }
            1 -> ExamStartFragment.exit(owner as ExamStartFragment<*, *>)
            else -> (owner as FeedbackFragment).handleBack()
        }
    }
}
