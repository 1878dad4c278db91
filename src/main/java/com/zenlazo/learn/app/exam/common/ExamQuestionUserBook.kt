/*
 * Mutable data record holding a name, two integer counts and a collect flag.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamQuestionUserBook(
    var name: String,
    var num: Int,
    var def: Int,
    var collect: Boolean
) : BaseEntity()
