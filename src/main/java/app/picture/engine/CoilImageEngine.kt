/*
 * Supplies the picture selector's ImageEngine by turning each load call into a Coil ImageRequest
 * queued on the context's image loader. Every load method first checks the context with
 * ActivityCompatHelper and returns silently when the check fails. Album covers and grid cells are
 * cropped to fill, decoded at fixed sizes and show a placeholder, while the plain loadImage sets
 * only data and target.
 */
package app.picture.engine

import android.content.Context
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import coil.transform.RoundedCornersTransformation

/**
 * picture库的coil封装ImageEngine
 */
class CoilImageEngine : ImageEngine {
    /**
     * Album covers are decoded at 180 by 180 with a radius of 8 on each of the four corners.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.transformations(RoundedCornersTransformation(8.0f, 8.0f, 8.0f, 8.0f))
        builder.size(180, 180)
        builder.placeholder(2131231125)
        builder.target(imageView)
        val request = builder.build()
        context.imageLoader.enqueue(request)
    }

    /**
     * Grid cells use a larger 270 by 270 decode size than album covers and no corner rounding.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.size(270, 270)
        builder.placeholder(2131231125)
        builder.target(imageView)
        val request = builder.build()
        context.imageLoader.enqueue(request)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.target(imageView)
        val request = builder.build()
        context.imageLoader.enqueue(request)
    }

    override fun loadImage(context: Context?,
                           view: ImageView?,
                           url: String?,
                           maxWidth: Int,
                           maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // ImageRequest.Builder needs a non-null Context, so a null context ends the call without
        // loading.
        if (context == null) {
            return
        }

        val builder = ImageRequest.Builder(context)
        // The size is constrained only when both bounds are positive; for example, maxWidth 0 with
        // maxHeight 500 leaves Coil's default sizing in place.
        if (maxWidth > 0 && maxHeight > 0) {
            builder.size(maxWidth, maxHeight)
        }
        if (view != null) {
            builder.data(url)
            builder.target(view)
        }
        val request = builder.build()

        context.imageLoader.enqueue(request)
    }

    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }
}
