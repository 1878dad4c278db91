/*
 * Handles the system back press for a result page. For type 0 it casts the fragment to
 * ExamResultFragment. If that page is resumed and was opened with fromType 0, it pops back to the
 * home destination; otherwise it navigates up. Other types do nothing.
 */
package com.zenlazo.learn.app.exam.start.result

import app.base.BaseVbFragment
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R

/**
 * 返回键处理：[type] 为 0 时对应考试结果页
 */
class BackPressCallback(val fragment: BaseVbFragment<*, *>, val type: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                val resultFragment = fragment as ExamResultFragment
                if (resultFragment.isResumed && resultFragment.fromType == 0) {
                    resultFragment.findNavController().popBackStack(R.id.home_navigation, false)
                } else {
                    resultFragment.findNavController().navigateUp()
                }
            }

        }
    }
}
