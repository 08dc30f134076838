/*
 * Holds app settings backed by the "config" SharedPreferences file: environment type, supply id
 * and channel ids. Each getter reads preferences lazily and keeps what it finds. The environment
 * goes in a companion field shared by every instance, and the supply id goes in a per-instance
 * field. The Eagle and GDT ids are read from AppChannelReader and written back into preferences.
 * Subclasses must override updateSupplyId to call setSupplyId, because the base version only logs
 * an error and leaves the supply id empty.
 */
package com.tencent.start.uicomponent.config

import android.content.Context
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.BuildConfig
import com.tencent.start.uicomponent.core.channel.AppChannelReader
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class StartConfig(val applicationContext: Context, val storageKey: String) {

    val lock: Lock = ReentrantLock()

    /**
     * 环境类型
     */
    enum class EnvType {
        TEST, PRD, SHOW, UNKNOWN
    }

    /**
     * Each of these flags goes through loadEnvType, which reads preferences only while the shared
     * currentEnv is still UNKNOWN.
     */
    val isTest: Boolean
        get() = loadEnvType() == EnvType.TEST
    val isPrd: Boolean
        get() = loadEnvType() == EnvType.PRD
    val isShow: Boolean
        get() = loadEnvType() == EnvType.SHOW

    /**
     * Ordinal of the resolved environment, e.g. 0 for TEST and 1 for PRD; setEnvTypeByOrdinal
     * accepts the same numbering.
     */
    val envOrdinal: Int
        get() {
            return loadEnvType().ordinal
        }

    /**
     * An empty value means not yet loaded: the getter reads storageKey from preferences, and if
     * that is still empty it calls updateSupplyId. In a subclass that calls setSupplyId, which
     * fills both the preference and this field before the getter returns it.
     */
    private var storageSupplyId: String = ""
        get() {
            if (field.isNotEmpty()) return field
            field = getStringPref(storageKey, "")
            StartLog.d(LOG_TAG, "storageSupplyId = $field")
            if (field.isEmpty()) {
                updateSupplyId()
            }

            return field
        }


    open fun updateSupplyId() {
        StartLog.e(LOG_TAG, "updateSupplyId should not be called in base class")
        // subclass should override this function
    }

    /**
     * Start App渠道号
     */
    val appChannel: String
        get() {
            return AppChannelReader.getChannel(applicationContext, "start")
        }

    /**
     * Start App渠道号
     */
    val supplyId: String
        get() {
            return storageSupplyId
        }

    /**
     * Eagle渠道号
     */
    fun getEagleChannelId(): String {
        // A stored preference wins. Otherwise the built-in channel value is read at most once per
        // instance, and when found it is saved so later calls skip the lookup. If nothing is
        // found, the empty string is returned.
        var eagleId = getStringPref(KEY_EAGLE_CHANNEL_ID, "")
        StartLog.d(LOG_TAG, "eagleChannelId = $eagleId")
        if (eagleId.isEmpty()) {
            val builtInEagleChannelId = if (eagleChannelChecked) null else {
                eagleChannelChecked = true;
                AppChannelReader.getChannelValue(applicationContext, KEY_EAGLE_CHANNEL_ID)
            }
            StartLog.d(LOG_TAG, "builtInEagleChannelId = $builtInEagleChannelId")
            if (builtInEagleChannelId != null) {
                putStringPref(KEY_EAGLE_CHANNEL_ID, builtInEagleChannelId)
                eagleId = builtInEagleChannelId
            }
        }
        return eagleId
    }

    /**
     * Set on the first built-in Eagle lookup whether or not a value was found, so a missing value
     * is not re-read on every call.
     */
    private var eagleChannelChecked = false

    /**
     * GDT渠道号
     */
    fun getGDTChannelId(): Int {
        // -1 marks an unset id. Unlike the Eagle id, the built-in value is looked up again on
        // every call while nothing is stored. A value that is not an integer counts as missing and
        // leaves -1.
        var gdtChannelId = getIntPref(KEY_GDT_CHANNEL_ID, -1)
        StartLog.d(LOG_TAG, "gdtChannelId = $gdtChannelId")
        if (gdtChannelId < 0) {
            val builtInGDTChannelId = AppChannelReader.getChannelValue(applicationContext, KEY_GDT_CHANNEL_ID)
                ?.toIntOrNull()
            StartLog.d(LOG_TAG, "builtInGDTChannelId = $builtInGDTChannelId")
            if (builtInGDTChannelId != null) {
                putIntPref(KEY_GDT_CHANNEL_ID, builtInGDTChannelId)
                gdtChannelId = builtInGDTChannelId
            }
        }
        return gdtChannelId
    }

    private fun loadEnvType(): EnvType {
        // The first call resolves the environment. The saved ordinal, defaulting to
        // BuildConfig.BUILD_NUMBER, is used if it indexes EnvType; otherwise BUILD_NUMBER itself
        // is the index. E.g. a saved 7 with BUILD_NUMBER 1 gives PRD. A result of UNKNOWN is
        // resolved again on the next call.
        if (currentEnv == EnvType.UNKNOWN) {
            val buildEnvType = BuildConfig.BUILD_NUMBER
            val savedEnv = getIntPref(KEY_ENV_TYPE, buildEnvType)
            val avaliableValues = EnvType.values()
            currentEnv = if (savedEnv < 0 || avaliableValues.size <= savedEnv) {
                avaliableValues[buildEnvType]
            } else {
                avaliableValues[savedEnv]
            }
        }
        return currentEnv
    }

    private fun putStringPref(key: String, value: String) {
        applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }

    private fun getStringPref(key: String, defValue: String): String {
        // The non-null assertion relies on the non-null default, which getString returns when the
        // key is absent.
        return applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(key, defValue)!!
    }

    private fun putIntPref(key: String, value: Int) {
        applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().putInt(key, value).apply()
    }

    private fun getIntPref(key: String, defValue: Int): Int {
        return applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getInt(key, defValue)
    }

    /**
     * Writes the preference first and then the cached field, so later supplyId reads skip the
     * preference lookup.
     */
    fun setSupplyId(supplyId: String) {
        putStringPref(storageKey, supplyId)
        storageSupplyId = supplyId
    }

    fun setEnvTypeByOrdinal(ordinal: Int) {
        val avaliableValues = EnvType.values()
        // Out-of-range ordinals such as 4 or -1 are ignored and leave the environment unchanged.
        if (avaliableValues.size <= ordinal || ordinal < 0) return
        setEnvType(EnvType.values()[ordinal])
    }

    fun setEnvType(envType: EnvType) {
        putIntPref(KEY_ENV_TYPE, envType.ordinal)
        // Sets the companion field, so the change applies to every StartConfig instance at once.
        currentEnv = envType
    }

    companion object {
        const val PREF_NAME = "config"
        const val KEY_ENV_TYPE = "envType"
        const val KEY_EAGLE_CHANNEL_ID = "eagle_channel_id"
        const val KEY_GDT_CHANNEL_ID = "gdt_channel_id"
        private const val LOG_TAG = "StartConfig"

        // 所有实例共享的环境类型
        private var currentEnv = EnvType.UNKNOWN
    }
}
