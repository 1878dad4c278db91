/*
 * Shows a screen where a user earns membership time by rating the app, watching reward ads or
 * inviting friends, with a header for their profile and VIP status. The shared
 * appViewModel.userInfo drives the header, while this fragment's viewModel emits the rating and ad
 * reward results, each of which clears its waiting flag and shows a toast. loadData fetches app
 * config, which is saved to AppConfigHolder before the reward cards and tips are refreshed. The
 * rated flag is kept in shared preferences, and each resume schedules a FreeVipCheckTask for this
 * fragment.
 */
package com.zenlazo.learn.app.mine.vip

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.BaseVbFragment
import coil.load
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.ad.MixedBannerView
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.config.AppConfigHolder
import com.zenlazo.learn.app.common.config.AppConfigViewModel
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.app.common.ext.navToInviteFriend
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentFreeVipBinding
import app.ads.AdFeatureFlags
import app.ads.GdtRewardHolder
import androidx.navigation.fragment.findNavController
import coil.transform.CircleCropTransformation
import util.CacheDirs
import viewext.setOnClick
import viewext.hide
import viewext.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FreeVipFragment : BaseVbFragment<FreeVipViewModel, FragmentFreeVipBinding>() {

    /**
     * Scoped to this fragment, so the config fetch started in loadData is delivered only to the
     * observer in createObserver.
     */
    private val appConfigViewModel by viewModels<AppConfigViewModel>()

    /**
     * Assigned in initView; the ad button reads its loading flag so that two loads never overlap.
     */
    private lateinit var gdtRewardVideo: GdtRewardHolder
    /**
     * Read from shared preferences once, when the fragment is constructed; only markRated sets it
     * to true and writes it back, so a rated user stays rated for later instances.
     */
    private var rated =
        sp("shared_file_config_all").getBoolean("key_free_vip_app_rate", false)
    /**
     * Set just before leaving for the rating page or loading an ad, and reset when the matching
     * result LiveData emits.
     */
    var waitingRateResult = false
    var waitingAdResult = false
    var pendingMessage: String? = null

    override fun createObserver() {
        appViewModel.userInfo.observe(viewLifecycleOwner, Observer {
            LogUtil.log("VipGetFragment createObserver 收到用户信息")
            updateUserInfo(it)
        })
        viewModel.userInfo.observe(viewLifecycleOwner, Observer { resultState ->
            //请求结果
            waitingRateResult = false
            parseState(resultState, {
                markRated()
                showFragmentToast("成功获得7天会员奖励")
            }, { error ->
                if (error.errCode == 8030) markRated()
                showFragmentToast(error.errorMsg)
            })
        })
        viewModel.shareResult.observe(viewLifecycleOwner, Observer { resultState ->
            waitingAdResult = false
            pendingMessage = null
            parseState(resultState, {
                showFragmentToast("成功获得观看广告奖励")
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        })
        appConfigViewModel.appConfigLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                LogUtil.log("freeVip 成功拉取配置")
                // Saved first because updateVipTips reads AppConfigHolder.config, not this result.
                AppConfigHolder.saveConfig(it)
                updateVipTips()
            }, { error ->
                LogUtil.log(error.errorMsg)
            })
        })
    }

    override fun initView() {
        binding.toolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }
        if (rated) {
            binding.buttonRate.text = "已评"
        } else {
            binding.buttonRate.text = "好评"
        }
        // Uses whatever config AppConfigHolder holds now; it runs again once the fetch succeeds.
        updateVipTips()

        binding.viewLogin.setOnClick {
            // The action is empty, so the tap only triggers the login check.
            navigateIfLoggedIn(findNavController()) { }
        }
        binding.buttonInviteFriend.setOnClick {
            navigateIfLoggedIn(findNavController()) { navToInviteFriend() }
        }
        binding.buttonRate.setOnClick {
            navigateIfLoggedIn(findNavController()) {
                // Users who have already rated get no action; the waiting flag is set before the
                // rating page opens so that a later result can be matched to it.
                if (!rated) {
                    waitingRateResult = true
                    CacheDirs.openRating(requireActivity())
                }
            }
        }
        binding.buttonAd.setOnClick {
            navigateIfLoggedIn(findNavController()) {
                // Only start a new reward video request when none is loading
                if (!gdtRewardVideo.loading) {
                    waitingAdResult = true
                    gdtRewardVideo.loadAd()
                }
            }
        }

        // Fills the header with the cached value right away; later changes arrive through the
        // observer in createObserver.
        val userInfo = appViewModel.userInfo.value
        LogUtil.log("VipGetFragment initView 收到用户信息")
        updateUserInfo(userInfo)

        gdtRewardVideo = GdtRewardHolder(requireContext(), this)
        bannerView = MixedBannerView(requireContext())
        binding.layoutBanner.addView(bannerView)

        appViewModel.selectedTab.value = 1
    }

    override fun loadData() {
        appConfigViewModel.fetchAppConfig()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.log("FreeVipFragment onResume")
        // Posted on the toolbar, so it runs on the main thread 500 ms after every resume,
        // including a return from the rating page or an ad.
        binding.toolbar.postDelayed(FreeVipCheckTask(this), 500L)
    }

    private fun markRated() {
        rated = true
        sp("shared_file_config_all").putBoolean("key_free_vip_app_rate", true)
        binding.buttonRate.text = "已评"
    }

    private fun updateVipTips() {
        val config = AppConfigHolder.config
        // Cards are only hidden here and never shown again, so a later config that enables a card
        // does not bring it back in this view.
        if (!config.reward || !AdFeatureFlags.rewardAdEnabled) {
            binding.cardAd.hide()
        }
        if (!config.rate) {
            binding.cardRate.hide()
        }
        if (!config.invite) {
            binding.cardInvite.hide()
        }

        binding.textRewardTips.text = "每观看一次广告送${config.rewardTime}会员"
        binding.textRateTips.text = "五星好评送${config.rateTime}会员"
        binding.textInviteTips.text = "每邀请一位好友送${config.inviteTime}会员"
    }

    private fun updateUserInfo(userInfo: UserInfo?) {
        if (userInfo != null) {
            binding.viewLogin.hide()
            // thirdUserIcon is used only when userIcon is null; an empty userIcon is not replaced
            // and falls through to the default head image.
            val iconUrl = userInfo.userIcon ?: userInfo.thirdUserIcon
            if (!iconUrl.isNullOrEmpty()) {
                binding.imageUserIcon.load(iconUrl) { transformations(CircleCropTransformation()) }
            } else {
                binding.imageUserIcon.load(R.drawable.default_head)
            }
            binding.textUserName.text = userInfo.nickname
            // isVip is checked first, so a user it accepts shows the permanent label even if
            // vipState is 2.
            val vipStateStr = when {
                UserSession.isVip() -> "永久会员"
                UserSession.currentUser?.vipState == 2 -> {
                    val currentUser = UserSession.currentUser
                    // vipEndTime is treated as seconds and converted to Date's milliseconds, so
                    // 1000 becomes 1,000,000; a null user gives 0L.
                    val endTime = if (currentUser != null) currentUser.vipEndTime * 1000 else 0L
                    "有效期至：${
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(endTime))
                    }"
                }

                UserSession.currentUser?.vipState == 3 -> "VIP会员已过期"
                else -> "非VIP会员"
            }
            binding.textVipState.text = "${vipStateStr}"
        } else {
            // Logged-out state: the login view is shown and the defaults replace any earlier user
            // data.
            binding.viewLogin.show()
            binding.imageUserIcon.load(R.drawable.default_head)
            binding.textUserName.text = "请登录"
            binding.textVipState.text = "VIP：非VIP会员"
        }

    }

}
