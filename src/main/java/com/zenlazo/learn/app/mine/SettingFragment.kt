/*
 * Builds a settings screen whose rows each either flip a stored boolean, open a setting sheet,
 * move to another screen, or start an update check. Checkbox rows read their state from the
 * "shared_file_config_all" preference file once when the view is set up. On click they toggle the
 * box first and then write the box's new state back, so the stored value and the screen stay in
 * step. The update row clears shared update flags, reads the build's channel from manifest
 * meta-data and starts a manual check through UpdateManager.
 */
package com.zenlazo.learn.app.mine

import android.content.pm.PackageManager
import app.base.BaseVbFragment
import viewext.setOnClick
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.navToWebView
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.word.setting.ReviewRatioSettingSheet
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.update.UpdateManager
import com.zenlazo.learn.databinding.FragmentSettingBinding
import navigation.nav
import navigation.navigateAction
import app.update.UpdateState
import com.zenlazo.learn.app.common.network.mediaUrl

class SettingFragment : BaseVbFragment<BaseViewModel, FragmentSettingBinding>() {

    /**
     * All rows are wired in one pass here, and checkbox states are only read at this point, so a
     * change to the same keys made elsewhere while this view is alive shows up only when the view
     * is built again.
     */
    override fun initView() {
        with(binding){
            settingToolbar.setNavigationOnBackClick {
                nav().navigateUp()
            }

            // Shuffle defaults to off while the other four checkbox keys default to on, so a fresh
            // install shows only this box unchecked.
            settingCheckboxReciteShuffled.isChecked = sp("shared_file_config_all").getBoolean("key_recite_shuffled", false)
            settingLayoutReciteShuffled.setOnClick {
                // Toggling before the write matters: the write reads isChecked afterwards, so the
                // new state is stored; swapping the two steps would save the old state.
                settingCheckboxReciteShuffled.toggle()
                sp("shared_file_config_all").putBoolean(
                    "key_recite_shuffled",
                    settingCheckboxReciteShuffled.isChecked
                )
            }

            settingCheckboxAutoPlay.isChecked = sp("shared_file_config_all").getBoolean("key_voice_auto_play_2", true)
            settingLayoutAutoPlay.setOnClick {
                settingCheckboxAutoPlay.toggle()
                sp("shared_file_config_all").putBoolean(
                    "key_voice_auto_play_2",
                    settingCheckboxAutoPlay.isChecked
                )
            }

            settingCheckboxExampleAutoPlay.isChecked = sp("shared_file_config_all").getBoolean("key_example_voice_auto_play", true)
            settingLayoutExampleAutoPlay.setOnClick {
                settingCheckboxExampleAutoPlay.toggle()
                sp("shared_file_config_all").putBoolean(
                    "key_example_voice_auto_play",
                    settingCheckboxExampleAutoPlay.isChecked
                )
            }

            // Each click builds a new sheet with the fragment's context, so nothing is kept
            // between openings.
            settingLayoutWordReviewType.setOnClick {
                WordReviewTypeSettingSheet(requireContext()).show()
            }

            settingLayoutExample.setOnClick {
                DictSettingSheet(requireContext()).show()
            }

            settingLayoutReviewRatio.setOnClick {
                ReviewRatioSettingSheet(requireContext()).show()
            }

            settingCheckboxMemoryReview.isChecked = sp("shared_file_config_all").getBoolean("key_memory_review", true)
            settingLayoutMemoryReview.setOnClick {
                settingCheckboxMemoryReview.toggle()
                sp("shared_file_config_all").putBoolean(
                    "key_memory_review",
                    settingCheckboxMemoryReview.isChecked
                )
            }

            settingCheckboxMemoryStay.isChecked = sp("shared_file_config_all").getBoolean("key_memory_stay", true)
            settingLayoutMemoryStay.setOnClick {
                settingCheckboxMemoryStay.toggle()
                sp("shared_file_config_all").putBoolean(
                    "key_memory_stay",
                    settingCheckboxMemoryStay.isChecked
                )
            }

            // Background, about and clear-cache rows move to their nav graph destinations through
            // navigateAction.
            settingLayoutBackground.setOnClick {
                nav().navigateAction(R.id.settingChooseBackgroundFragment)
            }

            // Agreement and list rows each open a fixed web page through navToWebView.
            settingLayoutUserAgreement.setOnClick {
                navToWebView("https://site.example/enlearn_user_agreement.html")
            }
            settingLayoutPrivacy.setOnClick {
                navToWebView("https://site.example/enlearn_privacy_agreement.html")
            }
            settingLayoutInfoList.setOnClick {
                navToWebView("https://site.example/enlearn_info_list.html")
            }
            settingLayoutSdkList.setOnClick {
                navToWebView("https://site.example/enlearn_sdk_list.html")
            }
            settingLayoutPermissionList.setOnClick {
                navToWebView("https://site.example/enlearn_permission_list.html")
            }

            // If the package lookup throws or versionName is null, the label falls back to
            // "1.0.0".
            val versionName = try {
                val packageInfo = appContext().packageManager.getPackageInfo(appContext().packageName, 0)
                packageInfo?.versionName ?: "1.0.0"
            } catch (e: Exception) {
                "1.0.0"
            }
            // The version is shown after a fixed text label.
            settingTxtVersion.text = "当前版本 $versionName"

            settingLayoutUpdate.setOnClick {
                val context = requireContext()
                // Both shared flags are reset before every check so a result from an earlier check
                // does not carry over; since isForceUpdate is set to false here and read again
                // below, checks started from this row are never forced.
                UpdateState.hasUpdate = false
                UpdateManager.isForceUpdate = false
                // Channel stays empty when there is no meta-data or the lookup throws
                // NameNotFoundException; if the meta-data exists but lacks the key, toString on
                // the null value gives the text "null".
                var channel = ""
                try {
                    val info = appContext().packageManager.getApplicationInfo(
                        appContext().packageName, PackageManager.GET_META_DATA
                    )
                    val metaData = info.metaData
                    if (metaData != null) {
                        channel =
                            metaData["UMENG_CHANNEL"].toString()
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // The result of mediaUrl becomes the base address that UpdateManager uses for its
                // request.
                UpdateManager.baseUrl = mediaUrl("https://site.example//v1/en/update")
                UpdateManager.channel = channel
                // isManual(true) marks this check as started by the user, and check() starts it
                // with the base URL and channel set just above.
                UpdateManager.Builder(context)
                    .isForceUpdate(UpdateManager.isForceUpdate)
                    .isManual(true)
                    .check()
            }

            settingLayoutAbout.setOnClick {
                nav().navigateAction(R.id.aboutFragment)
            }

            settingLayoutClearCache.setOnClick {
                nav().navigateAction(R.id.settingClearCacheFragment)
            }
        }
    }

}
