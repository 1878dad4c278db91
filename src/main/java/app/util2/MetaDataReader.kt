/*
 * Reads one value from the application's manifest meta-data and returns it as text.
 */
package app.util2

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.zenlazo.learn.common.base.appContext

object MetaDataReader {

    fun getMetaData(key: String): String {
        var applicationInfo: ApplicationInfo?
        var value: Any? = ""
        try {
            applicationInfo = appContext()
                .packageManager
                    .getApplicationInfo(appContext().packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            applicationInfo = null
        }
        // An unreadable package or a missing meta-data bundle yields an empty string; an absent
        // key makes value null and value.toString() then returns the text null, while a number
        // such as 3 comes back as 3.
        if (null == applicationInfo) {
            return ""
        }
        if (applicationInfo.metaData != null) {
            value = applicationInfo.metaData[key]
        }
        return value.toString()
    }
}
