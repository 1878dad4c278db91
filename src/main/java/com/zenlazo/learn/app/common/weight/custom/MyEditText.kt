/*
 * An AppCompatEditText that is its own LifecycleOwner, so it can observe appViewModel.editIdEvent
 * and raise the soft keyboard when an emitted id equals editId. Window attach, detach and
 * visibility changes drive lifecycleRegistry. The observer is added in the constructor, removed on
 * detach and added again on the next attach, with the detached flag recording which case applies.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zenlazo.learn.app.account.info.CallbackObserver
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils

class MyEditText : AppCompatEditText, LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * True from a detach until the next attach; it separates a re-attach, which needs a new
     * observer, from the first attach, whose observer the constructor already added.
     */
    private var detached = false

    var editId : String? = null

    companion object {
        const val DEFAULT_STATE =0
    }

    constructor(context: Context) : super(context) {
        // Registered while the registry is still INITIALIZED; showKeyboard is posted, so it runs
        // later on the view's message queue rather than inside the callback.
        appViewModel.editIdEvent.observe(this, CallbackObserver(4) {
            LogUtil.log("MyEditText 收到值 "+it )
            if (it == editId){
                //判断收到的id是否是自己，是才修改
                post { KeyboardUtils.showKeyboard(this) }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        appViewModel.editIdEvent.observe(this, CallbackObserver(4) {
            LogUtil.log("MyEditText 收到值 "+it)
            if (it == editId){
                //判断收到的id是否是自己，是才修改
                post { KeyboardUtils.showKeyboard(this) }
            }
        })
    }
    /**
     * Takes a String, so it is an overload beside View.setId(int); it only sets the value compared
     * with each emitted id.
     */
    fun setId(id: String) {
        editId = id
    }

    private fun observeEditId() {
        appViewModel.editIdEvent.observe(this, CallbackObserver(4) {
            LogUtil.log("MyEditText 收到值 "+it)
            if (it == editId){
                post { KeyboardUtils.showKeyboard(this) }
            }
        })
    }
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attach only reaches CREATED; STARTED and RESUMED come from onWindowVisibilityChanged.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        if (detached) {
            detached = false
            observeEditId()
        }
        LogUtil.log("MyEditText onAttachedToWindow 创建")
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the editIdEvent observer means a detached view stops reacting to ids; it is
        // registered again when the view is re-attached.
        appViewModel.editIdEvent.removeObservers(this)
        // Lowers the registry to CREATED, so a view that was RESUMED passes through pause and
        // stop.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        detached = true
        LogUtil.log("MyEditText onDetachedFromWindow 销毁")
    }

    public override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE raises the registry to RESUMED through ON_START then ON_RESUME; INVISIBLE or
        // GONE lowers it to CREATED through ON_PAUSE then ON_STOP.
        when(visibility){
            View.VISIBLE ->{
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                LogUtil.log("MyEditText onWindowVisibilityChanged 显示")
            }
            View.INVISIBLE, View.GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                LogUtil.log("MyEditText onWindowVisibilityChanged 隐藏")
            }
        }
    }
}
