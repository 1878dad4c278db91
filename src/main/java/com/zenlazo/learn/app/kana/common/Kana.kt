/*
 * Describes one kana as a Room table row: its hiragana, katakana and romaji forms, a pronunciation
 * category, free-text notes, and counters and timestamps for testing and review. The companion
 * object holds three sets of constants: pronunciation categories as consecutive ordinals 0 to 7,
 * review types as single-bit flags that can be OR-ed into one Int mask, and review intervals in
 * seconds paired with familiarity levels 2 to 7.
 */
package com.zenlazo.learn.app.kana.common

import androidx.room.Entity
import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Only hiragana, katakana and romaji lack defaults, so each construction must pass them; the
 * timestamps and counters start at 0, and the three text notes start as an empty string though
 * they also accept null.
 */
@Entity
data class Kana(
    /** 编号 */
    var no: Int = 0,

    /** 平假名 */
    var hiragana: String,

    /** 片假名 */
    var katakana: String,

    /** 罗马音 */
    var romaji: String,

    /** 发音分类 */
    var type: Int = KANA_PRONUN_TYPE_QING,

    /** 联想词 */
    var associate: String? = "",

    /** 出处 */
    var source: String? = "",

    /** 例句 */
    var example: String? = "",

    /** 开始测试的时间*/
    var startTime: Long = 0L,

    /** 上次测试的时间*/
    var endTime: Long = 0L,

    /** 熟练度 */
    var familiarity: Int = 0,

    /** 测试的错误次数 */
    var errorTimes: Int = 0,

    /** 回顾中, 一共想起过错误的次数 */
    var errorReviewTimes: Int = 0,

    /** 是否收藏 */
    var collect: Int = 0,

    /** 掌握程度 */
    var easy: Int = 0,

    var review: Int = 0,
) : BaseEntity() {
    /**
     * Each review-type flag is a distinct power of two from bit 0 to bit 22, so any set of types
     * fits in one Int: memory card plus multi-test is 1 or 4 = 5, and mask and 4 != 0 tests for
     * multi-test. The shift, not the declaration order, sets each value; for example,
     * hira-to-romaji is bit 10 and kata-to-hira is bit 11.
     */
    companion object {
        // 清音
        const val KANA_PRONUN_TYPE_QING = 0
        // 浊音
        const val KANA_PRONUN_TYPE_ZHUO = 1
        /**
         * Pronunciation types are plain ordinals, not flags, so 2 and 3 here cannot be combined
         * with other types the way the review flags can.
         */
        const val KANA_PRONUN_TYPE_ZA = 2
        const val KANA_PRONUN_TYPE_DA = 3
        // 半浊音
        const val KANA_PRONUN_TYPE_BAN_ZHUO = 4
        // 拗音
        const val KANA_PRONUN_TYPE_AO = 5
        // 拗浊音
        const val KANA_PRONUN_TYPE_ZHUO_AO = 6
        // 拗半浊音
        const val KANA_PRONUN_TYPE_BAN_ZHUO_AO = 7

        /**
         * 符号位形式：
         *
         * 第0,1,2位是记忆卡片 - 各种选择形式
         */

        // 卡片记忆
        const val KANA_REVIEW_TYPE_MEMORY_CARD = 1
        // 快速听音
        const val KANA_REVIEW_TYPE_QUICK_VOICE = 1 shl 1
        // 多选测试
        const val KANA_REVIEW_TYPE_MULTI_TEST = 1 shl 2

        /**
         * 第3,4,5,6,7,8位是听力形式
         */
        // 听音，选平假名
        const val KANA_REVIEW_TYPE_VOICE_CHOICE_HIRA = 1 shl 3
        // 听音，选片假名
        const val KANA_REVIEW_TYPE_VOICE_CHOICE_KATA = 1 shl 4
        // 听音，选罗马音
        const val KANA_REVIEW_TYPE_VOICE_CHOICE_ROMAJI = 1 shl 5
        // 平假名选择听音
        const val KANA_REVIEW_TYPE_HIRA_CHOICE_VOICE = 1 shl 6
        // 片假名选择听音
        const val KANA_REVIEW_TYPE_KATA_CHOICE_VOICE = 1 shl 7
        // 罗马音选择听音
        const val KANA_REVIEW_TYPE_ROMAJI_CHOICE_VOICE = 1 shl 8


        /**
         * 第9,10,11,12,13,14位是假名选择形式
         */
        // 平假名选择片假名
        const val KANA_REVIEW_TYPE_HIRA_CHOICE_KATA = 1 shl 9
        // 片假名选择平假名
        const val KANA_REVIEW_TYPE_KATA_CHOICE_HIRA = 1 shl 11
        // 平假名选择罗马音
        const val KANA_REVIEW_TYPE_HIRA_CHOICE_ROMAJI = 1 shl 10
        // 片假名选择罗马音
        const val KANA_REVIEW_TYPE_KATA_CHOICE_ROMAJI = 1 shl 12
        // 罗马音选择平假名
        const val KANA_REVIEW_TYPE_ROMAJI_CHOICE_HIRA = 1 shl 13
        // 罗马音选择片假名
        const val KANA_REVIEW_TYPE_ROMAJI_CHOICE_KATA = 1 shl 14

        /**
         * 第15,16,17,18,19,20位是手写形式
         */

        // 看平假名写片假名
        const val KANA_REVIEW_TYPE_HIRA_HWR_KATA = 1 shl 17
        // 看片假名写平假名
        const val KANA_REVIEW_TYPE_KATA_HWR_HIRA = 1 shl 18
        // 听音写平假名
        const val KANA_REVIEW_TYPE_VOICE_HWR_HIRA = 1 shl 15
        // 听音写片假名
        const val KANA_REVIEW_TYPE_VOICE_HWR_KATA = 1 shl 16
        // 看罗马音写平假名
        const val KANA_REVIEW_TYPE_ROMAJI_HWR_HIRA = 1 shl 19
        // 看罗马音写片假名
        const val KANA_REVIEW_TYPE_ROMAJI_HWR_KATA = 1 shl 20

        // 收藏回顾
        const val KANA_REVIEW_TYPE_KANA_COLLECT = 1 shl 21
        // 错误回顾
        const val KANA_REVIEW_TYPE_KANA_ERROR = 1 shl 22


        /***** 回顾时间点 ****/
        // 0天，当天回顾
        const val REVIEW_POINT_TODAY: Long = 0
        // 1天后回顾
        const val REVIEW_POINT_DAY_1 = (3600 * 24).toLong()

        // 2天后回顾
        const val REVIEW_POINT_DAY_2 = (3600 * 24 * 2).toLong()
        // 4天后回顾
        const val REVIEW_POINT_DAY_4 = (3600 * 24 * 4).toLong()
        // 7天后回顾
        const val REVIEW_POINT_DAY_7 = (3600 * 24 * 7).toLong()
        // 15天后回顾
        const val REVIEW_POINT_DAY_15 = (3600 * 24 * 15).toLong()
        // 31天后回顾
        const val REVIEW_POINT_DAY_31 = (3600 * 24 * 31).toLong()

        // 各回顾时间点对应的熟练度
        const val FAMILIARITY_REVIEW_POINT_DAY_1 = 2
        /**
         * Each familiarity level matches one review interval: the 1-day point gives 2, and each
         * longer interval adds 1.
         */
        const val FAMILIARITY_REVIEW_POINT_DAY_2 = 3
        const val FAMILIARITY_REVIEW_POINT_DAY_4 = 4
        const val FAMILIARITY_REVIEW_POINT_DAY_7 = 5
        const val FAMILIARITY_REVIEW_POINT_DAY_15 = 6
        /**
         * The 31-day interval is 3600*24*31 = 2,678,400 seconds, computed as Int before toLong and
         * well under the Int limit, and it pairs with the top level 7.
         */
        const val FAMILIARITY_REVIEW_POINT_DAY_31 = 7
    }
}
