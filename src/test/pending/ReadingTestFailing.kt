// Tests of com/zenlazo/learn/app/reading/ReadingTest.kt that fail in the whole suite or find a fault not mended yet; see README.

    @Test
    fun theScreenListsThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Harness.idle()
        main.findViewById<View>(R.id.layout_reading)!!.performClick()
        assertTrue(Harness.until { advance(); shows(main.window.decorView, "静かな夜") })
    }
