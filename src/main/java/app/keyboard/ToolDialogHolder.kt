/*
 * Builds a ToolDialog for a FragmentActivity and dismisses it when that activity reaches
 * onDestroy. A null activity fails at construction, before any dialog exists.
 */
package app.keyboard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.common.keyboardx.ToolDialog

/**
 * 创建键盘工具弹窗，并监听 Activity 的生命周期。
 */
class ToolDialogHolder(activity: FragmentActivity?) {
    @JvmField
    val dialog: ToolDialog

    init {
        if (activity == null) {
            throw IllegalStateException("No activity found! Should be called after Activity onCreate method!")
        }
        dialog = ToolDialog(activity)
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        }
        // Registered only after dialog is assigned, since the observer's onDestroy reads it.
        activity.lifecycle.addObserver(observer)
    }
}
