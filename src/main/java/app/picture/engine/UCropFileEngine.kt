/*
 * Starts a uCrop screen for the picture selector and has the result delivered back to the given
 * fragment under requestCode. The options turn on the crop frame and grid, disable free-style
 * cropping, skip GIF and WebP images instead of cropping them, and color the status bar, toolbar
 * and toolbar widgets from app color resources. The aspect ratio and whether the dimmed layer is
 * circular come from the constructor.
 */
package app.picture.engine

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenlazo.learn.common.base.appContext
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import java.util.ArrayList

/**
 * picture库的裁剪(ucrop)
 */
class UCropFileEngine(@JvmField val aspectRatioX: Float, //裁剪比，例如 16:9 的 x
                      @JvmField val aspectRatioY: Float,
                      @JvmField val circleDimmed: Boolean
) : CropFileEngine {
    override fun onStartCrop(fragment: Fragment,
                             srcUri: Uri,
                             destinationUri: Uri,
                             dataSource: ArrayList<String>,
                             requestCode: Int) {

        val options = UCrop.Options()
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.setCircleDimmedLayer(circleDimmed)
        // The ratio is locked only when both parts are non-zero; for example, 16 and 9 fixes a
        // 16:9 frame, while 0 and 9 leaves the ratio unset.
        if (aspectRatioX != 0f && aspectRatioY != 0f) {
            options.withAspectRatio(aspectRatioX, aspectRatioY)
        }
        options.isCropDragSmoothToCenter(false)
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        options.isForbidCropGifWebp(true)
        options.isForbidSkipMultipleCrop(true)
        options.setMaxScaleMultiplier(100f)
        options.setStatusBarColor(ContextCompat.getColor(appContext(), 2131099973))
        options.setToolbarColor(ContextCompat.getColor(appContext(), 2131099973))
        options.setToolbarWidgetColor(ContextCompat.getColor(appContext(), 2131099981))

        // Starting from the fragment's activity with the fragment routes the crop result to that
        // fragment rather than to the activity.
        UCrop.of(srcUri, destinationUri, dataSource)
            .withOptions(options)
            .start(fragment.requireActivity(), fragment, requestCode)
    }
}
