/*
 * Drives the translate screen of a signed-in member from a Japanese sentence to its word list,
 * picks every word and adds them. Setup starts the stub server, signs in and then makes the user a
 * member, and teardown stops the server. The test taps from the translate layout to the word list
 * button, types and translates, waits for the kana result, opens the segment list, selects all,
 * and checks the toast and the return to the segment screen.
 */
package com.zenlazo.learn.app.segment

import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer

/** The word list of a segmented sentence adds the picked words. */
@RunWith(RobolectricTestRunner::class)
class SegmentWordListTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
        // Membership comes after sign-in, because the segment word list is members' content.
        Harness.becomeMember()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedWordsOfASegmentedSentenceAreAddedAndConfirmed() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val nav = Navigation.findNavController(main, R.id.nav_host_main)
        Harness.tap(main.findViewById(R.id.layout_translate)!!)
        Harness.tap(main.findViewById(R.id.buttonSrcWordList)!!)
        main.findViewById<EditText>(R.id.edit_src)!!.setText("先生は学校です。")
        Harness.tap(main.findViewById(R.id.text_src_translate)!!)
        // The kana layout shows only once the translation has come back, so it marks the end of
        // the request.
        assertTrue(Harness.until { main.findViewById<View>(R.id.layout_dst_content_kana)?.isShown == true })
        Harness.tap(main.findViewById(R.id.button_word_list)!!)
        assertEquals(R.id.kanjiSegmentListFragment, nav.currentDestination?.id)
        Harness.tap(main.findViewById(R.id.chkAll)!!)
        Harness.shot("segment-word-list", main.window.decorView)
        Harness.tap(main.findViewById(R.id.buttonAdd)!!)
        // Adding shows its success toast and then returns to the segment screen, so both are
        // checked, the toast first.
        assertTrue(Harness.until { Harness.toast() == "添加成功" })
        assertEquals(R.id.kanjiSegmentFragment, nav.currentDestination?.id)
    }
}
