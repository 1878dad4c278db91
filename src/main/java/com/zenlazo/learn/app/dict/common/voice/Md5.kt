package com.zenlazo.learn.app.dict.common.voice

import java.security.MessageDigest

/** The MD5 digest of this string's UTF-8 bytes, as 32 lower-case hex digits. */
internal fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
