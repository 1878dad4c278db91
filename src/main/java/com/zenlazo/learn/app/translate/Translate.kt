package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 *Description: 翻译结果
 */
data class Translate(
    var from: String,
    var to: String,
    var src: TranslateSingle,
    var dst: TranslateSingle
) : BaseEntity()
