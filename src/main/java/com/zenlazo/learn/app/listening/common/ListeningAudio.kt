/*
 * Describes one audio file by url, size, duration and an integer type code.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ListeningAudio(
    var url: String,
    var size: Int,
    var duration: Int,
    var type: Int
):BaseEntity()
