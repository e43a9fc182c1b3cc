/*
 * Wraps the application's default shared preferences in typed get and put pairs keyed by string.
 * Each getter returns the stored value, or the given default when the key is absent. Each put
 * opens its own editor and writes with apply, which saves in the background.
 */
package com.lormevio.android.base

import android.content.SharedPreferences
import android.preference.PreferenceManager

open class SOptions {
    /**
     * This is resolved when the object is constructed, so an SOptions created before
     * SApplication.app is set throws.
     */
    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(SApplication.app)

    fun getBoolean(key: String, defaultValue: Boolean) = pref.getBoolean(key, defaultValue)
    fun putBoolean(key: String, value: Boolean) {
        pref.edit().putBoolean(key, value).apply()
    }

    fun getFloat(key: String, defaultValue: Float) = pref.getFloat(key, defaultValue)
    fun putFloat(key: String, value: Float) {
        pref.edit().putFloat(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int) = pref.getInt(key, defaultValue)
    fun putInt(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long) = pref.getLong(key, defaultValue)
    fun putLong(key: String, value: Long) {
        pref.edit().putLong(key, value).apply()
    }

    fun getString(key: String, default: String) = pref.getString(key, default)!!
    fun putString(key: String, value: String) {
        pref.edit().putString(key, value).apply()
    }
}
