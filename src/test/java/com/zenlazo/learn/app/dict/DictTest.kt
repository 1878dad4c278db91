/*
 * Tests the dictionary view models directly, and the patch-add screen and settings sheet through
 * MainActivity, against an ApiServer that each test starts and stops. Results are read with
 * Harness.await, often with a predicate that skips ResultState.Loading, so the cast to Success is
 * made on the final state. Tests chain their calls: a search hit feeds the detail view model
 * through wordSearch, and the loaded word then feeds the collect, note and delete calls.
 */
package com.zenlazo.learn.app.dict

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.app.common.ext.navToWordPatchAdd
import com.zenlazo.learn.app.dict.collect.book.DictUserBookViewModel
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.note.DictWordNoteListViewModel
import com.zenlazo.learn.app.dict.search.DictSearchViewModel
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
import stubserver.ApiServer

/** The dictionary's view models and its patch-add screen against the API stand-in, signed in as the seeded user. */
@RunWith(RobolectricTestRunner::class)
class DictTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun searchOpensTheWordAndCollectsItToTheDefaultBook() {
        val search = DictSearchViewModel()
        search.keyword = "学校"
        // The keyword must be set before search(true), which reads it.
        search.search(true)
        val found = await(search.resultState)!!
        assertTrue(found.isSuccess)
        // Picked by exact match, since the result list may also hold other words.
        val word = found.listData.first { it.word == "学校" }

        val detail = DictWordDetailViewModel()
        detail.wordSearch = word
        detail.getWordDetail()
        // The cast fails the test if loading ends in anything other than Success.
        val dWord = (await(detail.wordDetailResult) { it !is ResultState.Loading } as ResultState.Success).data
        assertEquals("がっこう", dWord.phEn)

        detail.dictWordCollect(dWord)
        val collected = await(detail.collectState)!!
        assertTrue(collected.isSuccess)
        // Collecting reports the id of the collected word, which must be the word's objectId.
        assertEquals(dWord.objectId, collected.id)
    }

    @Test
    fun anEmptyKeywordClearsTheListWithoutAsking() {
        val search = DictSearchViewModel()
        search.keyword = ""
        search.search(true)
        // Read from value without awaiting: an empty keyword must set the cleared state at once.
        val cleared = search.resultState.value!!
        assertFalse(cleared.isSuccess)
        assertTrue(cleared.listData.isEmpty())
    }

    @Test
    fun aNewCollectBookIsListed() {
        val books = DictUserBookViewModel()
        books.addUserBook("旅行")
        // Success of the add is awaited before the list is fetched, so the new book can be in it.
        assertTrue(await(books.bookActionState) { it !is ResultState.Loading } is ResultState.Success)
        books.getUserBookData()
        assertTrue(await(books.bookListState)!!.listData.any { it.name == "旅行" })
    }

    @Test
    fun aNoteIsListedAndItsDeletionReported() {
        val detail = DictWordDetailViewModel()
        // Built by hand with only a word and objectId set, so the detail loads without a search.
        detail.wordSearch = DWordSearch("先生", inter = "").apply { objectId = "w0000002" }
        detail.getWordDetail()
        val dWord = (await(detail.wordDetailResult) { it !is ResultState.Loading } as ResultState.Success).data
        detail.updateWordNote(dWord.objectId, "先生のメモ")
        val notes = DictWordNoteListViewModel()
        // Each pass asks for the first page again, sleeps and idles, because the saved note may
        // not be in the list on the first request.
        assertTrue(Harness.until {
            notes.getListData(true)
            Thread.sleep(200)
            Harness.idle()
            notes.searchResult.value?.listData?.any { it.objectId == dWord.objectId } == true
        })

        detail.deleteWordNote(dWord)
        // Deletion is reported through wordNoteState.
        assertTrue(await(detail.wordNoteState)!!.success)
    }

    @Test
    fun patchAddFindsTheTypedWordsOnceEachAndCollectsTheChosenOnes() {
        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.navToWordPatchAdd("default")
        Harness.idle()
        val step = main.findViewById<View>(R.id.text_step)!!
        Harness.tap(step)
        // Tapping the step button with an empty field gives only a toast.
        assertEquals("请输入批量添加的单词～", Harness.toast())

        val words = main.findViewById<EditText>(R.id.edit_word)!!
        // Three lines, with 学校 given twice.
        words.setText("学校\n先生\n学校")
        Harness.tap(step)
        // The input field hides once the step moves on to the found words.
        assertTrue(Harness.until { words.visibility != View.VISIBLE })
        val add = main.findViewById<View>(R.id.button_add)!!
        Harness.tap(add)
        // Adding with nothing chosen gives a toast and adds nothing.
        assertEquals("请先选择要添加的单词～", Harness.toast())
        Harness.tap(main.findViewById(R.id.chk_all)!!)
        Harness.tap(add)
        assertTrue(Harness.until { Harness.toast() == "添加成功" })

        val books = DictUserBookViewModel()
        books.getUserBookData()
        // The default book (def == 1) then holds 2 words: 学校 and 先生, with the repeated 学校 counted
        // once.
        assertEquals(2, await(books.bookListState)!!.listData.single { it.def == 1 }.wordNum)
    }

    @Test
    fun theSettingsSheetTurnsTranslationsOffAndTellsTheOpenScreens() {
        val main = Harness.launch(MainActivity::class.java)
        val sheet = DictSettingSheet(main).apply { show() }
        Harness.idle()
        assertTrue(sheet.binding.switchTranslate.isChecked)
        sheet.binding.switchTranslate.performClick()
        Harness.idle()
        // The default true means only a stored false passes this check.
        assertFalse(sp("shared_file_config_all").getBoolean("key_dict_show_translate", true))
        // The shared appViewModel settings change too, which is how screens that are already open
        // learn of the switch.
        assertFalse(appViewModel.segmentSettings.value!!.interEnabled)
    }
}
