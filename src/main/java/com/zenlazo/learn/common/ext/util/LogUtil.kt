package com.zenlazo.learn.common.ext.util

/**
 * @description LogUtil
 */
fun String.logVerbose() {
    val level = LEVEL.V
}

/**
 * Uses the same LEVEL.V as logVerbose; only the name differs.
 */
fun String.logVerboseSecond() {
    val level = LEVEL.V
}

fun String.logVerboseThird() {
    val level = LEVEL.V
}

/** The app's log call: same level and behaviour as [logVerbose]. */
object LogUtil {
    @JvmStatic
    fun log(message: String) = message.logVerbose()
}
