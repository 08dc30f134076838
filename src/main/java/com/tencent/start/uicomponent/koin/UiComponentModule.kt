/*
 * Declares the Koin dependency graph for the UI component SDK: storage, config, networking, device
 * info, the cloud game SDK, reporting, cloud control, command and connection managers, routing and
 * the game session. Each single is built lazily on its first resolution and then shared, while
 * DialogManager is a factory, so every request gets a new instance. Each get() is resolved by the
 * parameter type from the other definitions, so declaration order does not matter.
 * androidContext() needs Koin to be started with an Android context before any definition that
 * uses it is resolved.
 */
package com.tencent.start.uicomponent.koin

import com.tencent.start.sdk.StartSDK
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.cloudconfig.CloudConfigApi
import com.tencent.start.uicomponent.cloudconfig.CloudConfigHelper
import com.tencent.start.uicomponent.command.CommandManager
import com.tencent.start.uicomponent.command.PersistentConnectionManager
import com.tencent.start.uicomponent.command.PopupWindowManager
import com.tencent.start.uicomponent.config.ApiUrls
import com.tencent.start.uicomponent.config.SdkStartConfig
import com.tencent.start.uicomponent.config.StartConfig
import com.tencent.start.uicomponent.connectivity.DeviceInfo
import com.tencent.start.uicomponent.connectivity.HttpUtil
import com.tencent.start.uicomponent.connectivity.KoinHttpRequest
import com.tencent.start.uicomponent.dialog.DialogManager
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.route.RouteMap
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import com.tencent.start.uicomponent.service.storage.SharedPrefsStore
import com.tencent.start.uicomponent.service.storage.StoreBase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * UIComponent SDK的koin module定义
 */
val module: Module = module {
    // 配置存储
    single<StoreBase> { SharedPrefsStore(androidContext(), "com.tencent.start.uicomponent") }
    // 基础配置，按渠道选择supplyId
    single<StartConfig> {
        // The two string literals never match, so the condition is false and SdkStartConfig always
        // receives "supplyId".
        SdkStartConfig(androidContext(), if ("x5" == "tencent") "supplyIdTencent" else "supplyId")
    }
    // 网络请求封装
    single { HttpUtil() }
    // Takes no constructor arguments, so Koin creates one shared instance the first time it is
    // requested by type.
    single { KoinHttpRequest() }
    // 设备信息
    single { DeviceInfo(androidContext()) }
    // 云游戏sdk
    single { ZennoRioSdk(androidContext()) }
    // url
    single { ApiUrls(get()) }
    // beacon上报
    single { BeaconReporter(androidContext(), "YOUR_BEACON_APP_KEY") }
    // 云控请求
    single { CloudConfigApi(androidContext(), get(), get(), get(), StartSDK.getVersion()) }
    // 云控逻辑
    single { CloudConfigHelper(androidContext(), get()) }
    // 指令管理中心
    single { CommandManager(get(), get()) }
    // 弹窗管理器
    single { PopupWindowManager(get()) }
    // 长连接管理
    single { PersistentConnectionManager(get(), get()) }
    // 路由表
    single { RouteMap() }
    // 云游戏session管理
    single { StartGameSession(get(), get()) }
    // 弹窗管理
    factory { DialogManager() }
}
