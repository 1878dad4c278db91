package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 *Description: 文字转语音Token
 */
data class TranslateTtsToken(
    var appKey: String,
    var accessToken: String,
    var expireTime: Long
) : BaseEntity()
