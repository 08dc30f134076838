/*
 * Defines a typed key-value store contract. Subclasses implement the primitive get, put and remove
 * operations, and the token helpers build per-openId keys on top of them. For example, openId
 * "abc" maps to key "startToken_abc".
 */
package com.tencent.start.uicomponent.service.storage

abstract class StoreBase {
    /**
     * Returns null for a missing key, whereas getStringOrDefault falls back to its default.
     */
    abstract fun getString(key: String): String?

    abstract fun getStringOrDefault(key: String, defValue: String): String

    abstract fun putString(key: String, value: String?)

    abstract fun getBoolean(key: String, defValue: Boolean): Boolean

    abstract fun putBoolean(key: String, value: Boolean)

    abstract fun getInt(key: String, defValue: Int): Int

    abstract fun putInt(key: String, value: Int)

    abstract fun getLong(key: String, defValue: Long): Long

    abstract fun putLong(key: String, value: Long)

    abstract fun getFloat(key: String, defValue: Float): Float

    abstract fun putFloat(key: String, value: Float)

    abstract fun remove(key: String)

    abstract fun clear()

    /** The start token saved for an openId, or null. */
    fun getToken(openId: String): String? = getString(START_TOKEN_KEY_PREFIX + openId)

    /**
     * Saving for an openId that already has a token overwrites it, because the key depends only on
     * the openId.
     */
    fun saveToken(openId: String, token: String) = putString(START_TOKEN_KEY_PREFIX + openId, token)

    fun removeStartToken(openId: String) = remove(START_TOKEN_KEY_PREFIX + openId)

    companion object {
        const val LAST_VIP_STATUS_KEY = "lastUserVipStatus"
        const val START_TOKEN_KEY_PREFIX = "startToken_"
    }
}
