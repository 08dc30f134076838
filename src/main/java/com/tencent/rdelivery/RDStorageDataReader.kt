/*
 * Reads RDeliveryData entries stored as JSON strings from a single IRStorage. The storage is
 * created in init from the setting's generated storage id. containsKey only checks for a non-empty
 * stored string, while getRDeliveryDataByKey parses the string and decodes it through
 * RequestManager.
 */
package com.tencent.rdelivery

import android.text.TextUtils
import com.tencent.raft.standard.storage.IRStorage
import com.tencent.rdelivery.data.RDeliveryData
import com.tencent.rdelivery.net.RequestManager
import com.tencent.rdelivery.util.getFinalTag
import org.json.JSONObject

/**
 * RDelivery 基于raft存储方案读取器
 * 
 * 用于从本地存储来加载RDeliveryData
 */
class RDStorageDataReader(setting: RDeliverySetting, storageFactory: IRStorage.IRStorageFactory) {
    companion object {
        const val TAG = "RDelivery_RDStorageDataReader"
    }
    
    val setting: RDeliverySetting = setting
    /**
     * Created once in init. Every read in this class goes through it.
     */
    private val dataStorage: IRStorage
    
    init {
        val dataStorageId = setting.generateDataStorageId()
        dataStorage = storageFactory.createIRStorage(dataStorageId)
        
        setting.logger?.d(TAG, "init storageId = $dataStorageId", setting.enableDetailLog)
    }
    
    fun containsKey(key: String): Boolean {
        var value = dataStorage.getString(key, null)
        // Both a missing value and an empty string count as absent.
        return !TextUtils.isEmpty(value)
    }
    
    /**
     * 通过key来获取本地存储的RDeliveryData对象
     */
    @JvmOverloads
    fun getRDeliveryDataByKey(key: String, defValue: RDeliveryData? = null): RDeliveryData? {
        var data: RDeliveryData? = defValue
        val dataStr = dataStorage.getString(key, null)
        if (dataStr != null) {
            try {
                val dataJson = JSONObject(dataStr)
                data = RequestManager.decodeRDDataFromJson(dataJson, setting.extraTagStr, setting.logger, setting.enableDetailLog)
            } catch (e: Exception) {
                setting.logger?.e(getFinalTag(TAG, setting.extraTagStr), "getRDeliveryDataByKey Exception", e)
            }
        }
        return data
    }
}
