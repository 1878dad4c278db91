/*
 * Gates an action behind a one-time confirmation dialog: a preference flag, defaulting to true,
 * decides whether to ask, and once it is cleared every later call runs the action directly.
 */
package com.zenlazo.learn.app.kana.utils

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp

/**
 * 判断是否进行五十音模式提示，并执行相关操作
 * @param checkedAction 用户在提示中确认后，或无需提示时执行的操作
 */
fun Fragment.checkIfShowKanaEasyTips(checkedAction: () -> Unit) {
    // 获取 SharedPreferences 对象
    val prefs = sp("shared_file_config_all")

    // 检查是否需要显示提示
    val isShowTips = prefs.getBoolean("key_kana_show_easy_tips", true)

    // The flag is cleared before the dialog shows, so even cancelling means later calls skip the
    // prompt.
    if (isShowTips) {
        // 更新 SharedPreferences 中的设置
        prefs.putBoolean("key_kana_show_easy_tips", false)

        // 显示确认对话框并执行相关操作
        showConfirmDialogWithDefaults(
            message = "将五十音设为简单，今后将不再安排学习，是否确认设为简单？",
            positiveAction = { checkedAction.invoke() },
            negativeButtonText = "取消"
        )
    } else {
        // 如果不需要提示，直接执行相关操作
        checkedAction.invoke()
    }
}
