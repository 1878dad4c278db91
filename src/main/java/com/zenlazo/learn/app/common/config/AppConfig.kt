/*
 * Holds the app's settings: store channel flags, the ad switch, GDT ad ids, display-time labels
 * and an ad action count. Only versionCode lacks a default, so AppConfig(versionCode) yields a
 * complete default config. adActionTimes is the only mutable field. It extends BaseEntity, so it
 * is Serializable and carries objectId.
 */
package com.zenlazo.learn.app.common.config

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * The time fields are display strings such as "30天", not numeric durations; nothing here parses
 * them.
 */
data class AppConfig(
    val versionCode: Int,
    //外链地址
    val rate: Boolean = true,
    val invite: Boolean = true,
    //打赏按钮
    val reward: Boolean = false,
    //打赏按钮显示时间"1天"
    val rewardTime: String = "1天",
    //外链地址显示时间"30天"
    val rateTime: String = "30天",
    //邀请按钮显示时间"90天"
    val inviteTime: String = "90天",
    //邀请按钮显示时间"两年"
    val totalInviteTime: String = "2年",
    //是否展示广告
    val showAd: Boolean = false,
    //华为渠道
    val huawei: Boolean = false,
    //小米渠道
    val xiaomi: Boolean = false,
    //oppo渠道
    val oppo: Boolean = false,
    //vivo渠道
    val vivo: Boolean = false,
    //魅族渠道
    val meizu: Boolean = false,
    //应用宝渠道
    val yingyongbao: Boolean = false,
    val apple: Boolean = false,
    //广点通AppId
    val gdtAppId: String = "your_gdt_app_id",
    //广点通激励视频Id
    val gdtRewardId: String = "your_gdt_reward_id",
    //广点通插屏广告Id
    val gdtIntersId: String = "your_gdt_inters_id",
    //广点通Banner广告Id
    val gdtBannerId: String = "your_gdt_banner_id",
    // 广告行为次数
    var adActionTimes: Int = 10
): BaseEntity()
