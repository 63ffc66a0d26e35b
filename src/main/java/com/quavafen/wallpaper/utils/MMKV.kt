/*
 * Stores booleans in a private SharedPreferences file named "mmvk".
 */
package com.quavafen.wallpaper.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 通用键值存储
 */
object MMKV {

    /**
     * The preferences are fetched from the application on every access.
     */
    private val prefs
        get() = Utils.getApp().getSharedPreferences("mmvk", Context.MODE_PRIVATE)

    /**
     * Unset keys read as false.
     */
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
