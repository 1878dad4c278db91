// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A named SharedPreferences file, opened on first use with the context set by the app. */
open class KtPreferences(name: String) {
    val preferences: Lazy<SharedPreferences> = lazy {
        (context ?: throw IllegalStateException("KtPreferences.context is not set"))
            .getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /** A boolean stored in [owner] under the name of the property it is delegated to. */
    class BooleanPreference(val owner: KtPreferences, private val default: Boolean) :
        ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            owner.preferences.value.getBoolean(property.name, default)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            owner.preferences.value.edit().putBoolean(property.name, value).apply()
        }
    }

    companion object {
        /** The application context every preferences file is opened with. */
        var context: Context? = null
    }
}
