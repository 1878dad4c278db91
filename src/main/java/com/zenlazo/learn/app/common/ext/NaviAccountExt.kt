package com.zenlazo.learn.app.common.ext

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import navigation.navigateAction

/** Opens the phone number and verify-code login. */
fun Fragment.navigateToPhoneLogin() = findNavController().navigateAction(R.id.action_to_phone_login)

/** Opens the password login (phone number or e-mail). */
fun Fragment.navigateToAlternateLogin() = findNavController().navigateAction(R.id.action_to_pwd_login)
