/*
 * Shows the user's study check-in details: streak days, study duration, a calendar of checked-in
 * days and buttons to share the result. Pulling to refresh, or loadData, asks the activity-scoped
 * WordViewModel to refresh; its word result fills today's new and reviewed counts in viewModel and
 * then triggers viewModel.punch(). The punch result stores punchInfo, fills the counters and
 * reloads the month's history, whose list marks the calendar and, once only, asks the user to rate
 * the app.
 */
package com.zenlazo.learn.app.mine.punch

import androidx.fragment.app.activityViewModels
import app.base.BaseVbFragment
import viewext.clickNoRepeat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.share.ShareHelper
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPunchBinding
import com.umeng.socialize.bean.SHARE_MEDIA
import util.monthName
import navigation.nav
import util.schemeCalendar
import splitties.resources.styledColor

/**
 * 打卡详情
 */
class PunchFragment : BaseVbFragment<PunchInfoViewModel, FragmentPunchBinding>() {

    /**
     * Scoped to the activity, so this fragment sees the same word data as other screens using
     * WordViewModel.
     */
    private val wordViewModel: WordViewModel by activityViewModels()

    val mAppName: String = "英语学习君"

    override fun initView() {
        // Passing the fragment as lifecycle owner removes the callback automatically when the
        // fragment's lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            PunchBackPressedCallback(this)
        )

        // Pops back through this destination inclusively, removing it from the back stack.
        binding.punchLayoutToolbar.setNavigationOnBackClick {
            //普通的返回
            nav().popBackStack(R.id.punch_fragment, true)
        }

        //设置当前月份
        binding.punchTxtMonth.text = "${monthName(binding.punchViewCalendar.curMonth)} ${binding.punchViewCalendar.curYear}"

        //刷新数据
        binding.punchLayoutRefresh.setOnRefreshListener { loadData() }

        //设置分享打卡
        binding.punchTxtImgFriendShare.clickNoRepeat { sharePunchCard(this, SHARE_MEDIA.WEIXIN_CIRCLE) }
        binding.punchTxtImgWxShare.clickNoRepeat { sharePunchCard(this, SHARE_MEDIA.WEIXIN) }
        binding.punchTxtImgSinaShare.clickNoRepeat { sharePunchCard(this, SHARE_MEDIA.SINA) }
        binding.punchTxtImgQqShare.clickNoRepeat { sharePunchCard(this, SHARE_MEDIA.QQ) }
        binding.punchTxtImgQzoneShare.clickNoRepeat { sharePunchCard(this, SHARE_MEDIA.QZONE) }
    }

    /**
     * 分享打卡内容
     */
    private fun sharePunchCard(fragment: PunchFragment, mediaType: SHARE_MEDIA) {
        // punchInfo is set only after a successful punch result, so sharing before that shows the
        // toast below instead.
        viewModel.punchInfo?.let { record ->
            var title = fragment.mAppName
            val appDesc = "$title-超好用的学习英语APP"
            var content =
                "我在${appDesc}APP上背单词坚持了" + record.punchDays + "天，今天学习了" + record.newWordNum + "个单词"
            // Wording per target: WeChat Moments uses the whole sentence as title; Weibo appends a
            // mention and titles with appDesc; QQ and Qzone keep the app name as title with a
            // shorter sentence; WeChat and any other target use appDesc as title.
            if (mediaType === SHARE_MEDIA.WEIXIN_CIRCLE) { //微信朋友圈
                title = content
            } else if (mediaType === SHARE_MEDIA.SINA) { //新浪微博
                content += "@英语学习君APP"
                title = appDesc
            } else if (mediaType === SHARE_MEDIA.QQ || mediaType === SHARE_MEDIA.QZONE) { //QQ、QQ空间
                content = "我已坚持背单词${record.punchDays}天，今天背了${record.newWordNum}个单词"
            } else {
                title = appDesc
            }
            ShareHelper.share(
                requireActivity(),
                title,
                content,
                mediaType
            )
        } ?: showFragmentToast("数据获取失败，请先下拉刷新数据")
    }

    override fun createObserver() {
        wordViewModel.wordTuple.observe(viewLifecycleOwner) {
            LogUtil.log("打卡页得到单词刷新数据")
            // On failure or empty data the previous counts are kept, but punch() still runs below.
            if (it.isSuccess && !it.isEmpty) {
                viewModel.newWordNum = it.todayRecitedNum
                viewModel.reviewWordNum = it.todayReviewedNum
            }
            // Turned off again when punchResult arrives.
            binding.punchLayoutRefresh.isRefreshing = true
            viewModel.punch()
        }
        viewModel.punchInfoListLiveData.observe(viewLifecycleOwner) {
            LogUtil.log("PunchFragment 收到消息")
            if (it.isNotEmpty()) {
                //打卡标记的颜色
                val color = context!!.styledColor(R.attr.colorPrimary)
                it.forEach { info ->
                    viewModel.calendarSchemes[schemeCalendar(color, info.punchTime).toString()] = schemeCalendar(color, info.punchTime)
                }
                binding.punchViewCalendar.setSchemeDate(viewModel.calendarSchemes)
            }
            //提示应用内评分
            if (sp().getBoolean("key_app_rate", false).not()) {
                context?.let {
                    sp().putBoolean("key_app_rate", true)
                    //弹出对话框提示用户
                    val tip =
                        mAppName + "APP好用吗？如果好用，给个五星好评，可以鼓励我们做得更好哦。"
                    MaterialAlertDialogBuilder(it)
                        .setTitle("今日学习计划已完成")
                        .setMessage(tip)
                        .setPositiveButton(
                            "五星鼓励",
                            PunchDialogListener(this)
                        ) //写好评
                        .setNegativeButton("不再提示", NoOpClickListener())
                        .show()
                }
            }
        }
        viewModel.punchResult.observe(viewLifecycleOwner) {
            binding.punchLayoutRefresh.isRefreshing = false
            parseState(it, { info ->
                viewModel.punchInfo = info
                val punchDays = info.punchDays
                val punchDuration = info.punchDuration
                binding.punchTxtPunchDays.text = punchDays.toString()
                binding.punchTxtPunchDuration.text = punchDuration.toString()
                //重新获取打卡历史
                viewModel.loadPunchInfo(binding.punchViewCalendar.curYear, binding.punchViewCalendar.curMonth)
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        }
    }

    /**
     * Starts the whole chain: word refresh, then punch, then history.
     */
    override fun loadData() {
        wordViewModel.refreshData()
    }

}
