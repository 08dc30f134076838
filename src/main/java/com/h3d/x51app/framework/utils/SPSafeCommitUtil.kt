/*
 * Keeps one SPSafeCommitUtil per preferences file name and offers typed reads and asynchronous
 * writes on that file. getInstance looks in the map under the class lock and reuses an entry only
 * when it was built with the caller's own application context; otherwise it builds a new one and
 * replaces the old entry. safePut and safeRemove both end in apply(). releaseAll empties the map,
 * so the next getInstance for any name builds afresh.
 */
package com.h3d.x51app.framework.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * One instance per preferences file of the current Application. Writes go through apply(), so the main thread never waits on
 * the disk; reads come from SharedPreferences' memory copy.
 */
class SPSafeCommitUtil private constructor(context: Context, name: String) {

    private val app: Context = context.applicationContext
    private val prefs: SharedPreferences = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The elvis turns a null from the platform call into defValue, so the Kotlin return type can
     * stay non-null.
     */
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    /**
     * A null value removes the key. A type with no typed editor call, such as a Double or a String
     * set, is stored as its toString(), so it can only be read back through getString.
     */
    fun safePut(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun safeRemove(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        private val instances = HashMap<String, SPSafeCommitUtil>()

        /**
         * Keyed by file name only, so a request from a different application context replaces the
         * stored instance for that name.
         */
        @Synchronized
        fun getInstance(context: Context, name: String): SPSafeCommitUtil =
            instances[name]?.takeIf { it.app === context.applicationContext }
                ?: SPSafeCommitUtil(context, name).also { instances[name] = it }

        @Synchronized
        fun releaseAll() {
            instances.clear()
        }
    }
}
