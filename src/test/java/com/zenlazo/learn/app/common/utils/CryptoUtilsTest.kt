/*
 * Round-trips a JSON string with CJK text through CryptoUtils.encrypt and decrypt under
 * Robolectric, which supplies android.util.Base64. It also checks that input which is not valid
 * cipher text decrypts to an empty string instead of throwing.
 */
package com.zenlazo.learn.app.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The request-signing cipher (android.util.Base64 under Robolectric): what it encrypts comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CryptoUtilsTest {

    @Test
    fun encryptedTextDecryptsToTheOriginalAndBadInputGivesEmpty() {
        val json = """{"word":"日本語","page":1}"""
        val sealed = CryptoUtils.encrypt(json)
        assertNotEquals(json, sealed)
        assertEquals(json, CryptoUtils.decrypt(sealed))
        assertEquals("", CryptoUtils.decrypt("not base64 cipher text"))
    }
}
