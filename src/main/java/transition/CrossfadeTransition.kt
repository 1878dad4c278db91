/*
 * Builds a CrossfadeDrawable from target.a() and request.a() and hands it to the target: a
 * SuccessResult goes to target.d and an ErrorResult to target.c. CrossfadeFactory picks the
 * transition for each result. It makes a crossfade only for a SuccessResult whose c is not
 * DataSource.MEMORY_CACHE, and a DefaultTransition otherwise.
 */
package transition

import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.target.GenericViewTarget
import drawable.CrossfadeDrawable

class CrossfadeTransition(
    private val target: GenericViewTarget,
    private val request: ImageResult,
    private val durationMillis: Int
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException at construction, so
        // transition() never sees one.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val startDrawable = target.a()
        val endDrawable = request.a()
        val crossfadeDrawable = CrossfadeDrawable(
            start = startDrawable,
            end = endDrawable,
            scale = request.b().x,
            durationMillis = durationMillis,
            fadeStart = request !is SuccessResult || !request.g
        )
        when (request) {
            is SuccessResult -> target.d(crossfadeDrawable)
            is ErrorResult -> target.c(crossfadeDrawable)
        }
    }

    class CrossfadeFactory(
        private val durationMillis: Int = 100
    ) : Transition.TransitionFactory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: GenericViewTarget, request: ImageResult): Transition {
            if (request !is SuccessResult) {
                return DefaultTransition(target, request)
            }

            // Example: a SuccessResult with c equal to DataSource.MEMORY_CACHE is applied with no
            // animation, and any other c value gets a crossfade of durationMillis.
            return if (request.c == DataSource.MEMORY_CACHE) {
                DefaultTransition(target, request)
            } else {
                CrossfadeTransition(target = target, request = request, durationMillis = durationMillis)
            }
        }

        override fun equals(other: Any?) = this === other || other is CrossfadeFactory
                && durationMillis == other.durationMillis
        /**
         * Factories are equal exactly when their durations match, so the hash uses only
         * durationMillis; the default 100 gives 100 * 31 + 1237 = 4337.
         */
        override fun hashCode() = durationMillis * 31 + 1237
    }

}
