/*
 * Calls into game plugin classes by reflection, looking them up by fixed class and method names in
 * this object's own class loader, so the host needs no compile-time link to them. injectGamePlugin
 * hands the plugin bridge objects that forward input to the SDK. The other methods fetch layout
 * classes, pass on hotkey maps and layout registrations, and ask factories for layouts and game
 * instances. Every target method is called with a null receiver. Most failures become a log line
 * plus a null result or a no-op.
 */
package com.tencent.start.uicomponent.pluginloader

import android.content.Context
import android.util.SparseIntArray
import com.tencent.start.baselayout.common.StartGameChannelCallback
import com.tencent.start.baselayout.common.StartGameInstance
import com.tencent.start.baselayout.proxy.IStartEventLooper
import com.tencent.start.baselayout.proxy.IStartNativeManager
import com.tencent.start.baselayout.view.BaseStartVirtualLayout
import com.tencent.start.uicomponent.gameplugin.GamePluginLog
import com.tencent.start.uicomponent.sdkbridge.EventLooperBridge
import com.tencent.start.uicomponent.sdkbridge.NativeManagerBridge

/**
 * 插件桥接层加载器
 */
object PluginBridgeLoader {

    /**
     * Nothing in this object reads this list; it is only exposed through getAllowedAppIds.
     */
    private val ALLOWED_APP_IDS = mutableListOf(
        "200018",
        "699900",
        "699901",
        "699902",
        "600084",
        "600018"
    )

    /**
     * Returns the list itself, not a copy, so changes made by one caller are seen by every later
     * caller.
     */
    fun getAllowedAppIds() = ALLOWED_APP_IDS

    // 目前直接使用传入的类名
    private fun resolveClassName(rawPkg: String?, clazzName: String): String {
        // rawPkg is ignored, so every lookup uses the fixed class name whatever appId is,
        // including null.
        return clazzName
    }

    private fun getClassLoader(): ClassLoader? {
        // Plugin classes must be visible to the loader that loaded this object; if it is null,
        // each ?. chain below yields null and the call quietly does nothing.
        return PluginBridgeLoader::class.java.classLoader
    }

    /* 注入通用桥接层 */
    fun injectGamePlugin(appId: String?) {
        try {
            val classLoader = getClassLoader()
            val clazz = classLoader?.loadClass(resolveClassName(appId, SDK_PROXY_CLASS))
            // Parameter types must match the static setStartSdkImpl exactly, or getMethod throws
            // NoSuchMethodException, which is caught below.
            val getImplMethod = clazz?.getMethod(
                SET_SDK_IMPL_METHOD,
                IStartEventLooper::class.java,
                IStartNativeManager::class.java
            )

            val eventLooperBridge = EventLooperBridge()

            val nativeManagerBridge = NativeManagerBridge()

            // Each call builds new bridge instances before passing them to the plugin.
            getImplMethod?.invoke(null, eventLooperBridge, nativeManagerBridge)
        } catch (e: Exception) {
            // Missing classes or methods, access errors and exceptions thrown inside the plugin
            // (wrapped in InvocationTargetException) all end here as a warning.
            GamePluginLog.warn("injectGamePluginFunc-> ${e.message}")
        }
    }

    /* 获取虚拟按键模版布局类 */
    fun getTemplateVirtualLayoutClass(appId: String?): Class<*>? {
        // Only ClassNotFoundException is caught; any other exception from loadClass reaches the
        // caller.
        return try {
            val classLoader = getClassLoader()

            classLoader?.loadClass(resolveClassName(appId, TEMPLATE_VIRTUAL_LAYOUT_CLASS))
        } catch (e: ClassNotFoundException) {
            GamePluginLog.warn("getTemplateVirtualLayoutClass-> ${e.message}")
            null
        }
    }

    /* 获取虚拟按键空白布局类 */
    fun getEmptyVirtualLayoutClass(appId: String?): Class<*>? {
        return try {
            val classLoader = getClassLoader()

            classLoader?.loadClass(resolveClassName(appId, EMPTY_VIRTUAL_LAYOUT_CLASS))
        } catch (e: ClassNotFoundException) {
            GamePluginLog.warn("getEmptyVirtualLayoutClass-> ${e.message}")
            null
        }
    }

    /* 设置热键键盘映射 */
    fun setHotkeyMap(appId: String?, hotkeys: SparseIntArray?) {
        try {
            val classLoader = getClassLoader()
            val clazz = classLoader?.loadClass(resolveClassName(appId, VIRTUAL_LAYOUT_CLASS))
            val setHotkeyMethod = clazz?.getMethod(
                SET_HOTKEY_MAP_METHOD,
                String::class.java,
                SparseIntArray::class.java
            )
            // A null hotkeys array is passed on as is, together with appId.
            setHotkeyMethod?.invoke(null, appId, hotkeys)
        } catch (e: Exception) {
            GamePluginLog.warn("setHotkeyMap-> ${e.message}")
        }
    }

    /* 注册布局类型 */
    fun registerLayoutClass(appId: String?, layoutClass: Class<*>?) {
        // A null class stops here before any reflection, so nothing is registered or logged.
        if (layoutClass == null) {
            return
        }
        try {
            val classLoader = getClassLoader()
            val clazz = classLoader?.loadClass(resolveClassName(appId, VIRTUAL_LAYOUT_FACTORY_CLASS))
            val registerMethod = clazz?.getMethod(
                REGISTER_LAYOUT_CLASS_METHOD,
                String::class.java,
                Class::class.java
            )
            registerMethod?.invoke(null, appId, layoutClass)
        } catch (e: Exception) {
            GamePluginLog.warn("registerLayoutClass-> ${e.message}")
        }
    }

    fun createLayout2(
        context: Context?,
        appId: String?,
        gameKey: Int,
        reservedParam: Int,
        availableStartButtonFunc: Boolean,
    ): BaseStartVirtualLayout? {
        try {
            val classLoader = getClassLoader()
            val clazz = classLoader?.loadClass(resolveClassName(appId, VIRTUAL_LAYOUT_FACTORY_CLASS))
            // The int and boolean parameters are matched with javaPrimitiveType; the boxed Integer
            // or Boolean classes would not match and getMethod would throw.
            val createLayoutMethod = clazz?.getMethod(
                CREATE_LAYOUT_METHOD,
                Context::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType
            )
            val invokeValue = createLayoutMethod?.invoke(
                null,
                context,
                appId,
                gameKey,
                reservedParam,
                availableStartButtonFunc
            )
            (invokeValue as? BaseStartVirtualLayout)?.let { return it }
            // Reached when the factory returns null or a non-layout object; for example appId
            // "200018", gameKey 3, reservedParam 0 with a null result logs
            // "createLayout(200018-3-0) failed, invokeValue: null".
            GamePluginLog.warn("createLayout($appId-$gameKey-$reservedParam) failed, invokeValue: $invokeValue")
            return null
        } catch (exception: Exception) {
            // Exceptions raised inside the factory also end here.
            GamePluginLog.warn("createLayout($appId-$gameKey-$reservedParam)-> ${exception.message}")
            return null
        }
    }

    fun createGame2(appId: String?, callback: StartGameChannelCallback): StartGameInstance? {
        try {
            val classLoader = getClassLoader()
            // Same pattern as createLayout2: the static createGame(String,
            // StartGameChannelCallback) is called, and its result is kept only if it is a
            // StartGameInstance.
            val clazz = classLoader?.loadClass(resolveClassName(appId, GAME_FACTORY_CLASS))
            val createGameMethod = clazz?.getMethod(
                CREATE_GAME_METHOD,
                String::class.java,
                StartGameChannelCallback::class.java
            )
            val invokeValue = createGameMethod?.invoke(null, appId, callback)
            (invokeValue as? StartGameInstance)?.let { return it }
            GamePluginLog.warn("createGame($appId) failed, invokeValue: $invokeValue")
            return null
        } catch (exception: Exception) {
            GamePluginLog.warn("createGame($appId)-> ${exception.message}")
            return null
        }
    }

    /** 注入通用桥接类 */
    private const val SDK_PROXY_CLASS = "com.tencent.start.uicomponent.proxy.StartSdkProxy"
    /**
     * These names are matched as strings at run time, so a renamed plugin class or method fails
     * only with a logged warning.
     */
    private const val SET_SDK_IMPL_METHOD = "setStartSdkImpl"

    /** 虚拟按键 */
    private const val VIRTUAL_LAYOUT_CLASS = "com.tencent.start.uicomponent.StartVirtualLayout"
    private const val SET_HOTKEY_MAP_METHOD = "setHotkeyMap"

    /**
     * Used both to register layout classes and to create layouts.
     */
    private const val VIRTUAL_LAYOUT_FACTORY_CLASS = "com.tencent.start.uicomponent.StartVirtualLayoutFactory"
    private const val REGISTER_LAYOUT_CLASS_METHOD = "registerLayoutClass"
    private const val CREATE_LAYOUT_METHOD = "createLayout"

    private const val GAME_FACTORY_CLASS = "com.tencent.start.uicomponent.StartGameFactory"
    private const val CREATE_GAME_METHOD = "createGame"

    private const val TEMPLATE_VIRTUAL_LAYOUT_CLASS = "com.tencent.start.uicomponent.layout.TemplateVirtualLayout"
    private const val EMPTY_VIRTUAL_LAYOUT_CLASS = "com.tencent.start.uicomponent.layout.EmptyVirtualLayout"
}
