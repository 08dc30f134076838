/*
 * A test-tool row: an integer type plus optional, nullable display strings.
 */
package com.h3d.x51gameapp.presenter.test_tool

data class TestToolItem(
    val type: Int,
    val tvNickname: String? = null,
    val tvUid: String? = null,
    val tvDeviceModel: String? = null,
    val tvAndroidVersion: String? = null,
    val tvOaid: String? = null
)
