/*
 * Account deletion screen: the delete button opens a confirmation dialog only when the agreement
 * checkbox is ticked, and the dialog's positive action calls viewModel.logoff(). The result comes
 * back through logoffState, which createObserver watches. On success the local session is cleared
 * and navigation returns to the profile screen; on error the error message is toasted.
 */
package com.zenlazo.learn.app.account.login

import app.base.BaseVbFragment
import androidx.navigation.fragment.findNavController
import viewext.clickNoRepeat
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentLogoffBinding

class LogoffFragment : BaseVbFragment<AccountViewModel, FragmentLogoffBinding>() {

    override fun initView() = with(binding) {
        myToolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }

        colorButtonLogoff.clickNoRepeat {
            // If the checkbox is unticked, no dialog appears and logoff is never requested; a
            // toast is shown instead.
            if (checkboxPrivacy.isChecked) {
                showConfirmDialogWithDefaults(
                    message = "是否确定注销账号？",
                    positiveAction = {
                        viewModel.logoff()
                    },
                    negativeButtonText = "取消")
            } else {
                showFragmentToast("请先阅读并同意上述内容")
            }
        }
    }

    override fun createObserver() {
        viewModel.logoffState.observe(viewLifecycleOwner) {
            // UserSession is cleared before navigating. popBackStack with inclusive false keeps
            // profileFragment on the stack and removes every destination above it.
            parseState(it, onSuccess = {
                UserSession.clearUser()
                findNavController().popBackStack(R.id.profileFragment, false)
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }
}
