/*
 * Forwards a throwable's message to LogUtil.log, skipping null messages.
 */
package com.zenlazo.learn.app.lyrics

import com.zenlazo.learn.common.ext.util.LogUtil

object LyricsMainCacheError : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        value.message?.let { LogUtil.log(it) }
    }
}
