// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.utils

import kotlin.reflect.KProperty

/** The player's stored settings. */
object PlayerSettings : KtPreferences("StarrySky") {
    /** Backs [openCache]; its owner is this preferences file. */
    val openCachePreference = BooleanPreference(this, false)

    /** Whether played audio goes through the cache. */
    var openCache: Boolean by openCachePreference

    /** The property of [openCache]; its name is the preference key. */
    val openCacheProperty: KProperty<*> = ::openCache
}
