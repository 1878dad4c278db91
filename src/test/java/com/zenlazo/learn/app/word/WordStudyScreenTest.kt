package com.zenlazo.learn.app.word

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer
import java.io.File

/** J4-J6 and J31 by taps from the word tab of the main screen: review answers, the recite round, the book categories. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WordStudyScreenTest {

    private lateinit var server: ApiServer
    private lateinit var main: MainActivity
    private val nav: NavController
        get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController

    @Before
    fun signIn() {
        server = Harness.startServer()
        AppDatabase.instance = null
        Harness.signIn()
    }

    @After
    fun stop() {
        Harness.stop(server)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun launch() {
        main = Harness.launch(MainActivity::class.java)
    }

    @Test
    fun aBookCategoryOpenedAndLeftTwiceKeepsItsPages() {
        launch()
        assertTrue(until { main.findViewById<View>(R.id.view_add_plan)?.isShown == true })
        Harness.tap(main.findViewById(R.id.view_add_plan))
        assertTrue(until { nav.currentDestination?.id == R.id.wordbookCategoryFragment && shown("JLPT N5") })
        repeat(2) {
            Harness.tap(row("JLPT N5"))
            assertTrue(until { nav.currentDestination?.id == R.id.wordbookFragment })
            nav.navigateUp()
            assertTrue(until { nav.currentDestination?.id == R.id.wordbookCategoryFragment && shown("JLPT N5") })
        }
        shot("category-back")
        assertEquals(1, views(main.window.decorView).count { (it as? TextView)?.text?.toString() == "JLPT N5" && it.isShown })
    }

    private fun shown(text: String) = views(main.window.decorView).any { it.isShown && (it as? TextView)?.text?.toString() == text }

    private fun textView(text: String) = views(main.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == text }

    /** The list row that shows [text] (a row takes the tap, not its label). */
    private fun row(text: String): View {
        var view = textView(text)
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shot(name: String) {
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(Harness.top, "app/target/word-study").apply { mkdirs() }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
