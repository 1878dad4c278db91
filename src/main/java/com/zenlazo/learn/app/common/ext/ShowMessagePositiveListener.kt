/*
 * Adapts a no-argument action to MaterialDialog's button callback, ignoring the dialog passed in
 * when the button is tapped.
 */
package com.zenlazo.learn.app.common.ext

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 对话框确认回调
 * @param positiveAction 点击确认时执行的操作
 */
class ShowMessagePositiveListener(private val positiveAction: () -> Unit) :
    Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        positiveAction.invoke()
    }
}
