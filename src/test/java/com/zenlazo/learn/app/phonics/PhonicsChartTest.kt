/*
 * Tests the phonics chart screen under Robolectric, with a local API server and a fresh app
 * database for every test. openVowels signs in, navigates straight to the chart destination and
 * waits until the vowel page's adapter holds its 17 US entries. It returns the chart together with
 * a lookup lambda for that page. The tests switch the symbol set, record the sounds a tap plays,
 * and measure whether a cell's symbol and example text overlap.
 */
package com.zenlazo.learn.app.phonics

import android.graphics.Rect
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer

/** The phonics chart: three pages, US or UK symbols, each playing its sound and its example's. */
@RunWith(RobolectricTestRunner::class)
class PhonicsChartTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
        // Clearing the singleton makes the app open a new database in this test's Robolectric
        // context; stop closes and clears it again, so no test sees another's data.
        AppDatabase.instance = null
    }

    @After
    fun stop() {
        Harness.stop(server)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /** The chart's vowel page: no screen of the first commit opens the chart, so it is opened by its destination. */
    private fun openVowels(): Pair<PhonicsChartFragment, () -> PhonicsChartSecondFragment> {
        Harness.signIn()
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        host.navController.navigate(R.id.phonicsChartFragment)
        Harness.idle()
        val chart = host.childFragmentManager.primaryNavigationFragment as PhonicsChartFragment
        // A lambda rather than a fixed reference, so every call finds the page that currently
        // exists among the chart's children; the page whose "bundle_key_kana" argument is 0 is the
        // vowel page.
        val vowels = { chart.childFragmentManager.fragments.filterIsInstance<PhonicsChartSecondFragment>()
            .first { it.arguments?.getInt("bundle_key_kana") == 0 } }
        // The US vowel set has 17 entries, and the data loads asynchronously, hence the poll.
        assertTrue(Harness.until { vowels().listAdapter.data.size == 17 })
        return chart to vowels
    }

    @Test
    fun theVowelsTurnToTheUkSetWithTheSwitch() {
        val (chart, vowels) = openVowels()
        assertTrue(vowels().listAdapter.data.any { it.symbol == "oʊ" })

        // The third button of the mode switch selects UK symbols: the vowel list grows from 17 to
        // 22 and shows "əʊ" where the US set has "oʊ".
        chart.binding.switchMode.buttonGroup.getChildAt(2).performClick()
        assertTrue(Harness.until { vowels().listAdapter.data.size == 22 })
        assertTrue(vowels().listAdapter.data.any { it.symbol == "əʊ" })
    }

    @Test
    fun aSymbolPlaysItsSoundThenItsExample() {
        val (_, vowels) = openVowels()
        val cell = Harness.row(vowels().binding.recycler, 0)
        // Harness.sounds collects the asset URIs played during the tap, in order: the first cell's
        // symbol sound, then its example word's sound.
        assertEquals(listOf("file:///android_asset/sound/us_iː.mp3", "file:///android_asset/sound/us_sheep.mp3"),
            Harness.sounds { Harness.tap(cell) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCellShowsItsSymbolAndItsWordApart() {
        val (chart, vowels) = openVowels()
        Harness.shot("phonics-chart", chart.requireActivity().window.decorView)
        val cell = vowels().binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView
        // getGlobalVisibleRect fills each rect in window coordinates; native graphics mode gives
        // real text sizes, so an overlap between the symbol and the word would be measured.
        val bounds = { id: Int -> Rect().also { cell.findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertFalse(Rect.intersects(bounds(R.id.text_symbol), bounds(R.id.text_example)))
    }
}
