/*
 * Room entity holding one word's study state within a plan and book: review timing, familiarity,
 * error and review counts, collect and easy flags, and sync state. The @Ignore fields dWord and
 * showInter are not stored by Room and exist only on the in-memory object. The companion object
 * holds the bit-flag codes for review types and two parallel tables of Ebbinghaus review points,
 * one of intervals and one of familiarity levels.
 */
package com.zenlazo.learn.app.word.common

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWord

/**
 * 数据库的查询记录
 */
@Entity(
    indices = [
        Index("planId"),
        Index("word"),
        Index("planId", "word"),
    ]
)
/**
 * Indexes on planId, on word, and on planId with word together serve lookups by plan, by word, or
 * by both.
 */
data class Word(
    var no: Int = 0, //序号
    var wordId: String, //单词id
    var bookId: String, //单词书id
    var startTime: Long = 0, //开始复习该单词的时间
    var endTime: Long = 0, //结束复习该单词的时间
    var familiarity: Int = 0, //熟悉度
    var errorTimes: Int = 0, //错误的次数
    var errorReviewTimes: Int = 0, //错误的复习次数
    var collect: Int = 0, //是否收藏
    var easy: Int = 0, //是否简单
    var review: Int = 0, //单词被复习的次数
    var sync: Boolean = true, //是否已同步
    var planId: String, //计划id
    var word: String? = null, //单词
    var item1: String? = null, //扩展字段1
    var item2: String? = null, //扩展字段2
    var item3: String? = null, //扩展字段3
    var item4: String? = null, //扩展字段4
    var item5: String? = null, //扩展字段5
    var item6: String? = null, //扩展字段6
) : BaseEntity() {
    /**
     * 相关单词
     */
    @Ignore
    var dWord: DWord? = null

    /**
     * 是否显示释义
     */
    @Ignore
    var showInter:Boolean = false

    companion object {

        //单词复习类型
        const val WORD_REVIEW_TYPE_MEMORY_CARD = 0x01
        /**
         * Each review type is a distinct single bit, so types can be OR'd into one mask, e.g.
         * MEMORY_CARD or MULTI_TEST gives 0x05.
         */
        const val WORD_REVIEW_TYPE_QUICK_VOICE = 0x02
        const val WORD_REVIEW_TYPE_MULTI_TEST = 0x04
        const val WORD_REVIEW_TYPE_ENGLISH_XUANYI = 0x08
        const val WORD_REVIEW_TYPE_CHINESE_XUANCI = 0x10
        const val WORD_REVIEW_TYPE_RESERVE_ONE = 0x20
        const val WORD_REVIEW_TYPE_RESERVE_TWO = 0x40
        const val WORD_REVIEW_TYPE_VOICE_XUANYI = 0x80
        const val WORD_REVIEW_TYPE_WORD_COMBINE = 0x100
        const val WORD_REVIEW_TYPE_WORD_SPELL = 0x200
        const val WORD_REVIEW_TYPE_BLANK_SPELL = 0x400
        const val WORD_REVIEW_TYPE_BLANK_READ = 0x800
        const val WORD_REVIEW_TYPE_WORD_CHECK = 0x1000

        /**
         * These two continue the same bit sequence, so they never overlap the types above.
         */
        const val WORD_REVIEW_TYPE_WORD_ERROR = 0x2000
        const val WORD_REVIEW_TYPE_CALENDAR = 0x4000

        // 艾宾浩斯复习点时间
        const val REVIEW_POINT_TODAY = 0L
        /**
         * Intervals count seconds: one day is 24*60*60 = 86400, so DAY_31 is 2,678,400.
         */
        const val REVIEW_POINT_DAY_1 = 24L * 60 * 60 // 1天后
        const val REVIEW_POINT_DAY_2 = REVIEW_POINT_DAY_1 * 2 // 2天后
        const val REVIEW_POINT_DAY_4 = REVIEW_POINT_DAY_1 * 4 // 4天后
        const val REVIEW_POINT_DAY_7 = REVIEW_POINT_DAY_1 * 7 // 7天后
        const val REVIEW_POINT_DAY_15 = REVIEW_POINT_DAY_1 * 15 // 15天后
        const val REVIEW_POINT_DAY_31 = REVIEW_POINT_DAY_1 * 31 // 31天后

        // 艾宾浩斯复习点熟悉度
        const val FAMILIARITY_REVIEW_POINT_DAY_1 = 2 // 1天后
        /**
         * Levels rise by one per review point, from 2 at one day to 7 at thirty-one days, matching
         * the REVIEW_POINT_DAY_n suffixes.
         */
        const val FAMILIARITY_REVIEW_POINT_DAY_2 = 3 // 2天后
        const val FAMILIARITY_REVIEW_POINT_DAY_4 = 4 // 4天后
        const val FAMILIARITY_REVIEW_POINT_DAY_7 = 5 // 7天后
        const val FAMILIARITY_REVIEW_POINT_DAY_15 = 6 // 15天后
        const val FAMILIARITY_REVIEW_POINT_DAY_31 = 7 // 31天后
    }
}
