/*
 * Adapts a no-argument action to MaterialDialog's button callback, ignoring the dialog passed in
 * when the button is tapped.
 */
package com.zenlazo.learn.app.common.ext

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 对话框取消回调
 * @param negativeAction 点击取消时执行的操作
 */
class ShowMessageNegativeListener(private val negativeAction: () -> Unit) :
    Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        negativeAction.invoke()
    }
}
