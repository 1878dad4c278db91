package com.zenlazo.learn.app.common.error

import android.content.Intent
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.zenlazo.learn.R
import com.zenlazo.learn.app.splash.SplashActivity
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The crash page: App names it as the crash screen; it opens as the crash handler opens it and its back arrow closes it. */
@RunWith(RobolectricTestRunner::class)
class ErrorActivityTest {

    @After
    fun close() = Harness.stop()

    private fun open(intent: Intent) = Harness.launch(ErrorActivity::class.java, intent)

    @Test
    fun theCrashPageOpensWithAppsCrashSettingsAndItsBackArrowClosesIt() {
        val config = CustomActivityOnCrash.getConfig()
        assertEquals(ErrorActivity::class.java, config.errorActivityClass)
        assertEquals(SplashActivity::class.java, config.restartActivityClass)

        val page = open(Intent(RuntimeEnvironment.getApplication(), ErrorActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config))
        assertEquals(config.restartActivityClass, CustomActivityOnCrash.getConfigFromIntent(page.intent)!!.restartActivityClass)
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)!!
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single()
        back.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutCrashSettingsTheRestartTapDoesNothing() {
        val page = open(Intent(RuntimeEnvironment.getApplication(), ErrorActivity::class.java))
        page.findViewById<android.view.View>(R.id.text_restart)!!.performClick()
        assertFalse(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
