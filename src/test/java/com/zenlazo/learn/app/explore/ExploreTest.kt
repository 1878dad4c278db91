/*
 * Drives the explore tab of the main activity under Robolectric against a local API server that is
 * started before each test and stopped after it. Each test opens the tab through the bottom
 * navigation and finds the ExploreFragment inside the tab container, which is the host's primary
 * navigation fragment. It then waits for the adapters to fill, taps views and checks the nav
 * controller's destination. The web-page check reads the URL the WebView last loaded, requires it
 * to start with the learn.api.base system property, and fetches that URL to find the page title.
 */
package com.zenlazo.learn.app.explore

import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.ext.navToWebView
import com.zenlazo.learn.app.web.WebFragment
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import java.net.URL

/** The explore tab: recommendations and banners from the API stand-in, each opening its feature or web page. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    /**
     * Set in start before every test and handed to Harness.stop after it; being lateinit, it must
     * not be read before start runs.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
    }

    @After
    fun stop() = Harness.stop(server)

    /**
     * Also returns the NavHostFragment so callers can follow navigation. The explore fragment sits
     * two fragment managers deep, under the tab container, and single() fails the test if there is
     * no ExploreFragment or more than one.
     */
    private fun openExplore(): Pair<NavHostFragment, ExploreFragment> {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        // Selecting the share item is what switches the bottom navigation to the explore tab; the
        // idle after it lets the fragment transaction run.
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_share
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        val tabs = host.childFragmentManager.primaryNavigationFragment!!
        return host to tabs.childFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
    }

    /** Taps the card or banner page of the explore tab that shows [title]. */
    private fun tapTheItemShowing(explore: ExploreFragment, title: String) {
        var item: View = Harness.withText(explore.requireView(), title)!!
        // The matched text view is usually not clickable itself, so this climbs its parents until
        // one has a click listener; if none has, the cast fails once the climb leaves the view
        // tree.
        while (!item.hasOnClickListeners()) item = item.parent as View
        Harness.tap(item)
    }

    /** The web page now open loads an address on the API's server (learn.api.base) that answers with [title]'s page. */
    private fun opensThePageOf(host: NavHostFragment, title: String) {
        assertEquals(R.id.webFragment, host.navController.currentDestination?.id)
        val web = host.childFragmentManager.primaryNavigationFragment as WebFragment
        val url = shadowOf(web.binding.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(System.getProperty("learn.api.base")))
        // Fetches the page over HTTP from the server itself, to show that the address really
        // serves that title.
        assertTrue(URL(url).readText().contains("<title>$title</title>"))
    }

    @Test
    fun recommendationsAndBannersLoadAndEachOpensItsPage() {
        val (host, explore) = openExplore()
        // Waits until both lists hold their full data: four recommendations and three banner
        // pages.
        Harness.until { explore.recommendAdapter.data.size == 4 && explore.viewPager.data.size == 3 }
        assertEquals("常用语法一百条", explore.recommendAdapter.data[0].title)
        assertEquals("五十音图", explore.viewPager.data[0].title)

        tapTheItemShowing(explore, "常用语法一百条")
        opensThePageOf(host, "常用语法一百条")

        // Popping the web page returns to the explore tab, so the same fragment instance can be
        // tapped again.
        host.navController.popBackStack()
        Harness.idle()
        tapTheItemShowing(explore, "五十音图")
        opensThePageOf(host, "五十音图")
    }

    @Test
    fun aShortcutOpensItsFeatureAndAWebPageWithoutAnAddressClosesAtOnce() {
        val (host, explore) = openExplore()
        // The shortcuts stand in the list's header, beside the banner (the list may have scrolled it out of view).
        (explore.viewPager.parent as View).findViewById<View>(R.id.layout_kana)!!.performClick()
        Harness.idle()
        assertEquals(R.id.kanaFragment, host.navController.currentDestination?.id)

        host.navController.popBackStack()
        Harness.idle()
        // With a null address the web screen closes at once, so after idling the controller is
        // back at home_navigation.
        explore.navToWebView(null)
        Harness.idle()
        assertEquals(R.id.home_navigation, host.navController.currentDestination?.id)
    }
}
