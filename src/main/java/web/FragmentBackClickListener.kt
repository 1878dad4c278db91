/*
 * Click listener that calls navigateBack() on its WebFragment.
 */
package web

import android.view.View
import com.zenlazo.learn.app.web.WebFragment

class FragmentBackClickListener(private val fragment: WebFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateBack()
    }
}
