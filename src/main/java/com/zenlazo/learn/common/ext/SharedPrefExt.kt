/*
 * Shortcuts to the app's private SharedPreferences files through appContext, plus one-call
 * writers. The writers commit with apply, which writes to disk in the background and returns at
 * once.
 */
package com.zenlazo.learn.common.ext

import android.content.Context
import android.content.SharedPreferences
import com.zenlazo.learn.common.base.appContext

/**
 * The app's preference file of that name (private to the app). The files are app-wide: whatever
 * object asks, it gets the same file.
 */
fun sp(owner: Any?, name: String): SharedPreferences =
    appContext().getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * On the JVM an extension compiles to a static method with the receiver first. This one would then
 * have the same signature as sp(owner, name), so it gets a different JVM name.
 */
@JvmName("spOf")
fun Any.sp(name: String): SharedPreferences = sp(this, name)

/** The app-wide settings file, "shared_file_config_all". */
@JvmName("spAll")
fun Any.sp(): SharedPreferences = sp(this, "shared_file_config_all")

/**
 * A read from the same SharedPreferences right after apply already sees the new value, even before
 * it is on disk.
 */
fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()

fun SharedPreferences.putLong(key: String, value: Long) = edit().putLong(key, value).apply()

/**
 * A null value removes the key, as Editor.putString does.
 */
fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()
