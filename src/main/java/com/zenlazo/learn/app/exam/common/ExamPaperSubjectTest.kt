/*
 * One subject section of a paper; selected starts true and, as a mutable constructor property,
 * takes part in equals and hashCode.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamPaperSubjectTest(
    val title: String,
    val start: Int,
    val end: Int,
    val duration: Int,
    val num: Int,
    val score: Float,
    val passScore: Float,
    val icon: String,
    var selected: Boolean = true
) : BaseEntity()
