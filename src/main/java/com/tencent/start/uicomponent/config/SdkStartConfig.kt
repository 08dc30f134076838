/*
 * Supplies the fixed supply id "start-sdk" whenever StartConfig's lazy lookup finds no stored one.
 */
package com.tencent.start.uicomponent.config

import android.content.Context

class SdkStartConfig(applicationContext: Context, storageKey: String) :
    StartConfig(applicationContext, storageKey) {

    override fun updateSupplyId() {
        super.setSupplyId("start-sdk")
    }
}
