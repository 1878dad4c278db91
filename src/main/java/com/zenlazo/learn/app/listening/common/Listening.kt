/*
 * Summarizes one listening item; its counts and duration are strings, and tag may be null.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class Listening(
    var title: String,
    var time: String,
    var readNum: String,
    var wordNum: String,
    var duration: String,
    var tag: String?,
) : BaseEntity()
