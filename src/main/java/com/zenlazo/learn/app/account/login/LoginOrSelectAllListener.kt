/*
 * Provides a stateless checked-change listener for the password login screen that mirrors a
 * toggle's checked state onto the visibility of the password text.
 */
package com.zenlazo.learn.app.account.login

import android.widget.CompoundButton
import com.zenlazo.learn.databinding.FragmentPwdLoginBinding
import viewext.setPasswordVisible

/**
 * Kind 0 expects a FragmentPwdLoginBinding and shows or hides the password. A mismatched target
 * throws ClassCastException.
 */
class LoginOrSelectAllListener(@JvmField val target: Any, @JvmField val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only kind 0 has a branch, so with any other kind every checked change is silently
        // ignored.
        when (kind) {
            0 -> {
                val binding = target as FragmentPwdLoginBinding
                if (isChecked) {
                    binding.editPassword.setPasswordVisible(true)
                } else {
                    binding.editPassword.setPasswordVisible(false)
                }
            }
        }
    }
}
