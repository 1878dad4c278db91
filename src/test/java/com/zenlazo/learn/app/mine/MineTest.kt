/*
 * Tests the mine tab and what its settings reach, each test against a fresh ApiServer: saved
 * options, profile rows, the update check online and offline, cache clearing, night mode, themes
 * and backgrounds. openMine launches MainActivity on the mine tab and returns the nav controller
 * with the MineFragment. top() gives whatever screen is now primary in the nav host, so a test
 * taps a row and then reads the screen that tap opened. Options are checked in shared preferences
 * through sp() as well as on screen. Colours are checked two ways: against the ends of the page
 * gradient, and against the pixels actually drawn under each word at night.
 */
package com.zenlazo.learn.app.mine

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.update.UpdateState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.update.UpdateManager
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import util.CacheDirs
import java.io.File

/** The mine tab from the main screen: night mode, settings, about, clearing the cache and the update check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
    }

    @After
    fun stop() = Harness.stop(server)

    /**
     * Idles after the launch and after the tab switch, so the tab's fragments exist before mineIn
     * looks them up.
     */
    private fun openMine(): Pair<NavController, MineFragment> {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        return mineIn(main)
    }

    /**
     * The bottom-nav tabs live in the nav host's primary fragment, and MineFragment is one of its
     * children; single() fails unless there is exactly one.
     */
    private fun mineIn(main: MainActivity): Pair<NavController, MineFragment> {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        val tabs = host.childFragmentManager.primaryNavigationFragment!!
        return host.navController to tabs.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /**
     * performClick is followed by an idle, so any navigation or dialog the click starts is done
     * before the next check.
     */
    private fun tap(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id)!!.performClick()
        Harness.idle()
    }

    /**
     * Resolved on each call, so it follows any navigation made after mine was found.
     */
    private fun top(mine: MineFragment): Fragment =
        mine.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_main)!!
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun settingsOpenFromTheMineTabAndATickedOptionIsSaved() {
        val (nav, mine) = openMine()
        tap(mine, R.id.mine_txt_setting)
        assertEquals(R.id.mineSettingFragment, nav.currentDestination?.id)
        val setting = top(mine)
        val box = setting.requireView().findViewById<CheckBox>(R.id.setting_checkbox_auto_play)!!
        // Auto-play starts ticked, and tapping its row, not the box itself, toggles it.
        assertTrue(box.isChecked)
        tap(setting, R.id.setting_layout_auto_play)
        assertFalse(box.isChecked)
        // The default of true makes the check fail both when nothing was written and when true was
        // written.
        assertFalse(sp("shared_file_config_all").getBoolean("key_voice_auto_play_2", true))

        // Each row shows its word.
        for (label in listOf("单词自动发音", "例句自动发音", "复习方式", "复习比例", "乱序背诵", "词典设置", "背景设置", "清理缓存", "检查更新", "用户协议", "隐私政策", "关于")) {
            // The label doubles as the assert message, so a failure names the missing row.
            assertTrue(label, Harness.withText(setting.requireView(), label) != null)
        }
        tap(setting, R.id.setting_layout_about)
        assertEquals(R.id.aboutFragment, nav.currentDestination?.id)
        assertTrue(top(mine).requireView().findViewById<TextView>(R.id.about_txt_version)!!.text.startsWith("当前版本 "))
    }

    @Test
    fun theProfileRowsShowTheirWordsAndTakeATap() {
        Harness.signIn()
        val (nav, mine) = openMine()
        Harness.tap(mine.requireView().findViewById(R.id.mine_layout_user_info))
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)
        val info = top(mine).requireView()
        for (label in listOf("头像", "昵称", "手机号", "邮箱", "退出登录", "注销账号")) {
            assertTrue(label, Harness.withText(info, label) != null)
        }
        val logout = info.findViewById<View>(R.id.user_info_layout_logout)
        assertTrue(logout.height >= 48)
        Harness.tap(logout)
        // The logout tap opens a confirmation dialog, which is awaited rather than expected at
        // once.
        assertTrue(Harness.until { ShadowDialog.getLatestDialog()?.isShowing == true })
        Harness.shot("profile-logout", ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(Harness.withText(ShadowDialog.getLatestDialog().window!!.decorView, "是否确认退出登录？") != null)
    }

    @Test
    fun anOfflineUpdateCheckReportsNoCacheThenAnswersFromTheCacheAndIgnoresRepeatsWithinThreeSeconds() {
        val (nav, mine) = openMine()
        val connectivity = mine.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline to the update check.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tap(mine, R.id.mine_txt_setting)
        val setting = top(mine)
        tap(setting, R.id.setting_layout_update)
        // With no network and no cached answer, the check reports its failure toast.
        assertEquals("检查更新失败(2003)", ShadowToast.getTextOfLatestToast())

        // commit writes the cached answer synchronously, so it is in place before the next tap.
        mine.requireContext().getSharedPreferences("shared_file_config_update", 0).edit()
            .putString("key_update_info", "{\"hasUpdate\":false}").commit()
        tap(setting, R.id.setting_layout_update)
        // Still one toast: this second check comes within three seconds of the first and is
        // ignored, even though an answer is now cached.
        assertEquals(1, ShadowToast.shownToastCount())
        // Resetting lastCheckTime to 0 lifts the three-second guard, so the next tap is checked
        // and answered from the cache.
        UpdateManager.Builder.lastCheckTime = 0
        tap(setting, R.id.setting_layout_update)
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertFalse(UpdateState.hasUpdate)
    }

    @Test
    fun anOnlineUpdateCheckAsksTheServerAndKeepsItsAnswer() {
        val (_, mine) = openMine()
        // lastCheckTime is held on the Builder class rather than on an instance, so it persists
        // between checks; it is cleared here to let this one through.
        UpdateManager.Builder.lastCheckTime = 0
        tap(mine, R.id.mine_txt_setting)
        tap(top(mine), R.id.setting_layout_update)
        assertTrue(Harness.until { ShadowToast.getTextOfLatestToast() == "已是最新版本" })
        // The server's answer is kept verbatim under key_update_info, which is what later offline
        // checks read.
        assertEquals("{\"hasUpdate\":false}", sp("shared_file_config_update").getString("key_update_info", ""))
    }

    /** Checks for an update from the settings with the installed version behind the stand-in's. */
    private fun offeredUpdate(mine: MineFragment): Pair<Fragment, AlertDialog> {
        // A version code of 0 puts the installed app behind the version the server offers, so the
        // check shows its update dialog.
        shadowOf(mine.requireContext().packageManager).getInternalMutablePackageInfo(mine.requireContext().packageName).versionCode = 0
        UpdateManager.Builder.lastCheckTime = 0
        tap(mine, R.id.mine_txt_setting)
        val setting = top(mine)
        tap(setting, R.id.setting_layout_update)
        assertTrue(Harness.until { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Returns the settings screen as well, so callers can check again from the same row.
        return setting to ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun anOfferedUpdateCanBeIgnored() {
        val (_, mine) = openMine()
        val (_, dialog) = offeredUpdate(mine)
        // The neutral button ignores the offer and closes the dialog.
        Harness.tap(dialog.getButton(DialogInterface.BUTTON_NEUTRAL))
        assertFalse(dialog.isShowing)
        // The ignored version is saved under the update library's own prefs file, keyed by the
        // offered version name.
        assertEquals("1.0.0", mine.requireContext().getSharedPreferences("ezy.update.prefs", 0).getString("ezy.update.prefs.ignore", null))
    }

    @Test
    fun anOfferedUpdateIsDownloadedThenHandedToTheInstallerAndOnceDownloadedAtOnce() {
        val (_, mine) = openMine()
        val (setting, dialog) = offeredUpdate(mine)
        Harness.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        val app = shadowOf(mine.requireActivity().application)
        // The download happens in the background; the test waits until an activity start is
        // recorded.
        assertTrue(Harness.until { app.peekNextStartedActivity() != null })
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Reading the file behind the intent's URI must give exactly the text of the file the
        // server serves.
        val served = File(Harness.top, "stubs/server/media/static/learn-1.0.0.apk").readText()
        assertEquals(served, mine.requireContext().contentResolver.openInputStream(install.data!!)!!.reader().readText())

        // Offline, the kept answer offers it again and the downloaded file goes to the installer.
        val connectivity = mine.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        UpdateManager.Builder.lastCheckTime = 0
        tap(setting, R.id.setting_layout_update)
        // Accepting again starts no new download: the installer is sent the same URI at once.
        Harness.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // nextStartedActivity takes this second start, whose data must match the first install.
        assertEquals(install.data, app.nextStartedActivity?.data)
    }

    @Test
    fun nightModeCyclesNightDayAndSystem() {
        val (_, mine) = openMine()
        // Under Robolectric the activities share one Resources, which night mode updates in place, and
        // AndroidX core's colour cache keyed by it would hand the new screen its day colours: cleared,
        // as a new activity's own Resources is on a phone.
        ResourcesCompat.clearCachesForTheme(mine.requireActivity().theme)
        // From the default mode, one tap on the switch turns night mode on, saved as 1.
        tap(mine, R.id.mine_layout_night_mode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, sp("shared_file_config_all").getInt("key_night_mode_2", 0))
        // Each tab as the user taps it, once its server content (daily grammar and question, readings) shows.
        val loaded = mapOf(R.id.main_nav_project to R.id.text_grammar, R.id.main_nav_navi to R.id.text_question_title)
        for (tab in listOf(R.id.main_nav_home, R.id.main_nav_project, R.id.main_nav_navi, R.id.main_nav_share, R.id.main_nav_mine)) {
            Harness.tap(shown().findViewById(tab)!!)
            // Tabs listed in loaded wait until their named text is filled from the server; the
            // others get null, so ?: true passes at once.
            assertTrue(Harness.until { loaded[tab]?.let { shown().findViewById<TextView>(it)?.text?.isNotBlank() } ?: true })
            // The share tab is checked only after a known reading title from the server shows.
            if (tab == R.id.main_nav_share) assertTrue(Harness.until { Harness.withText(shown().window.decorView, "学校の朝") != null })
            assertReadableAtNight(shown(), "night-${shown().resources.getResourceEntryName(tab)}")
        }
        // Mode 0 goes back to following the system, which is saved as 0.
        MineFragment.applyNightMode(0, mine)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        // The default of 1 makes the check fail if nothing was saved.
        assertEquals(0, sp("shared_file_config_all").getInt("key_night_mode_2", 1))
    }

    @Test
    fun clearingCacheNeedsAChoiceThenEmptiesTheChosenFolder() {
        // A 2048-byte file in the voice cache directory is created before the screen opens, so it
        // shows as 2.0KB.
        val voice = File(CacheDirs.getVoiceDir(), "a.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val (nav, mine) = openMine()
        tap(mine, R.id.mine_txt_setting)
        tap(top(mine), R.id.setting_layout_clear_cache)
        assertEquals(R.id.settingClearCacheFragment, nav.currentDestination?.id)
        val cache = top(mine)
        // The size is read as the screen shows it, with one decimal and a unit.
        assertEquals("2.0KB", cache.requireView().findViewById<TextView>(R.id.cacheTxt_word_sound)!!.text.toString())

        // Confirming with nothing chosen only shows a toast and deletes nothing.
        tap(cache, R.id.buttonConfirm)
        assertEquals("请选择清理项目", Harness.toast())
        assertTrue(voice.exists())

        // Choosing the word-sound row and then confirming empties that folder, after which the
        // size reads 0B.
        tap(cache, R.id.cacheLayout_word_sound)
        tap(cache, R.id.buttonConfirm)
        assertFalse(voice.exists())
        assertEquals("0B", cache.requireView().findViewById<TextView>(R.id.cacheTxt_word_sound)!!.text.toString())
    }

    /**
     * Each word of the mine tab that stands straight on the page (not on a card or button of its
     * own) stands apart from both ends of the page's background: a contrast of at least 1.8, as the
     * grey labels have on the light backgrounds.
     */
    private fun assertReadable(mine: MineFragment) {
        // The window background is a gradient, and each of its colours is tested, which covers
        // both ends.
        val page = (mine.requireActivity().window.decorView.background as GradientDrawable).colors!!
        val rows = mine.requireView()
        // A view is on the page when every background from it up to rows is absent or a fully
        // transparent ColorDrawable. Any other background, such as a card's, makes it false, and
        // the recursion stops at rows.
        fun onPage(view: View): Boolean = view === rows ||
            (view.background?.current.let { it == null || (it as? ColorDrawable)?.alpha == 0 } && onPage(view.parent as View))
        // Only shown TextViews that lie under rows, have visible text and sit on the page are
        // kept.
        val words = Harness.shown(rows).filterIsInstance<TextView>()
            .filter { text -> generateSequence(text.parent) { it.parent }.any { it === rows } && text.text.isNotBlank() && onPage(text) }
        for (text in words) {
            for (colour in colours(text)) {
                // calculateContrast gives (L1 + 0.05) / (L2 + 0.05) of relative luminances. For
                // example, #808080 on white has luminance about 0.216, so 1.05 / 0.266 ≈ 3.95,
                // which passes.
                for (end in page) assertTrue("${text.text} on the page", ColorUtils.calculateContrast(colour, end) >= 1.8)
            }
        }
    }

    /**
     * Each word shown on [main] (drawn at 1080 x 1920 and written as [shot]) stands at least 3:1
     * against the colour that fills most of its box on the drawn screen: the page, card or button
     * under it.
     */
    private fun assertReadableAtNight(main: MainActivity, shot: String) {
        for (text in Harness.shown(main.window.decorView, shot).filterIsInstance<TextView>()) {
            val box = Rect()
            // Blank, hidden and off-frame words are skipped. intersect also clips box to the 1080
            // x 1920 frame, so the pixel read below stays in bounds.
            if (text.text.isBlank() || !text.getGlobalVisibleRect(box) || !box.intersect(0, 0, 1080, 1920)) continue
            // One int per pixel of the clipped box, read with a stride equal to its width, so row
            // after row packs tightly.
            val pixels = IntArray(box.width() * box.height())
            Harness.frame.getPixels(pixels, 0, box.width(), box.left, box.top, box.width(), box.height())
            // The most frequent pixel colour is taken as the fill under the word; in a box of 100
            // pixels where 70 share one colour, that colour wins. Compositing over black makes any
            // translucent pixel opaque.
            val under = ColorUtils.compositeColors(pixels.groupBy { it }.maxBy { it.value.size }.key, Color.BLACK)
            for (colour in colours(text)) {
                assertTrue("${text.text} at night", ColorUtils.calculateContrast(colour, under) >= 3.0)
            }
        }
    }

    /** The colours that the words of [text] are drawn in: its own and those of its coloured spans. */
    private fun colours(text: TextView): List<Int> = listOf(text.currentTextColor) +
        (text.text as? Spanned)?.let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).map { span -> span.foregroundColor } }.orEmpty()

    /** The main activity that the user sees now (a new theme recreates it). */
    private fun shown(): MainActivity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity

    @Test
    fun twoThemesPickedFromTheMineTabColourTheScreens() {
        // mine is a var because picking a theme recreates the activity, so the MineFragment is
        // looked up again in the new one on each round.
        var mine = openMine().second
        for ((swatch, colour) in listOf(R.id.colorRed to R.color.theme_red, R.id.colorGreen to R.color.theme_green)) {
            tap(mine, R.id.mine_txt_theme)
            // The theme tap opens a dialog of swatches, which is taken as the latest dialog.
            val picker = ShadowDialog.getLatestDialog()
            Harness.shot("theme-picker", picker.window!!.decorView)
            Harness.tap(picker.findViewById(swatch)!!)
            val main = shown()
            val nav = main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
            // The bottom navigation's icon tint for the checked state must equal the picked theme
            // colour.
            assertEquals(main.getColor(colour), nav.itemIconTintList!!.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
            Harness.shot("theme-${main.resources.getResourceEntryName(swatch)}", main.window.decorView)
            mine = mineIn(main).second
            // The night-mode switch's selected button, at index position, is drawn in the theme
            // colour too.
            val switch = mine.binding.switchNightMode.buttonGroup
            assertEquals(main.getColor(colour), (switch.getChildAt(switch.position).background.current as ColorDrawable).color)
        }
    }

    @Test
    fun twoBackgroundsPickedFromTheMineTabShowBehindTheScreens() {
        val (_, mine) = openMine()
        tap(mine, R.id.mine_txt_background)
        val setting = top(mine)
        for ((choice, art) in listOf(R.id.background_5 to R.drawable.background_5, R.id.background_11 to R.drawable.background_11)) {
            Harness.tap(setting.requireView().findViewById(choice)!!)
            // The window background is replaced by the chosen art, and its gradient colours must
            // equal those of the drawable resource.
            val shown = setting.requireActivity().window.decorView.background as GradientDrawable
            assertEquals((setting.requireContext().getDrawable(art) as GradientDrawable).colors!!.toList(), shown.colors!!.toList())
            Harness.shot("background-${setting.resources.getResourceEntryName(choice)}", setting.requireActivity().window.decorView)
        }
        // Back to the mine tab, whose words are then checked against the background chosen last.
        setting.requireActivity().onBackPressedDispatcher.onBackPressed()
        Harness.idle()
        Harness.shot("background-mine", mine.requireActivity().window.decorView)
        assertReadable(mine)
    }
}
