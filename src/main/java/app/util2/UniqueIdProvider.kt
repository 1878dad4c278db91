/*
 * Supplies one identifier per installation, created on the first call and read back from shared
 * preferences afterwards.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import com.zenlazo.learn.common.base.appContext
import java.util.UUID

object UniqueIdProvider {

    fun getUniqueId(): String {
        val sharedUrIdPreferences = appContext()
            .getSharedPreferences("pref_name_unique_id", Context.MODE_PRIVATE)
        var uniqueId = sharedUrIdPreferences
            .getString("unique_id", "")
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString()
            // Removing the four hyphens turns the 36-character UUID text into 32 hex characters.
            uniqueId = uniqueId.replace("-", "")
            sharedUrIdPreferences.edit().putString("unique_id", uniqueId).apply()
        }
        return uniqueId!!
    }

}
