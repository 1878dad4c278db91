/*
 * Shows the VIP purchase screen: a list of plans loaded through PayViewModel, a header tip view,
 * and a footer with the payment-method choice, the agreement link and the submit button.
 * Submitting a selected plan asks the view model to create an order, and the order state is
 * observed through PayFragmentObserver. The Alipay outcome is posted to appViewModel.payResult.
 * When the user state from accountViewModel arrives, it decides whether to confirm membership and
 * leave, or to show a delay notice.
 */
package com.zenlazo.learn.app.mine.pay

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alipay.sdk.app.PayTask
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.app.common.ext.navToWebView
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showPaymentDialog
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.explore.PayInfoObserver
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FooterPayBinding
import com.zenlazo.learn.databinding.FragmentPayBinding
import com.kingja.loadsir.core.LoadService
import app.base.BaseVbFragment
import viewext.clickNoRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import textspan.appendClickableText

class PayFragment : BaseVbFragment<PayViewModel, FragmentPayBinding>() {

    /**
     * Created lazily with an empty list. The submit button reads its data, picking the first item
     * whose isSelect is true.
     */
    internal val payAdapter : PayInfoAdapter by lazy { PayInfoAdapter(ArrayList(), 2131493078) }
    private var headerView: View? = null
    private var footerLayout: LinearLayout? = null
    internal val accountViewModel: AccountViewModel by viewModels()
    /**
     * Assigned in initView, and read by initData and the retry callback, so initView must run
     * first or access throws UninitializedPropertyAccessException.
     */
    internal lateinit var loadsir: LoadService<Any>

    /**
     * Dismissed with a null-safe call whenever a user state arrives, since it may never have been
     * shown.
     */
    internal var loadingDialog: MaterialDialog? = null

    override fun initView() {
        initToolBar()
        // The retry callback shows the loading state again and repeats the same request that
        // initData makes.
        loadsir = loadSirRegister(binding.recycler) {
            loadsir.showLoadingState()
            viewModel.getPayInfoData()
        }
        initRecyclerView()
        initFooter()
    }

    private fun initToolBar() {
        binding.toolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }
    }

    private fun initRecyclerView() {
        // The spacing below converts 5dp to pixels using the system density, rounding half up; at
        // density 3.0 that is 15.5, truncated to 15 px.
        binding.recycler.setup(LinearLayoutManager(context),payAdapter)

        // 添加分割线
        binding.recycler.addItemDecoration(
            SpacingItemDecoration(
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false
            )
        )

        // 设置点击监听
        payAdapter.setOnItemClickListener { _, _, position ->
            payAdapter.selectPosition(position)
        }
    }

    private fun initFooter() {
        // Inflated without a parent because the adapter, not a container, hosts it as a footer.
        val footerBinding = FooterPayBinding.inflate(layoutInflater)

        // 设置默认选中支付宝
        footerBinding.footerPayLayoutAlipay.isSelected = true

        // Alipay passes 0 and WeChat passes 1, the same values PayOrderPaidHandler checks in
        // viewModel.pageSize to choose the payment channel.
        footerBinding.footerPayLayoutAlipay.setOnClickListener(
            PayTypeClickListener(
                this,
                footerBinding,
                0
            )
        )
        footerBinding.footerPayLayoutWx.setOnClickListener(PayTypeClickListener(this, footerBinding, 1))

        // The plain prefix is set first so that the clickable agreement title is appended after
        // it.
        footerBinding.footerPayTxtAgreement.text = "开通会员即同意"
        // 设置可点击文本
        appendClickableText(
            footerBinding.footerPayTxtAgreement,
            "《英语学习君增值服务协议》",
            context!!.getColor(R.color.link)
        ) {
            // 点击事件处理
            navToWebView("https://en.learn.example/enlearn_service_agreement.html")
        }

        // Guests are routed through navigateIfLoggedIn. Existing VIPs only get a toast, and nobody
        // else creates an order unless a plan is selected.
        footerBinding.footerPayBtnSubmit.clickNoRepeat {
            navigateIfLoggedIn(findNavController()) {
                if (UserSession.isVip()) {
                    showFragmentToast("永久会员无需重复开VIP会员")
                } else {
                    // If no item is selected, nothing is sent. For example, vipType 3 with
                    // pageSize 0 sends {"vipType":"3","payType":"0"}.
                    payAdapter.data.firstOrNull { it.isSelect }?.let {
                        viewModel.createOrderInfo(hashMapOf("vipType" to "${it.vipType}", "payType" to "${viewModel.pageSize}"))
                    }
                }
            }
        }

        footerLayout = footerBinding.root
        // Inflated with a null parent, so layout parameters on the root of the layout are not
        // applied.
        headerView = LayoutInflater.from(context).inflate(R.layout.content_ws_tips, null)
        // The header is added before the footer, and both sit outside the adapter's data list.
        payAdapter.addHeaderView(headerView!!)
        payAdapter.addFooterView(footerBinding.root)
    }

    /**
     * 加载数据
     */
    override fun initData() {
        //第一次应该显示loading界面
        if (payAdapter.data.isEmpty()) {
            // The loading state is shown only when no plans are displayed yet, so returning with
            // data keeps the list visible while it refreshes.
            loadsir.showLoadingState()
        }
        //加载数据
        viewModel.getPayInfoData()
    }

    override fun createObserver() {
        //获取会员信息回调监听
        viewModel.payInfoState.observe(viewLifecycleOwner, PayInfoObserver(this, 1))
        //获取会员下单回调监听
        viewModel.orderInfoState.observe(viewLifecycleOwner, PayFragmentObserver(this))
        //处理支付宝会员充值结果监听
        appViewModel.payResult.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))

        // Each user state first dismisses any loading dialog. Success with membership shows a
        // toast and leaves the screen; success without membership, or any error, shows the delay
        // notice, which also leaves when confirmed.
        accountViewModel.userState.observe(viewLifecycleOwner) { result ->
            LogUtil.log("PayFragment loginData 收到消息")
            loadingDialog?.dismiss()
            parseState(
                result,
                {
                    LogUtil.log("UserInfoFragment loginData onSuccess")
                    // This checks isMember, while the submit button checks isVip.
                    if (UserSession.isMember()) {
                        showFragmentToast("VIP会员开通成功")
                        findNavController().navigateUp()
                    } else {
                        showPaymentDialog(
                            "VIP会员开通可能有一定延时，如支付成功1小时后仍未开通VIP会员，请在帮助与反馈中提交反馈。\nTips:在'首页-我的'下拉刷新或在'我的资料'里可查看VIP会员开通状态！",
                            "我知道了",
                            { findNavController().navigateUp() })
                    }
                },
                {
                    // A failed user-state request still shows the delay notice, since the payment
                    // itself may already have gone through.
                    showPaymentDialog(
                        "VIP会员开通可能有一定延时，如支付成功1小时后仍未开通VIP会员，请在帮助与反馈中提交反馈。\nTips:在'首页-我的'下拉刷新或在'我的资料'里可查看VIP会员开通状态！",
                        "我知道了",
                        { findNavController().navigateUp() })
                }
            )
        }

    }

    /**
     * 开启支付宝支付
     */
    fun alipay(info : String) = lifecycleScope.launch(Dispatchers.IO) {
        // Runs on the IO dispatcher because payV2 blocks until the payment flow returns. PayTask
        // needs the hosting activity.
        val pay = PayTask(requireActivity())
        val result = pay.payV2(info, true)

        // The status is read from the resultStatus key only. A null result map yields a null
        // status, which counts as failure below.
        val status = result?.let{
            var resultStatus: String? = null
            var resultValue: String? = null
            var memo: String? = null
            for (key in it.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = it[key]
                } else if (TextUtils.equals(key, "result")) {
                    resultValue = it[key]
                } else if (TextUtils.equals(key, "memo")) {
                    memo = it[key]
                }
            }
            resultStatus
        }
        // 判断resultStatus 为"9000"则代表支付成功
        if (TextUtils.equals(status, "9000")) {
            // postValue is used because this coroutine runs off the main thread.
            appViewModel.payResult.postValue(true)
        } else {
            appViewModel.payResult.postValue(false)
        }
    }


}
