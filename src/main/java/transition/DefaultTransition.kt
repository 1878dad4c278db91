/*
 * Applies a finished ImageResult to the target at once, with no animation: request.a goes to
 * target.d on success or to target.c on error. DefaultFactory builds a new DefaultTransition on
 * each call.
 */
package transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.target.GenericViewTarget

class DefaultTransition(
    private val target: GenericViewTarget,
    private val request: ImageResult,
) : Transition {

    /**
     * 在主线程调用以触发过渡动画
     */
    override fun transition() {
        when (request) {
            is SuccessResult -> target.d(request.a)
            is ErrorResult -> target.c(request.a)
        }
    }

    class DefaultFactory : Transition.TransitionFactory {

        override fun create(
            target: GenericViewTarget,
            request: ImageResult
        ): Transition {
            return DefaultTransition(target, request)
        }

        override fun equals(other: Any?): Boolean {
            // DefaultFactory holds no state, so all instances are equal, and the class hash keeps
            // hashCode consistent with that.
            return other is DefaultFactory
        }

        override fun hashCode() = DefaultFactory::class.java.hashCode()
    }

}
