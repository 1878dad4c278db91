/*
 * Drives the app under Robolectric with native graphics against a local ApiServer started and
 * stopped around each test. The test launches the splash screen, checks its toast and that it
 * finishes, then launches the main activity and selects each bottom-navigation item in turn. After
 * each screen, shot lays the window out at 1080×1920 and saves a PNG and a text tree of the
 * visible views into out.
 */
package com.zenlazo.learn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.splash.SplashActivity
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.idle
import com.zenlazo.learn.testing.Harness.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.io.File

/**
 * The start: App, the splash screen (an unofficial build is refused and closes), then the main
 * activity behind that check with each of its five tabs. Each screen is written under
 * target/start/ as a PNG and a text dump of its views.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private lateinit var server: ApiServer
    /**
     * Created with the test instance, so the folder exists before the first shot.
     */
    private val out = File(Harness.top + "/target/start").apply { mkdirs() }

    @Before
    fun startServer() {
        server = Harness.startServer()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun startShowsTheRefusalThenTheMainScreenWithFiveTabs() {
        val splash = Harness.launch(SplashActivity::class.java)
        shot("01-splash", splash.window.decorView)
        idle()
        @Suppress("DEPRECATION")
        assertEquals("盗版应用，请下载正版", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertTrue(splash.isFinishing)

        val main = Harness.launch(MainActivity::class.java)
        idle()
        val nav = main.findViewById<BottomNavigationView>(com.zenlazo.learn.R.id.main_bottom_nav)!!
        for (index in 0 until 5) {
            val item = nav.menu.getItem(index)
            nav.selectedItemId = item.itemId
            idle()
            // The explore tab shows its shortcuts once its first page has loaded.
            val shortcut = { main.findViewById<View>(com.zenlazo.learn.R.id.layout_kana) }
            if (index == 3) assertTrue(until { shortcut()?.isShown == true })
            // Names run on from the splash's 01: the first tab gives 02-tab-0-<title>, the fifth
            // 06-tab-4-<title>.
            shot("%02d-tab-%d-%s".format(index + 2, index, item.title), main.window.decorView)
            // Checked after shot, which has measured and laid out the window, so the shortcut now
            // has a real width.
            if (index == 3) assertTrue(shortcut()!!.width > 0)
            assertEquals(item.itemId, nav.selectedItemId)
        }
    }

    private fun shot(name: String, root: View) {
        val width = 1080
        val height = 1920
        // Exact specs force the root to 1080×1920 px whatever the emulated screen reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value 100 has no effect.
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$name.txt").writeText(dump(root, 0))
    }

    private fun dump(view: View, depth: Int): String {
        // INVISIBLE and GONE views are left out together with their whole subtree.
        if (view.visibility != View.VISIBLE) return ""
        // Ids made at runtime have no resource entry and getResourceEntryName throws, so
        // runCatching turns them into no id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // A TextView at depth 2 with id title and text Hi gives four spaces, then TextView #title
        // "Hi".
        val line = "  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "") + "\n"
        return line + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { dump(group.getChildAt(it), depth + 1) } } ?: "")
    }
}
