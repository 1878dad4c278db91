/*
 * Screen shown after a session ends: it displays the message passed in the arguments and offers
 * two buttons, one back to the profile screen and one to log in again. onResume closes the screen
 * once UserSession reports a login.
 */
package com.zenlazo.learn.app.account.login

import app.base.BaseVbFragment
import androidx.navigation.fragment.findNavController
import viewext.clickNoRepeat
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentLogoutBinding

class LogoutFragment : BaseVbFragment<BaseViewModel, FragmentLogoutBinding>() {

    override fun initView() = with(binding) {
        // Missing arguments or a missing key give an empty message rather than null.
        val msg = arguments?.getString("bundle_key_message") ?: ""
        textMessage.text = msg
        colorButtonExit.clickNoRepeat {
            findNavController().popBackStack(R.id.profileFragment, false)
        }
        colorButtonLogin.clickNoRepeat {
            navigateIfLoggedIn(findNavController()) {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning here after a successful login dismisses the
        // screen automatically.
        if (UserSession.isLoggedIn()) findNavController().navigateUp()
    }
}
