package util

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.account.common.AccountError
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.network.AppException

object CacheDirs {

    /**
     * The account errors that end the session (expired, unauthorised, signed in elsewhere,
     * account removed) sign the user out and say why; an unofficial build is told so; other
     * errors are left to the screen.
     */
    fun handleAppException(fragment: Fragment, e: AppException) {
        val error = AccountError.values().firstOrNull { it.getKey() == e.errCode } ?: return
        when (error) {
            AccountError.NO_LOGIN_ERROR -> return
            AccountError.DATA_SIGN_ERROR_KAKA, AccountError.DATA_SIGN_ERROR_JP -> {}
            else -> UserSession.clearUser()
        }
        fragment.showFragmentToast(error.getValue())
    }
}
