package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWord

/**
 * 背诵计划缓存数据
 */
data class PlanData(
    val plan: RecitePlan?, //背诵计划
    val words: List<DWord>?    //需要背诵的单词
): BaseEntity()
