/*
 * Drives the dictionary screens of MainActivity under Robolectric with native graphics. launch()
 * starts the ApiServer, signs in, becomes a member and launches the activity before every test,
 * and stop() ends the server after it. Tests find views through Harness.shown on the window's
 * decor view, tap them, and wait with Harness.until for a navigation destination or a text. text()
 * and row() resolve a label to the RecyclerView row that holds it, so taps land on the row.
 * search() checks the screen before typing, so the editSearch it fills belongs to that screen.
 */
package com.zenlazo.learn.app.dict

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.weight.custom.ClickableWordsTextView
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer

/** The dictionary from the main screen (the word tab's search, the explore tab's verb forms), signed in as a member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DictScreenTest {

    private lateinit var server: ApiServer
    private lateinit var main: MainActivity
    /**
     * Read afresh on every access from the nav_host_main fragment, so it always reflects the
     * current back stack; it needs main, so it can only be used after launch() has run.
     */
    private val nav: NavController
        get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController

    @Before
    fun launch() {
        // The server comes first, then sign-in and membership, and only then the activity, so
        // MainActivity starts in the signed-in member state.
        server = Harness.startServer()
        Harness.signIn()
        Harness.becomeMember()
        main = Harness.launch(MainActivity::class.java)
        Harness.idle()
    }

    @After
    fun stop() = Harness.stop(server)

    /**
     * The root that shown() and withText() search; dialogs have their own decor views and are not
     * under it.
     */
    private val window get() = main.window.decorView

    /**
     * Fails the test when Harness.until gives false, that is, when the destination never becomes
     * current.
     */
    private fun opens(destination: Int) = assertTrue(until { nav.currentDestination?.id == destination })

    /** Waits (the clock running: searches wait for typing to pause) until [text] shows; with [inList], in a list's row. */
    private fun text(text: String, inList: Boolean = false): View {
        // A lambda, not a value, so each poll searches the view tree again and sees rows that were
        // rebound or recreated; it matches the exact whole text, and with inList it also needs
        // row(it) to be non-null.
        val find = { Harness.shown(window).firstOrNull { (it as? android.widget.TextView)?.text?.toString() == text && (!inList || row(it) != null) } }
        // Passing text as the assertion message names the missing string when the wait fails.
        assertTrue(text, until(clockRuns = true) { find() != null })
        // Runs the lookup again, because the view found during the wait may since have been
        // replaced.
        return find()!!
    }

    /**
     * Climbs parent by parent and returns the ancestor whose parent is a RecyclerView, or null
     * once the chain leaves View parents. For example, a TextView in a LinearLayout in a
     * RecyclerView gives the LinearLayout.
     */
    private fun row(view: View): View? = (view.parent as? View)?.let { if (it is RecyclerView) view else row(it) }

    private fun search(screen: Int, keyword: String) {
        opens(screen)
        // Setting the text is what starts the search; results come later, so callers wait on them
        // with text().
        main.findViewById<EditText>(R.id.editSearch)!!.setText(keyword)
    }

    private fun openSearch() {
        assertTrue(until { Harness.shown(window).any { it.id == R.id.layout_search } })
        // Tapped only after the wait above, because first() throws when no view matches.
        Harness.tap(Harness.shown(window).first { it.id == R.id.layout_search })
    }

    @Test
    fun aWordNoteIsDeletedFromTheNoteListByItsDeleteMark() {
        // The note is saved through the view model, not the screen, and the test waits for
        // appViewModel.noteResult to carry it before opening the list.
        val detail = DictWordDetailViewModel()
        detail.updateWordNote("w0000002", "先生のメモ")
        assertTrue(until { com.zenlazo.learn.app.appViewModel.noteResult.value?.note == "先生のメモ" })
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        // Opens the word-note list from the mine tab, where text() then waits for the note in a
        // row.
        Harness.tap(Harness.shown(window).first { it.id == R.id.mine_layout_word_note })
        text("先生のメモ", inList = true)
        // textEdit switches the list into edit mode, which shows the delete mark iv_sign that is
        // tapped next.
        Harness.tap(Harness.shown(window).first { it.id == R.id.textEdit })
        Harness.tap(Harness.shown(window, "dict-notes-edit").first { it.id == R.id.iv_sign })
        assertTrue(until { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The confirmation is a MaterialDialog, so its positive button can be pressed directly.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(Harness.withText(dialog.window!!.decorView, "确定删除该条单词笔记吗？") != null)
        Harness.tap(dialog.getActionButton(WhichButton.POSITIVE))
        // Runs the clock until no TextView shows the note, which proves the row is gone from the
        // list.
        assertTrue(until(clockRuns = true) { Harness.shown(window).none { (it as? android.widget.TextView)?.text?.toString() == "先生のメモ" } })
    }

    @Test
    fun aCollectBookOffersItsEditAndBatchAddOnceItsWordsHaveLoaded() {
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        Harness.tap(Harness.shown(window).first { it.id == R.id.mine_layout_collect })
        // Taps the row of the default book rather than its label, so the row's own click handler
        // fires.
        Harness.tap(row(text("默认收藏本", inList = true))!!)
        opens(R.id.dictUserBookListFragment)
        // The fragment is fetched so its view model's loading state can be read directly.
        val screen = (main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).childFragmentManager.primaryNavigationFragment as com.zenlazo.learn.app.dict.collect.list.DictUserBookListFragment
        // Edit and batch add are checked only after the word list has stopped loading.
        assertTrue(until(clockRuns = true) { screen.viewModel.wordListState.value?.isLoading == false })
        text("编辑")
        Harness.tap(text("批量添加"))
        opens(R.id.wordPatchAddSheetDialogFragment)
    }

    @Test
    fun aWordsDetailShowsItsReadingAndExampleAndAWordOfTheExampleOpensItsSheet() {
        openSearch()
        search(R.id.dictSearchFragment, "友達")
        // Waiting for the reading in a row makes sure the results are bound before the word's row
        // is tapped.
        text("ともだち", inList = true)
        Harness.tap(row(text("友達", inList = true))!!)
        opens(R.id.dictWordDetailFragment)
        text("ともだち")
        // single() fails unless the detail screen holds exactly one clickable example.
        val example = Harness.shown(window, "dict-detail").filterIsInstance<ClickableWordsTextView>().single()
        // A laid-out, non-zero size is needed, or the touch coordinates below would fall outside
        // the view.
        assertTrue(example.width > 0 && example.height > 0)
        // The Japanese example 友達と遊びます。 is split into its kanji and kana runs.
        assertEquals("友達\nと\n遊\nびます", example.getWordsInfo())

        // A tap on the example's first word, 友達.
        val (x, y) = example.paddingLeft + 4f to example.paddingTop + 4f
        // Both events share one down time, and the up comes 50 ms later at the same point, which
        // makes a tap. The point is 4 px inside the padding, on the first glyph.
        val time = SystemClock.uptimeMillis()
        example.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        example.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        opens(R.id.dictWordDetailSheetFragment)
        // The word sheet opens as a dialog, so its own decor view is searched, not the activity
        // window.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(until { Harness.withText(sheet, "ともだち") != null })
    }

    @Test
    fun aVerbsMasuFormFindsTheVerbWhoseDetailListsItsForms() {
        // The share item of the bottom navigation holds the verb-form entry.
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_share
        assertTrue(until { Harness.shown(window).any { it.id == R.id.layout_verb_transform } })
        Harness.tap(Harness.shown(window).first { it.id == R.id.layout_verb_transform })
        search(R.id.dictVerbSearchFragment, "のみます")
        Harness.tap(row(text("飲む", inList = true))!!)
        opens(R.id.dictWordDetailFragment)
        // Each form is waited for in turn, so the test fails on the first form that is missing.
        listOf("原形", "飲む", "飲みます", "飲んだ", "飲んでいる").forEach { text(it) }
        Harness.shown(window, "dict-verb-forms")
    }

    @Test
    fun aSearchWithNoHitAfterOneWithHitsShowsTheEmptyTip() {
        openSearch()
        // The first search must list hits, so the empty tip that follows can only come from the
        // second keyword.
        search(R.id.dictSearchFragment, "学校")
        text("学校", inList = true)
        // Replacing the text starts a new search on the same screen without navigating.
        main.findViewById<EditText>(R.id.editSearch)!!.setText("ねこ")
        text("暂时没有收录该词")
    }
}
