/*
 * Holds the SDK settings, which outside code fills only through the nested Builder, since every
 * property except environment has a private setter. The Builder mutates one TDDiagConfig instance
 * and checks each argument as it arrives. build then checks the required fields, adds a default
 * device adapter and returns that same instance.
 */
package com.tencent.tddiag

import com.tencent.tddiag.protocol.DeviceInfoAdapter
import com.tencent.tddiag.protocol.LoggerAdapter
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class TDDiagConfig {
  lateinit var appId: String
    private set

  lateinit var appKey: String
    private set

  var appVersion: String? = null
    private set

  var countLimit: Pair<Long, Long>? = null
    private set

  lateinit var deviceInfoAdapter: DeviceInfoAdapter
    private set

  /**
   * Defaults to ENV_NORMAL and, having a public setter, can be reassigned without the URL check in
   * setEnvironment.
   */
  var environment = ENV_NORMAL

  var importantLabels: Set<String>? = null
    private set

  lateinit var loggerAdapter: LoggerAdapter
    private set

  var trafficQuota: Pair<Long, Long>? = null
    private set

  class Builder {
    private val config = TDDiagConfig()


    /**
     * Returns the Builder's own instance, so setter calls made on the Builder afterwards still
     * change the returned config. Throws IllegalStateException when appId, appKey or loggerAdapter
     * was never set; only deviceInfoAdapter falls back to a default.
     */
    fun build(): TDDiagConfig {
      check(config::appId.isInitialized) { "appId must set" }
      check(config::appKey.isInitialized) { "appKey must set" }
      check(config::loggerAdapter.isInitialized) { "loggerAdapter must set" }

      if (!config::deviceInfoAdapter.isInitialized) {
        config.deviceInfoAdapter = DefaultDeviceInfoAdapter()
      }
      return config
    }

    fun setAppId(appId: String): Builder {
      config.appId = appId
      return this
    }

    fun setAppKey(appKey: String): Builder {
      config.appKey = appKey
      return this
    }

    fun setAppVersion(appVersion: String): Builder {
      config.appVersion = appVersion
      return this
    }

    fun setDeviceInfoAdapter(deviceInfoAdapter: DeviceInfoAdapter): Builder {
      config.deviceInfoAdapter = deviceInfoAdapter
      return this
    }

    fun setEnvironment(env: String): Builder {
      // The whole string must match, so ENV_TEST passes while the same host without its trailing
      // slash throws IllegalStateException.
      check(Pattern.matches("https?://.+/", env))
      config.environment = env
      return this
    }

    /**
     * Duplicate labels collapse into one entry; calling with no labels stores an empty set rather
     * than null.
     */
    fun setImportantLabels(vararg labels: String): Builder {
      config.importantLabels = setOf(*labels)
      return this
    }

    fun setLoggerAdapter(loggerAdapter: LoggerAdapter): Builder {
      config.loggerAdapter = loggerAdapter
      return this
    }

    /**
     * Stored as (total, metered): total 100 with metered 40 passes, while metered 0, or total 30
     * with metered 40, throws.
     */
    fun setTrafficQuota(total: Long, metered: Long): Builder {
      check(total >= metered) { "expect total >= metered" }
      check(metered > 0) { "expect metered > 0" }
      config.trafficQuota = Pair(total, metered)
      return this
    }

    fun setUploadCountLimit(limit: Long, period: Long, timeUnit: TimeUnit): Builder {
      check(limit > 0) { "expect limit > 0" }
      check(period > 0) { "expect period > 0" }
      // The period is kept in milliseconds, so 5 uploads per 1 HOURS becomes (5, 3600000).
      config.countLimit = Pair(limit, timeUnit.toMillis(period))
      return this
    }
  }

  companion object {
    const val ENV_PRO = "https://pro.bugly.qq.com/"
    const val ENV_NORMAL = "https://content.rconfig.qq.com/"
    const val ENV_OVERSEAS = "https://android.bugly.tencent.com/"
    const val ENV_TEST = "https://t.rconfig.qq.com/"
    const val ENV_REMOTE_TEST = "http://remote-test.example/"
  }
}
