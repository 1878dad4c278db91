/*
 * Implements one checked-change listener whose behaviour depends on kind: 0 casts target to
 * FragmentPwdForgotBinding and shows or hides its password field, and any other kind casts it to
 * ExamQuestionUserBook and stores the checked state in collect.
 */
package com.zenlazo.learn.app.account.login

import android.widget.CompoundButton
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.databinding.FragmentPwdForgotBinding
import viewext.setPasswordVisible

class ForgotOrCollectListener(@JvmField val target: Any, @JvmField val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // A target of the wrong type for its kind is not caught at construction and throws
                // ClassCastException on the first checked change.
                val binding = target as FragmentPwdForgotBinding
                if (isChecked) {
                    binding.editPassword.setPasswordVisible(true)
                } else {
                    binding.editPassword.setPasswordVisible(false)
                }
            }
            else -> {
                val item = target as ExamQuestionUserBook
                item.collect = isChecked
            }
        }
    }
}
