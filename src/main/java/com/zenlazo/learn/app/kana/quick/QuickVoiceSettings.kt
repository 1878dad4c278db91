package com.zenlazo.learn.app.kana.quick

/**
 * 设置
 */
class QuickVoiceSettings(
    val autoPlay: Boolean, //是否循环播放
    val showRomaji: Boolean,   //是否显示罗马音
    val showType: Int,     //显示类型
    val disorder: Boolean  //是否乱序
)
