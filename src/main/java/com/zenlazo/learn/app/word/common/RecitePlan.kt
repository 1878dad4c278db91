package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 背诵计划
 */
data class RecitePlan(
    var name: String,   //计划名称
    var cover: String,  //封面
    var points: Int,    //规划单词组
    var totalWordNum: Int,  //单词总数
    var totalRecitedNum: Int,  //已背诵单词数
    var dailyWordNum: Int,  //每日背诵单词数
    var startTime: Long,   //开始背诵时间
    var endTime: Long,  //计划背诵结束时间
    var learning: Boolean,  //是否正在进行中
    var sync: Boolean,    //是否已经与服务器同步
    var lastSyncTime: Long, //最近一次数据同步时间
): BaseEntity(){

    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it.
     */
    var data: String? = ""   //备注信息
}
