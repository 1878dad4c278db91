/*
 * Sets each page's opacity from its distance to the centre while a ViewPager scrolls.
 */
package transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Page transformer of the review pagers: a page fades out as it slides away from the centre.
 */
class ReviewPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // position is 0 for the centred page and ±1 one page away: 0.25 gives alpha 0.75, and 1 or
        // beyond gives 0.
        page.alpha = if (abs(position) >= 1f) 0f else 1f - abs(position)
    }
}
