/*
 * Describes a word's audio: speaker, type, rate, and English and Chinese sound ids.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DWordSound(
    var speaker: String?,
    var type: String?,// 音频类型
    var rate: String?,// 语速
    var sound: Int,// 英文
    var soundZh: Int// 中文
) : BaseEntity()
