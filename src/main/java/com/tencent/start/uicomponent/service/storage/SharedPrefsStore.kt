/*
 * Implements StoreBase over one private SharedPreferences file named by applicationId. Each method
 * fetches the preferences object again instead of caching it. Writes use apply(), which updates
 * the in-memory copy at once and persists to disk in the background, so a read right after a put
 * sees the new value.
 */
package com.tencent.start.uicomponent.service.storage

import android.content.Context

class SharedPrefsStore(
    val applicationContext: Context,
    val applicationId: String
) : StoreBase() {
    override fun getString(key: String): String? {
        return applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).getString(key, null)
    }

    override fun getStringOrDefault(key: String, defValue: String): String {
        // For a missing key, SharedPreferences returns the non-null defValue, which is what the !!
        // relies on.
        return applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).getString(key, defValue)!!
    }

    override fun putString(key: String, value: String?) {
        // With SharedPreferences, a null value acts like remove, so putString(key, null) deletes
        // the key.
        applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        // defValue is returned only when the key is absent. A key stored under a different type
        // makes the typed getter throw ClassCastException.
        return applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).getBoolean(key, defValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    override fun getInt(key: String, defValue: Int): Int {
        return applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).getInt(key, defValue)
    }

    override fun putInt(key: String, value: Int) {
        applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    override fun getLong(key: String, defValue: Long): Long {
        return applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).getLong(key, defValue)
    }

    override fun putLong(key: String, value: Long) {
        applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).getFloat(key, defValue)
    }

    override fun putFloat(key: String, value: Float) {
        applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).edit().putFloat(key, value).apply()
    }

    override fun remove(key: String) {
        applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    override fun clear() {
        // Clears every key in this file, including tokens saved through saveToken.
        applicationContext.getSharedPreferences(applicationId, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
