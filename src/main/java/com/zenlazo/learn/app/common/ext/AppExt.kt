/*
 * Shared fragment, activity and view helpers for confirm dialogs, login-gated navigation and
 * toasts. Dialogs are built with MaterialDialog and call their button lambdas through the listener
 * classes. Navigation helpers check UserSession before running the caller's action or sending the
 * user to the login or member screen. Every toast helper uses the application context and the same
 * rule to pick a light or dark toast.
 */
package com.zenlazo.learn.app.common.ext

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.common.base.appContext
import navigation.navigateAction
import toast.ToasterUtils

/**
 * 通用消息对话框
 */
fun Fragment.showConfirmDialog(
    message: String,
    title: String,
    positiveButtonText: String,
    positiveAction: () -> Unit,
    negativeButtonText: String,
    negativeAction: () -> Unit
) {
    // Nothing is shown when the fragment has no activity. The dialog is tied to
    // viewLifecycleOwner, so this must be called while the fragment has a view.
    activity?.apply {
        MaterialDialog(this)
            .cancelable(true)
            .lifecycleOwner(viewLifecycleOwner)
            .title(null, title)
            .message(null, message)
            .positiveButton(null, positiveButtonText, ShowMessagePositiveListener(positiveAction))
            .apply {
                // 取消按钮文字为空时不显示取消按钮
                if (negativeButtonText.isNotEmpty()) {
                    // An empty negative text gives a single-button dialog, and negativeAction is
                    // then never called.
                    negativeButton(null, negativeButtonText, ShowMessageNegativeListener(negativeAction))
                }
            }
            .show()
    }
}


/**
 * 具有默认参数的扩展函数
 */
fun Fragment.showConfirmDialogWithDefaults(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = NoOpActionFour,
    negativeButtonText: String = "",
    negativeAction: () -> Unit = NoOpActionFive
) {
    // Only message is required. The defaults give one confirm button that does nothing extra when
    // tapped.
    showConfirmDialog(
        message, title, positiveButtonText, positiveAction, negativeButtonText, negativeAction
    )
}


/**
 * Login is checked before membership. A logged-out user goes to login even if they might be a
 * member. The action runs only when both checks pass.
 */
fun navigateIfMember(controller: NavController, action: (NavController) -> Unit) {
    if(UserSession.isLoggedIn()) {
        if (UserSession.isMember()) {
            action(controller)
        } else {
            controller.navigateAction(R.id.action_to_member)
        }
    } else {
        controller.navigateAction(R.id.action_login)
    }
}


/**
 * The action gets the same controller, so it can navigate wherever it needs once the user is
 * logged in.
 */
fun navigateIfLoggedIn(controller: NavController, action: (NavController) -> Unit) {
    if(UserSession.isLoggedIn()) {
        action(controller)
    } else {
        controller.navigateAction(R.id.action_login)
    }
}




/**
 * Unlike showConfirmDialog, this dialog cannot be cancelled and has no lifecycle owner. The
 * optional negative button only closes through a no-op action.
 */
fun Fragment.showPaymentDialog(
    message: String,
    positiveButtonText: String,
    positiveAction: () -> Unit,
    title: String = "温馨提示",
    negativeButtonText: String = ""
) {
    activity?.apply {
        MaterialDialog(this)
            .cancelable(false)
            .title(null, title)
            .message(null, message)
            .positiveButton(null, positiveButtonText, ShowMessagePositiveListener(positiveAction))
            .apply {
                // 取消按钮文字为空时不显示取消按钮
                if (negativeButtonText.isNotEmpty()) {
                    negativeButton(null, negativeButtonText, ShowMessageNegativeListener(NoOpActionEight))
                }
            }
            .show()
    }
}

/**
 * The toast style depends on the flag and the API level. With followSystemTheme on API 29 in night
 * mode, it shows a dark toast. With the flag off on API 28, it shows a light toast. On API 26, it
 * shows a dark toast. The activity receiver itself is not used.
 */
fun Activity.showActivityToast(message: String?) {
    appContext().apply {
        when {
            ToasterUtils.followSystemTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // 浅色主题模式
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    ToasterUtils.makeLightToast(this, message).show()
                }
                // 其他主题模式
                else {
                    ToasterUtils.makeDarkToast(this, message).show()
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
                ToasterUtils.makeLightToast(this, message).show()
            }
            else -> {
                ToasterUtils.makeDarkToast(this, message).show()
            }
        }
    }
}

/**
 * Uses the same light or dark rule as showActivityToast. The view is not used, only the
 * application context.
 */
fun View.showViewToast(message: String?) {
    appContext().apply {
        when {
            ToasterUtils.followSystemTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // 浅色主题模式
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    ToasterUtils.makeLightToast(this, message).show()
                }
                // 其他主题模式
                else {
                    ToasterUtils.makeDarkToast(this, message).show()
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
                ToasterUtils.makeLightToast(this, message).show()
            }
            else -> {
                ToasterUtils.makeDarkToast(this, message).show()
            }
        }
    }
}

/**
 * Skips the toast when the fragment is detached or the message is null, then applies the same
 * light or dark rule.
 */
fun Fragment.showFragmentToast(message: String?) {
    if(activity != null && message != null) {
        appContext().apply {
            when {
                ToasterUtils.followSystemTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    // 浅色主题模式
                    if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                        ToasterUtils.makeLightToast(this, message).show()
                    }
                    // 其他主题模式
                    else {
                        ToasterUtils.makeDarkToast(this, message).show()
                    }
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
                    ToasterUtils.makeLightToast(this, message).show()
                }
                else -> {
                    ToasterUtils.makeDarkToast(this, message).show()
                }
            }
        }
    }
}

/**
 * The if/else expression yields whichever toast was built, so show() is called once on it. A null
 * message shows nothing.
 */
fun showToast(message: String?) {
    if(message != null) {
        appContext().let {
            if (ToasterUtils.followSystemTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 浅色主题模式
                if ((it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    ToasterUtils.makeLightToast(it, message)
                } else {
                    ToasterUtils.makeDarkToast(it, message)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                ToasterUtils.makeLightToast(it, message)
            } else {
                ToasterUtils.makeDarkToast(it, message)
            }
        }.show()
    }
}
