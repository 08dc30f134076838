/*
 * Carries an H5 call's outcome as an integer action plus string params and result, all defaulting
 * to empty.
 */
package com.h3d.x51gameapp.module.h5.model

/**
 * 处理H5页面调用时的结果
 */
class X5CommonH5JSResult {

    // params为自定义字段，原样返回给对方

    var action: Int = 0
    var params: String = ""
    var result: String = ""

}
