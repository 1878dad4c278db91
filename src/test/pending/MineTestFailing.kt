// Tests of com/zenlazo/learn/app/mine/MineTest.kt that fail in the whole suite or find a fault not mended yet; see README.

    @Test
    fun anOfflineUpdateCheckReportsNoCacheThenAnswersFromTheCacheAndIgnoresRepeatsWithinThreeSeconds() {
        val (nav, mine) = openMine()
        val connectivity = mine.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tap(mine, R.id.mine_txt_setting)
        val setting = top(mine)
        tap(setting, R.id.setting_layout_update)
        assertEquals("检查更新失败(2003)", ShadowToast.getTextOfLatestToast())

        mine.requireContext().getSharedPreferences("shared_file_config_update", 0).edit()
            .putString("key_update_info", "{\"hasUpdate\":false}").commit()
        tap(setting, R.id.setting_layout_update)
        assertEquals(1, ShadowToast.shownToastCount())
        UpdateManager.Builder.lastCheckTime = 0
        tap(setting, R.id.setting_layout_update)
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertFalse(UpdateState.hasUpdate)
    }

    @Test
    fun nightModeCyclesNightDayAndSystem() {
        val (_, mine) = openMine()
        tap(mine, R.id.mine_layout_night_mode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, sp("shared_file_config_all").getInt("key_night_mode_2", 0))
        MineFragment.applyNightMode(0, mine)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals(0, sp("shared_file_config_all").getInt("key_night_mode_2", 1))
    }

    @Test
    fun clearingCacheNeedsAChoiceThenEmptiesTheChosenFolder() {
        val voice = File(CacheDirs.getVoiceDir(), "a.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val (nav, mine) = openMine()
        tap(mine, R.id.mine_txt_setting)
        tap(top(mine), R.id.setting_layout_clear_cache)
        assertEquals(R.id.settingClearCacheFragment, nav.currentDestination?.id)
        val cache = top(mine)
        assertEquals("2.0KB", cache.requireView().findViewById<TextView>(R.id.cacheTxt_word_sound)!!.text.toString())

        tap(cache, R.id.buttonConfirm)
        assertEquals("请选择清理项目", toast())
        assertTrue(voice.exists())

        tap(cache, R.id.cacheLayout_word_sound)
        tap(cache, R.id.buttonConfirm)
        assertFalse(voice.exists())
        assertEquals("0B", cache.requireView().findViewById<TextView>(R.id.cacheTxt_word_sound)!!.text.toString())
    }
