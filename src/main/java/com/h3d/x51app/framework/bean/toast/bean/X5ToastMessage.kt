/*
 * Pairs a gain toast model with an integer type for delivery.
 */
package com.h3d.x51app.framework.bean.toast.bean

data class X5ToastMessage(
    val toastModel: X5GainToastModel,
    val type: Int
)
