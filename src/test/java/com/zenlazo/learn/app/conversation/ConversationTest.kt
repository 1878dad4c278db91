/*
 * Covers the conversation area against a stub API server. It tests the emergency phrases opened
 * from the conversation screen, their per-character readings, a second group's phrase playing its
 * own audio, and ConversationViewModel loading a group directly. The UI tests navigate through
 * MainActivity's nav host and read the current screen as the host's primaryNavigationFragment.
 * Each step waits with Harness.until before it looks up views. Signing in, and for groups also
 * becoming a member, happens before the launch. texts flattens a view tree into its strings in
 * child order.
 */
package com.zenlazo.learn.app.conversation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.player.service.AppHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.weight.custom.KanaView2
import com.zenlazo.learn.app.conversation.common.list.ConversationFragment
import com.zenlazo.learn.app.conversation.common.list.ConversationViewModel
import com.zenlazo.learn.app.conversation.common.main.ConversationMainFragment
import com.zenlazo.learn.app.conversation.emergency.EmergencyFragment
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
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

/** The emergency phrases opened from the conversation screen, and the conversation groups' list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun theConversationScreenOpensTheEmergencyPhrasesWithTheirMeaning() {
        Harness.signIn()
        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // Navigates straight to the conversation screen, skipping the explore tab that
        // openConversation goes through.
        host.navController.navigate(R.id.action_to_conversation_main)
        Harness.idle()
        (host.childFragmentManager.primaryNavigationFragment as ConversationMainFragment).binding.textEdit.performClick()
        Harness.idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as EmergencyFragment
        // Only the first two texts are compared, so any rows or labels after them do not matter.
        assertTrue(Harness.until { texts(screen.binding.recycler).take(2) == listOf("助けてください。", "救命！") })
    }

    /** Opens the conversation screen as a user does: the explore tab, then its conversation shortcut. */
    private fun openConversation(): Pair<MainActivity, NavHostFragment> {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        Harness.tap(main.findViewById(R.id.main_nav_share))
        // The shortcut is tapped only once it is shown, because the explore tab's content appears
        // after the tab switch.
        assertTrue(Harness.until { main.findViewById<View>(R.id.layout_japanese_conversation)?.isShown == true })
        Harness.tap(main.findViewById(R.id.layout_japanese_conversation))
        return main to main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
    }

    @Test
    fun anEmergencyPhraseShowsItsReadingOverEachCharacter() {
        Harness.signIn()
        val (main, host) = openConversation()
        Harness.tap((host.childFragmentManager.primaryNavigationFragment as ConversationMainFragment).binding.textEdit)
        val screen = host.childFragmentManager.primaryNavigationFragment as EmergencyFragment
        // A lambda, so every call looks the row up again; the view holder for position 0 may not
        // exist until the list is bound.
        val first = { screen.binding.recycler.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<KanaView2>(R.id.kanaView) }
        assertTrue(Harness.until { first()?.word == "助けてください。" })
        Harness.shot("emergency", main.window.decorView)
        // Eight items for 助けてください。: 助 reads tasu, each kana gives its own syllable, and the full
        // stop reads as itself.
        assertEquals(listOf("tasu", "ke", "te", "ku", "da", "sa", "i", "。"), first()!!.items.map { it.reading })
        val third = screen.binding.recycler.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<KanaView2>(R.id.kanaView)
        // Joining with spaces fixes both the number of items and each reading in a single
        // comparison.
        assertEquals("byou in wa do ko de su ka 。", third.items.joinToString(" ") { it.reading })
    }

    @Test
    fun aPhraseOfTheSecondGroupPlaysItsOwnVoice() {
        Harness.signIn()
        Harness.becomeMember()
        val (main, host) = openConversation()
        // Row 1 is the second group; tapping it opens ConversationFragment for that group.
        Harness.tap(Harness.row((host.childFragmentManager.primaryNavigationFragment as ConversationMainFragment).binding.recycler, 1))
        val list = (host.childFragmentManager.primaryNavigationFragment as ConversationFragment).binding.recycler
        assertTrue(Harness.until { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<KanaView2>(R.id.kanaView)?.word == "今日はいい天気ですね。" })
        // Tapping the row's btn_save is what sets the player URL that is checked below.
        Harness.tap(Harness.row(list, 0).findViewById(R.id.btn_save))
        // Its voice is named by its own id, 4 (the middle of that id's MD5), not by 第1组's phrase 1.
        assertTrue(Harness.until { AppHolder.playerControl!!.currentUrl()?.endsWith("/a2f3e71d9181a67b") == true })
        Harness.shot("conversation-group-2", main.window.decorView)
    }

    @Test
    fun aGroupListsItsSentencesAtOnce() {
        Harness.signIn()
        Harness.becomeMember() // a group's screen opens to members only (navToConversation)
        // Built directly, outside any fragment; groupId is set before getConversation so the load
        // asks for group 1.
        val viewModel = ConversationViewModel()
        viewModel.groupId = 1
        viewModel.getConversation()
        // await waits until conversationData holds a value and returns it.
        val group = await(viewModel.conversationData)!!
        assertEquals(listOf("今日はいい天気ですね。", "明日学校に行きます。"), group.listData.map { it.sentence })
        // Both sentences arrive in one page, so hasMore is false.
        assertFalse(group.hasMore)
    }

    @Test
    fun conversationsWithoutSigningInComeAsAnEmptyFailedList() {
        // Without signIn, the load still publishes a value: isSuccess is false and the list is
        // empty, rather than the value being null.
        val viewModel = ConversationViewModel()
        viewModel.getConversation()
        val refused = await(viewModel.conversationData)!!
        assertFalse(refused.isSuccess)
        assertEquals(0, refused.listData.size)
    }

    /**
     * Recurses depth-first. KanaView2 is matched first so that its word is used, groups contribute
     * their children in order, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is KanaView2 -> listOf(view.word)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
