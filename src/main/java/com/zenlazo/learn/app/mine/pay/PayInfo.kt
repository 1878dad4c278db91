/*
 * One membership price option for a list row; the adapter flips isSelect to mark the chosen row.
 */
package com.zenlazo.learn.app.mine.pay

import com.zenlazo.learn.app.common.base.BaseEntity

data class PayInfo(
    /** 原价 */
    var origPrice: Float,
    /** 优惠价格 */
    var discPrice: Float,
    /** 优惠促销 */
    var priceTag: String,
    /** 类型说明 */
    var typeDesc: String,
    /** 会员类型 */
    var vipType: Int,
    var isSelect: Boolean,
) : BaseEntity()
