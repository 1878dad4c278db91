/*
 * Checks the crash page in three ways. First, the crash library's global config names
 * ErrorActivity and restarts into SplashActivity. Second, the page is launched with and without
 * that config. Third, a real uncaught exception is routed through the installed handler. Every
 * activity is launched through Harness and closed by Harness.stop after each test. The third test
 * also starts a stub server and, in finally, restores the default uncaught-exception handler it
 * found. ProcessStays replaces the library's process kill so the test JVM keeps running.
 */
package com.zenlazo.learn.app.common.error

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.splash.SplashActivity
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The crash page: App names it as the crash screen; it opens as the crash handler opens it and its back arrow closes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErrorActivityTest {

    @After
    fun close() = Harness.stop()

    /**
     * Every launch goes through Harness so that the After hook can close it.
     */
    private fun open(intent: Intent) = Harness.launch(ErrorActivity::class.java, intent)

    @Test
    fun theCrashPageOpensWithAppsCrashSettingsAndItsBackArrowClosesIt() {
        val config = CustomActivityOnCrash.getConfig()
        assertEquals(ErrorActivity::class.java, config.errorActivityClass)
        assertEquals(SplashActivity::class.java, config.restartActivityClass)

        // The config goes in under the library's extra key, the same key getConfigFromIntent reads
        // on the next line.
        val page = open(Intent(RuntimeEnvironment.getApplication(), ErrorActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config))
        assertEquals(config.restartActivityClass, CustomActivityOnCrash.getConfigFromIntent(page.intent)!!.restartActivityClass)
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)!!
        // The toolbar's navigation button is its only ImageButton child; single() fails if there
        // are none or several.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single()
        back.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutCrashSettingsTheRestartTapDoesNothing() {
        // Launched without the config extra that the first test supplies.
        val page = open(Intent(RuntimeEnvironment.getApplication(), ErrorActivity::class.java))
        page.findViewById<android.view.View>(R.id.text_restart)!!.performClick()
        // Taken together, the two checks show that the tap neither closed the page nor started any
        // activity.
        assertFalse(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    /** The crash handler ends its process once it has opened the crash page: here that is the tests' own JVM. */
    @Implements(CustomActivityOnCrash::class)
    class ProcessStays {
        /**
         * killCurrentProcess is static, so its replacement sits in a companion marked JvmStatic;
         * the empty body lets the handler return instead of ending the JVM.
         */
        companion object {
            @JvmStatic
            @Implementation
            fun killCurrentProcess() {}
        }
    }

    /**
     * The shadow takes effect only because the library's package is listed in
     * instrumentedPackages.
     */
    @Test
    @Config(shadows = [ProcessStays::class], instrumentedPackages = ["cat.ereza.customactivityoncrash"])
    fun anUncaughtExceptionOpensTheCrashPageAndItsRestartStartsTheAppAgain() {
        val server = Harness.startServer()
        // Saved before the app installs its own handler and put back in finally, so later tests in
        // the same JVM do not inherit the app's handler.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        try {
            // Android starts the providers that the manifest declares as the app starts; Robolectric doesn't.
            val app = RuntimeEnvironment.getApplication()
            // Each provider declared in the manifest is created by class name; orEmpty covers a
            // package with no providers.
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
                Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            }
            Harness.launch(MainActivity::class.java)
            // Calls the installed handler directly, passing the main thread, instead of throwing,
            // so the test thread keeps running; the !! asserts that the app installed a handler.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, IllegalStateException("test crash"))
            // The handler starts the crash page from the application, so the intent is read from
            // the application's shadow, not an activity's.
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(ErrorActivity::class.java.name, opened.component!!.className)
            // The started intent is launched for real, carrying the config the handler attached to
            // it.
            val page = open(opened)
            Harness.shot("crash-page", page.window.decorView)
            Harness.tap(page.findViewById(R.id.text_restart)!!)
            // Restart starts SplashActivity, the config's restartActivityClass, and finishes the
            // crash page.
            assertEquals(SplashActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
            assertTrue(page.isFinishing)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            server.stop()
        }
    }
}
