/*
 * Hosts five pages in a ViewPager2 that only the bottom navigation can switch, and wires three
 * LiveData streams to this fragment's view lifecycle. The user-state and app-config results are
 * unpacked with parseState: errors on user state go to CacheDirs.handleAppException, and a
 * successful config is stored in AppConfigHolder. Ad action events either force an interstitial or
 * add to a running count that triggers one once it reaches the configured threshold. The
 * interstitial holder is built in initView and its ad destroyed in onDestroy.
 */
package com.zenlazo.learn.app

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.task.InterstitialAdHolder
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.config.AppConfigHolder
import com.zenlazo.learn.app.common.config.AppConfigViewModel
import com.zenlazo.learn.app.common.ext.LongClickBlocker
import com.zenlazo.learn.app.common.ext.MainPagerAdapter
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentMainBinding
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import util.CacheDirs
import app.listener2.ViewEventDispatcher

class MainFragment : BaseVbFragment<BaseViewModel, FragmentMainBinding>() {

    private val accountViewModel: AccountViewModel by viewModels()

    private val appConfigViewModel: AppConfigViewModel by viewModels()

    /**
     * Stays null until initView runs, so any show request before then is skipped by the safe call.
     */
    private var interstitialHolder: InterstitialAdHolder? = null

    /**
     * Running total carried between ad action events; only the configured threshold is subtracted
     * when an ad shows, so any excess carries forward.
     */
    private var adActionCount = 0

    override fun createObserver() {
        accountViewModel.userState.observe(viewLifecycleOwner, Observer {
            LogUtil.log("MainFragment loginData 收到消息")
            parseState(it, {
                LogUtil.log("MainFragment loginData onSuccess")
            }, {
                // The second lambda receives the error, which is passed with this fragment to
                // CacheDirs.handleAppException.
                LogUtil.log("MainFragment loginData 处理帐号退出")
                //处理特定的错误
                CacheDirs.handleAppException(this@MainFragment,it)
            })
        })
        appConfigViewModel.appConfigLiveData.observe(viewLifecycleOwner, {
            LogUtil.log("MainFragment appConfigData 收到消息")
            parseState(it, {result ->
                LogUtil.log("MainFragment appConfigData onSuccess")
                // The saved config is where adActionTimes is read from in the ad observer below.
                AppConfigHolder.saveConfig(result)
            }, {
                LogUtil.log("MainFragment appConfigData error " + it.errorMsg)
            })
        })
        appViewModel.adActionEvent.observe(viewLifecycleOwner, {
            // 10 shows the ad at once and leaves the counter alone; for example, with a threshold
            // of 3 and a count of 2, an event of 2 makes 4, which drops to 1 and shows the ad.
            if (it == 10) {
                interstitialHolder?.show()
            } else {
                adActionCount += it
                if(adActionCount >= AppConfigHolder.config.adActionTimes) {
                    adActionCount -= AppConfigHolder.config.adActionTimes
                    interstitialHolder?.show()
                }
            }
        })
    }

    override fun initView() {
        binding.mainViewPager.apply {
            // With swiping off, pages change only through the bottom navigation; the off-screen
            // limit of 5 covers every index 0 to 4 used below.
            isUserInputEnabled = false
            offscreenPageLimit = 5
            adapter = MainPagerAdapter(this@MainFragment)
        }
        binding.mainBottomNav.run {
            setOnItemSelectedListener(
                ViewEventDispatcher(
                    { id ->
                        when (id) {
                            // Each menu id maps to a fixed page index without animation; any other
                            // id is ignored.
                            R.id.main_nav_home -> binding.mainViewPager.setCurrentItem(0, false)
                            R.id.main_nav_project -> binding.mainViewPager.setCurrentItem(1, false)
                            R.id.main_nav_navi -> binding.mainViewPager.setCurrentItem(2, false)
                            R.id.main_nav_share -> binding.mainViewPager.setCurrentItem(3, false)
                            R.id.main_nav_mine -> binding.mainViewPager.setCurrentItem(4, false)
                            else -> {
                            }
                        }
                    }, 1
                )
            )
            // The order must match the order of the item views, since the loop pairs ids[index]
            // with child index.
            val ids = intArrayOf(R.id.main_nav_home, R.id.main_nav_project, R.id.main_nav_navi, R.id.main_nav_share, R.id.main_nav_mine)

            // The nav's first child holds one view per item; the loop expects exactly five.
            val childAt = getChildAt(0) as ViewGroup
            for (index in (0 until 5)) {
                val iconView = childAt.getChildAt(index).findViewById<View>(ids[index])
                iconView.setOnLongClickListener(LongClickBlocker())
            }
        }
        interstitialHolder = InterstitialAdHolder().apply {
            activity = requireActivity()
        }
    }

    override fun loadData() {
        accountViewModel.userInfoUpdate()
        appConfigViewModel.fetchAppConfig()

        //触发广告
        appViewModel.adActionEvent.value = 10

    }

    override fun onDestroy() {
        super.onDestroy()
        (interstitialHolder?.interstitialAd as UnifiedInterstitialAD?)?.destroy()
    }

}
