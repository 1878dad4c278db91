/*
 * Drives an avatar change from start to finish under Robolectric. Before each test it starts the
 * API stub server and signs in. The test opens the profile page from the mine tab, confirms the
 * picker dialog, and feeds the gallery result back as a content URI. It then waits for the session
 * user's icon to change. The old icon is captured before the pick so the new one can be told apart
 * from it. At the end the window is drawn to a PNG under the project's top folder, and
 * Harness.stop(server) tears everything down after each test.
 */
package com.zenlazo.learn.app.account.info

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.nio.file.Files
import stubserver.ApiServer
import java.io.File

/** J3: a new avatar picked from the gallery on the user info page, from the mine tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarUploadTest {

    /**
     * Set in signIn and handed to Harness.stop after each test, so every test runs against its own
     * server.
     */
    private lateinit var server: ApiServer

    @Before
    fun signIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stop() = Harness.stop(server)

    /**
     * Renders a view tree off-screen at a fixed 1080x1920 size: it measures with EXACTLY specs,
     * lays out, draws into an ARGB bitmap, and writes it as app/target/account/avatar.png under
     * Harness.top, replacing any earlier file of that name.
     */
    private fun shot(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(Harness.top, "app/target/account").apply { mkdirs() }
        File(out, "avatar.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aPickedImageIsCompressedUploadedAndBecomesTheAvatar() {
        // External storage laid out as on a device: the picker keeps a compressed copy only from an app folder under Android/data.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage").resolve("Android/data").also { Files.createDirectories(it) })
        val main = Harness.launch(MainActivity::class.java)
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        Harness.tap(main.findViewById(R.id.mine_layout_user_info))
        // Harness.until returns whether the condition came true in time; asserting it makes a
        // navigation that never happens fail here rather than at a later lookup.
        assertTrue(Harness.until { nav.currentDestination?.id == R.id.profileFragment })
        // Taken before the pick so the wait below can tell the new icon from the old one, even
        // when the old one is null.
        val before = UserSession.currentUser?.userIcon
        // Granted before the avatar tap so the flow does not stop at a permission request;
        // READ_MEDIA_IMAGES is passed as a plain string.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES")
        // The tap opens a MaterialDialog, and its positive button is clicked next to go on to the
        // gallery request.
        Harness.tap(main.findViewById(R.id.user_info_layout_user_icon))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Harness.idle()
        // The system gallery answers with an image.
        val picked = File(main.cacheDir, "picked.png").apply {
            // A 400x400 bitmap filled with a single colour, so the centre pixel checked at the end
            // is known in advance.
            val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.rgb(230, 120, 40)) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The gallery request the page started; its intent is passed back to receiveResult so the
        // result reaches the caller that asked for it.
        val request = shadowOf(main).nextStartedActivityForResult
        val image = Uri.parse("content://media/external/images/media/7")
        // From here on, reading this content URI through the resolver returns the file written
        // above.
        shadowOf(main.contentResolver).registerInputStreamSupplier(image) { picked.inputStream() }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(image))
        // The upload waits ten seconds before it reads the update's answer.
        val deadline = System.currentTimeMillis() + 30_000
        // Loops because one Harness.until call may give up before the upload answers; the
        // 30-second deadline bounds the whole wait.
        while (UserSession.currentUser?.userIcon == before && System.currentTimeMillis() < deadline) Harness.until { UserSession.currentUser?.userIcon != before }
        val icon = UserSession.currentUser!!.userIcon!!
        // The object-store stand-in holds the compressed copy (a JPEG), and the page shows it as the avatar.
        assertTrue(icon.endsWith(".jpg") && File(Uri.parse(icon).path!!).length() > 0)
        // The page must still be the profile page once the upload is done.
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)
        val avatar = main.findViewById<ImageView>(R.id.user_info_img_user_icon)
        // Reads the centre pixel of whatever bitmap the ImageView holds, e.g. (200, 200) for a
        // 400x400 bitmap; a drawable that is not a BitmapDrawable yields null and the wait goes
        // on.
        assertTrue(Harness.until { (avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.rgb(230, 120, 40) })
        shot(main.window.decorView)
    }
}
