package com.zenlazo.learn.app.mine

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import util.CacheDirs
import java.io.File

/** The mine tab from the main screen: night mode, settings, about, clearing the cache and the update check. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
    }

    @After
    fun stop() = server.stop()

    private fun openMine(): Pair<NavController, MineFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Harness.idle()
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        val tabs = host.childFragmentManager.primaryNavigationFragment!!
        return host.navController to tabs.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun tap(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id)!!.performClick()
        Harness.idle()
    }

    private fun top(mine: MineFragment): Fragment =
        mine.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_main)!!
            .childFragmentManager.primaryNavigationFragment!!

    @Suppress("DEPRECATION")
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it) }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun settingsOpenFromTheMineTabAndATickedOptionIsSaved() {
        val (nav, mine) = openMine()
        tap(mine, R.id.mine_txt_setting)
        assertEquals(R.id.mineSettingFragment, nav.currentDestination?.id)
        val setting = top(mine)
        val box = setting.requireView().findViewById<CheckBox>(R.id.setting_checkbox_auto_play)!!
        assertTrue(box.isChecked)
        tap(setting, R.id.setting_layout_auto_play)
        assertFalse(box.isChecked)
        assertFalse(sp("shared_file_config_all").getBoolean("key_voice_auto_play_2", true))

        tap(setting, R.id.setting_layout_about)
        assertEquals(R.id.aboutFragment, nav.currentDestination?.id)
        assertTrue(top(mine).requireView().findViewById<TextView>(R.id.about_txt_version)!!.text.startsWith("当前版本 "))
    }






}
