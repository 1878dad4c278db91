package com.zenlazo.learn.app.phonics

import android.graphics.Rect
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.KanaFragment
import com.zenlazo.learn.testing.Harness
import navigation.navigateAction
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

/** The phonics chart, opened by the chart tile of the kana tab: three pages, US or UK symbols. */
@RunWith(RobolectricTestRunner::class)
class PhonicsChartTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
        AppDatabase.instance = null
    }

    @After
    fun stop() {
        Harness.stop(server)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun theChartTileOpensTheVowelsAndTheSwitchTurnsThemToTheUkSet() {
        Harness.signIn()
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        host.navController.navigateAction(R.id.action_dest_explore_to_dest_kana)
        Harness.idle()
        val kana = host.childFragmentManager.primaryNavigationFragment as KanaFragment
        Harness.until { !kana.dataStale }
        kana.binding!!.layoutChart.performClick()
        Harness.idle()
        assertEquals(R.id.phonicsChartFragment, host.navController.currentDestination?.id)

        val chart = host.childFragmentManager.primaryNavigationFragment as PhonicsChartFragment
        val vowels = { chart.childFragmentManager.fragments.filterIsInstance<PhonicsChartSecondFragment>()
            .first { it.arguments?.getInt("bundle_key_kana") == 0 } }
        assertTrue(Harness.until { vowels().listAdapter.data.size == 17 })
        assertTrue(vowels().listAdapter.data.any { it.symbol == "oʊ" })

        chart.binding.switchMode.buttonGroup.getChildAt(2).performClick()
        assertTrue(Harness.until { vowels().listAdapter.data.size == 22 })
        assertTrue(vowels().listAdapter.data.any { it.symbol == "əʊ" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCellShowsItsSymbolAndItsWordApart() {
        Harness.signIn()
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        host.navController.navigate(R.id.phonicsChartFragment)
        Harness.idle()
        val chart = host.childFragmentManager.primaryNavigationFragment as PhonicsChartFragment
        val vowels = chart.childFragmentManager.fragments.filterIsInstance<PhonicsChartSecondFragment>()
            .first { it.arguments?.getInt("bundle_key_kana") == 0 }
        assertTrue(Harness.until { vowels.listAdapter.data.isNotEmpty() })
        Harness.shot("phonics-chart", main.window.decorView)
        val cell = vowels.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView
        val bounds = { id: Int -> Rect().also { cell.findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertFalse(Rect.intersects(bounds(R.id.text_symbol), bounds(R.id.text_example)))
    }
}
