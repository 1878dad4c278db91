package com.zenlazo.learn.app.dict.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 单词构词成分与记忆技巧.
 */

data class DComponents(
    @SerializedName("p") // 前缀.
    var prefix: String?,
    @SerializedName("pm") // 前缀释义.
    var prefixMeaning: String?,
    @SerializedName("pme") // 前缀释义英文.
    var prefixMeaningEn: String?,
    @SerializedName("r") // 核心部分.
    var root: String?,
    @SerializedName("rm") // 核心部分释义.
    var rootMeaning: String?,
    @SerializedName("rme") // 核心部分释义英文.
    var rootMeaningEn: String?,
    @SerializedName("s") // 后缀.
    var suffix: String?,
    @SerializedName("sm") // 后缀释义.
    var suffixMeaning: String?,
    @SerializedName("sme") // 后缀释义英文.
    var suffixMeaningEn: String?,
    @SerializedName("mt") // 记忆技巧.
    var memorySkill: String?
) : Serializable
