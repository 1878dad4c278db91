package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 用户自己的试题搜索结果
 * @param keyword 搜索关键词
 * @param content 试题题目
 * @param source 试题来源
 * @param level 试题等级
 * @param type 试题类型
 * @param errorTimes 用户试题错题数
 * @param selected 是否被选中
 * @param editable 是否可编辑
 * @param note 试题笔记
 */
data class ExamQuestionSearch(
    var keyword: String,
    val content: String,
    val source: String,
    val level: String,
    val type: Int,
    val errorTimes: Int = 0,
    var selected: Boolean = false,
    var editable: Boolean = false,
    var note: String? = ""
) : BaseEntity()
