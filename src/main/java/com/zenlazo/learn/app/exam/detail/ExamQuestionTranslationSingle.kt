package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 句子翻译
 */
data class ExamQuestionTranslationSingle(
    val title: String,            //内容
    val translation: String,      //翻译
) : BaseEntity()
