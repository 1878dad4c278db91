/*
 * Back-button listener where type picks the action. With 0, the activity's WebView goes back in
 * its history, or the activity finishes when there is none. Any other value calls navigateUp()
 * from the fragment's nav().
 */
package web

import android.view.View
import com.zenlazo.learn.app.web.WebActivity
import com.zenlazo.learn.app.web.WebFragment
import navigation.nav

class WebBackClickListener(private val data: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // type must match data: 0 needs a WebActivity and any other value a WebFragment, or the
        // cast throws ClassCastException.
        when (type) {
            0 -> {
                (data as WebActivity).run {
                    binding.webView.run {
                        if (canGoBack())
                            goBack()
                        else
                            data.finish()
                    }
                }
            }
            else -> {
                (data as WebFragment).run {
                    nav().navigateUp()
                }
            }
        }
    }

}
