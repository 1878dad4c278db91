/*
 * Defines a transition that runs on the main thread and a factory that builds one from a target
 * and its ImageResult.
 */
package transition

import androidx.annotation.MainThread
import coil.request.ImageResult
import coil.target.GenericViewTarget

/**
 * 过渡动画接口
 */
interface Transition {

    /**
     * 在主线程调用以触发过渡动画
     **/
    @MainThread
    fun transition()

    interface TransitionFactory {

        fun create(target: GenericViewTarget, request: ImageResult) : Transition

        companion object {
            @JvmField
            val DEFAULT = DefaultTransition.DefaultFactory()
        }

    }

}
