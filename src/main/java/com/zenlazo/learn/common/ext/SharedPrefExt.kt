package com.zenlazo.learn.common.ext

import android.content.Context
import android.content.SharedPreferences
import com.zenlazo.learn.common.base.appContext

/** The app's preference file of that name (private to the app). */
fun sp(context: Context, name: String): SharedPreferences =
    context.getSharedPreferences(name, Context.MODE_PRIVATE)

/** The same, reached from any object through the application. */
fun Any.sp(name: String): SharedPreferences = sp(appContext(), name)

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()

fun SharedPreferences.putLong(key: String, value: Long) = edit().putLong(key, value).apply()

fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()
