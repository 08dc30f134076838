package com.tencent.start.uicomponent.activity

import android.content.ComponentCallbacks
import com.tencent.start.uicomponent.service.report.BeaconReporter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 定义了一个 Kotlin 类 [KoinInjectLambda]，它作为一个 Lambda 函数使用，用于在 Android 组件中通过 Koin 容器注入类型为 [BeaconReporter] 的实例。
 * [callbacks] 是一个 [ComponentCallbacks] 对象，[qualifier] 是 Koin 中的一个限定符，[function] 是参数定义，这三个参数控制了这个Lambda函数如何解析和返回一个实例。
 */
class KoinInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> BeaconReporter {

  /**
   * 通过 Koin 的 getKoin() 获取当前的 Koin 上下文，并从根作用域中提取 [BeaconReporter] 实例。
   * 使用了 [callbacks] 获取上下文，使用 [qualifier] 和 [function] 共同控制类型解析。
   */
  override operator fun invoke(): BeaconReporter = callbacks.getKoin().rootScope.get(BeaconReporter::class, qualifier, function)
}
