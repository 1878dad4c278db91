/*
 * Mutable data record holding a title, an id, a selection flag and two integers.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamRandomTest(
    var title: String,
    var id: String,
    var selected: Boolean,
    var no: Int,
    var num: Int = 10
) : BaseEntity()
