/*
 * Types a word into the dictionary search and checks that its list shows the word, with the main
 * looper paused throughout. The test navigates straight to the search destination by action id and
 * advances the clock by 200 ms at each step, so any delayed search work can run. Because frames do
 * not run while the clock stands, shows() measures and lays out the root at 1080×1920 before
 * holds() walks the view tree.
 */
package com.zenlazo.learn.app.dict

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import java.time.Duration

/** The dictionary search screen: a word typed into its field is listed from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DictSearchScreenTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun aTypedWordIsListed() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        Navigation.findNavController(main, R.id.nav_host_main).navigate(R.id.action_to_dict_search)
        // Lets the navigation finish, so the search fragment's editSearch exists before
        // findViewById.
        advance()
        main.findViewById<EditText>(R.id.editSearch)!!.setText("学校")
        // Each poll first advances the clock, then checks; == true turns a recycler that is not
        // there yet into false rather than a failure.
        assertTrue(Harness.until { advance(); main.findViewById<View>(R.id.recycler)?.let { shows(it, "学校") } == true })
    }

    /** Moves the clock on, so delayed work (a debounced search, a frame) runs. */
    private fun advance() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Lays the window out (frames don't run while the clock stands), then looks for [text] under [view]. */
    private fun shows(view: View, text: String): Boolean {
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 1080, 1920)
        return holds(view, text)
    }

    /**
     * Depth first: true on an exact TextView match, otherwise the children of a ViewGroup are
     * searched; a leaf that does not match gives false.
     */
    private fun holds(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text ||
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { holds(group.getChildAt(it), text) } } == true
}
