// Tests of com/zenlazo/learn/app/explore/ExploreTest.kt that fail in the whole suite or find a fault not mended yet; see README.

    @Test
    fun aShortcutOpensItsFeatureAndAWebPageWithoutAnAddressClosesAtOnce() {
        val (host, explore) = openExplore()
        explore.requireView().findViewById<View>(R.id.layout_kana)!!.performClick()
        Harness.idle()
        assertEquals(R.id.kanaFragment, host.navController.currentDestination?.id)

        host.navController.popBackStack()
        Harness.idle()
        explore.navToWebView(null)
        Harness.idle()
        assertEquals(R.id.home_navigation, host.navController.currentDestination?.id)
    }
