/*
 * Function object that starts payment for a created order. pageSize 0 passes the order's info
 * string to the Alipay flow, and any other value parses it as JSON for a WeChat PayReq.
 */
package com.zenlazo.learn.app.mine.pay

import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

internal class PayOrderPaidHandler(private val fragment: PayFragment) : (OrderInfo) -> Unit {
    override fun invoke(orderInfo: OrderInfo) {
        if (fragment.viewModel.pageSize == 0)  fragment.alipay(orderInfo.info) else {
            try {
                // getString throws JSONException for any missing key, so the request is sent only
                // when all seven fields are present. Otherwise a failure toast is shown.
                val orderInfoVo = JSONObject(orderInfo.info)
                val wxpayapi = WXAPIFactory.createWXAPI(fragment.requireContext(), null)
                wxpayapi.registerApp("WX_APP_ID_PLACEHOLDER")
                PayReq().apply {
                    appId = orderInfoVo.getString("appid")
                    partnerId = orderInfoVo.getString("partnerid")
                    prepayId = orderInfoVo.getString("prepayid")
                    packageValue = orderInfoVo.getString("package")
                    nonceStr = orderInfoVo.getString("noncestr")
                    timeStamp = orderInfoVo.getString("timestamp")
                    sign = orderInfoVo.getString("sign")
                }.also(wxpayapi::sendReq)
            } catch (e: JSONException) {
                fragment.showFragmentToast("支付失败了")
            }

        }
    }
}
