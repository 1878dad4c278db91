package app.picture.engine

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import transform.RoundedCornersTransformation
import transform.Transformation
import util.CollectionUtils

/**
 * picture库的coil封装ImageEngine
 */
class CoilImageEngine : ImageEngine {
    /**
     * Album covers are loaded at 180x180 with 8-pixel rounded corners. Grid cells are loaded at
     * 270x270 with no transformation.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Requests for a context that fails this check are dropped without loading.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequest.Builder(context)
        builder.c_3 = url
        builder.f = CollectionUtils.toImmutableList(
            arrayOf<Transformation>(RoundedCornersTransformation(8.0f, 8.0f, 8.0f, 8.0f)).toList())
        builder.d(180, 180)
        builder.n = 2131231125
        builder.e(imageView)
        builder.b()
        val request = builder.a()
        coil.a_2.a(context).a(request)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val builder = ImageRequest.Builder(context)
        builder.c_3 = url
        builder.d(270, 270)
        builder.n = 2131231125
        builder.e(imageView)
        builder.b()
        val request = builder.a()
        coil.a_2.a(context).a(request)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        val builder = ImageRequest.Builder(context)
        builder.c_3 = url
        builder.e(imageView)
        builder.b()
        val request = builder.a()
        coil.a_2.a(context).a(request)
    }

    /**
     * A size is applied only when both bounds are positive. For example, 0 x 500 loads without an
     * explicit size.
     */
    override fun loadImage(context: Context?,
                           view: ImageView?,
                           url: String?,
                           maxWidth: Int,
                           maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // The builder below needs a non-null Context.
        if (context == null) {
            return
        }

        val builder = ImageRequest.Builder(context)
        if (maxWidth > 0 && maxHeight > 0) {
            builder.d(maxWidth, maxHeight)
        }
        if (view != null) {
            builder.c_3 = url
            builder.e(view)
        }
        val request = builder.a()

        coil.a_2.a(context).a(request)
    }

    /**
     * Pause and resume are no-ops, so requests keep running.
     */
    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }
}
