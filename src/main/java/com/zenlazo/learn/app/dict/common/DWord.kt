/*
 * Stores one dictionary word as a Room entity: its spelling, two phonetic strings, definition text
 * and lists, word forms, tags, several lists of related DFirstWord entries, a syllable count, and
 * numeric counters with a default flag.
 */
package com.zenlazo.learn.app.dict.common

import androidx.room.Entity
import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor and an empty
 * word can be created and filled in later; word, inter, inters and enInters can never be null,
 * while the nullable lists stay null until they are set.
 */
@Entity
data class DWord(
    var word: String = "",
    var phEn: String? = "",
    var phAm: String? = "",
    var inter: String = "",
    var simpleInters: List<DInter>? = null,
    var exchange: DExchange? = null,
    var tags: List<String>? = null,//标签

    var collocation: List<DFirstWord>? = null,//短语搭配
    var synonym: List<DFirstWord>? = null,//同义词

    var antonym: List<DFirstWord>? = null,//反义词
    var derivative: List<DFirstWord>? = null,

    var similar: List<DFirstWord>? = null,
    var syllables: Int = 0,//音节数
    var etymology: List<DFirstWord>? = null,//语源树
    var components: DComponents? = null,//拆分数据
    var examFrq: List<DFirstWord>? = null,
    var item1: List<DFirstWord>? = null,
    var item2: List<DFirstWord>? = null,
    var item3: List<DFirstWord>? = null,
    var item4: List<DFirstWord>? = null,
    var item5: List<DFirstWord>? = null,
    var item6: List<DFirstWord>? = null,
    var inters: List<DInter> = mutableListOf(),
    var enInters: List<DInter> = mutableListOf(),//英英释义
    var sound: Int = 0,
    var soundZh: Int = 0,
    var version: Int = 0,
    var note: String? = null,//默认无数据，用户创建
    var count: Int = 0,
    var def: Boolean = false,
) : BaseEntity()
