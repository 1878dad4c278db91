/*
 * Holds the single info string returned when an order is created.
 */
package com.zenlazo.learn.app.mine.pay

import com.zenlazo.learn.app.common.base.BaseEntity

data class OrderInfo(
    var info: String
) : BaseEntity()
