/*
 * On first use, reads the JSON stored under key_tts_json in encrypted preferences and parses it
 * with Gson into a TranslateTtsToken.
 */
package com.zenlazo.learn.app.translate

import com.google.gson.Gson
import com.zenlazo.learn.common.base.appContext
import com.pddstudio.preferences.encrypted.EncryptedPreferences

object TtsTokenHolder {

    //tts隐私token
    var ttsToken = EncryptedPreferences.Builder(appContext()).withEncryptionPassword("YOUR_ENCRYPTION_PASSWORD").build().let {
        Gson().fromJson(
            it.getString("key_tts_json", null),
            TranslateTtsToken::class.java
        )
    }

}
