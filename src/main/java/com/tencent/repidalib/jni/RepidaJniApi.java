/*
 * Java side of a JNI bridge whose native library is loaded when the class initializes. It obtains
 * extra network channels through MobileChannelManager and WifiChannelManager, and sends HTTPS POST
 * requests over the default network or one of those channels. It also runs a device-acceleration
 * lifecycle. repidaStartDeviceAcc parses a config string into the static DeviceAccManager state,
 * settles a per-process vendor permission, enables features and returns bit flags.
 * repidaCheckDeviceAcc polls and reports link QoE only after oppoActive is set, which start does
 * when it enables QoE monitoring. Several getters refresh RepidaContext before reading its cached
 * network values.
 */
package com.tencent.repidalib.jni;

import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.repidalib.RepidaContext;
import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.RepidaSDK;
import com.tencent.repidalib.device.DeviceAccManager;
import com.tencent.repidalib.device.DeviceServiceHub;
import com.tencent.repidalib.device.NetworkBoostManager;
import com.tencent.repidalib.device.OppoHelper;
import com.tencent.repidalib.device.QoeInfo;
import com.tencent.repidalib.device.TurboClient;
import com.tencent.repidalib.device.VivoHelper;
import com.tencent.repidalib.network.ipc.FeatureSupport;
import com.tencent.repidalib.network.ipc.IMiuiNetworkBoost;
import com.tencent.repidalib.device.ipc.ServiceClient;
import com.tencent.repidalib.handler.NetworkSwitchHandler;
import com.tencent.repidalib.http.HttpRequest;
import com.tencent.repidalib.http.HttpResponse;
import com.tencent.repidalib.network.MobileChannelManager;
import com.tencent.repidalib.network.WifiChannelManager;
import com.tencent.repidalib.util.ReflectHelper;
import com.tencent.repidalib.network2.WlanManager;
import com.tencent.repidalib.network2.WlanUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class RepidaJniApi {
  public static final String TAG = "RepidaJNIApi";

  /**
   * Timeouts passed to the channel managers; the dual-WLAN wait is longer and is used only for
   * devices that WlanUtils.isCompatDevice accepts.
   */
  public static final int kDefaultTimeout = 3000;
  public static final int kCheckMobileTimeout = 3000;
  public static final int kCheckDualWifiTimeout = 6000;

  /**
   * Keys understood by repidaGetIntParam; any other key makes it return -1.
   */
  public static final int KEY_PLATFORM_REFRESH_APN = 1;
  public static final int KEY_PLATFORM_SIGNAL_LEVEL = 2;
  public static final int KEY_PLATFORM_RSSI = 3;
  public static final int KEY_PLATFORM_FREQ = 4;

  // MSG定义
  public static final int EVENT_CODE_MSG_NET_CHANGE = 128;
  public static final int EVENT_CODE_MSG_WIFI_DETECT_COMPLETE = 129;
  public static final int EVENT_CODE_MSG_ENV_DETECT_PROCESS = 130;
  public static final int EVENT_CODE_MSG_MOBILE_AVAILABLE = 131;
  public static final int EVENT_CODE_MSG_MOBILE_UNAVAILABLE = 132;
  public static final int EVENT_CODE_MSG_WIFI_QOEINFO_REPORT = 133;
  public static final int EVENT_CODE_MSG_BUSI_INFO = 134;
  public static final int EVENT_CODE_MSG_SUB_WIFI_AVAILABLE = 135;
  public static final int EVENT_CODE_MSG_SUB_WIFI_UNAVAILABLE = 136;

  // load librepidasdk.so
  static {
    // A load failure is only logged, so the class still initializes, but any later call to a
    // native method below will throw UnsatisfiedLinkError.
    try {
      System.loadLibrary("repidasdk");
    } catch (Throwable e) {
      Log.e(TAG, "System.loadLibrary failed, throw", e);
    }
  }

  /**
   * Has no body; calling it still forces class initialization, which runs the static library load
   * above.
   */
  public static void init() {
  }

  /**
   * Returns a constant string rather than querying the native library.
   */
  public static String getRepidaVersion() {
    return "0.6.29.80";
  }

  public static int getDeviceApiLevel() {
    return Build.VERSION.SDK_INT;
  }

  /**
   * Asks the matching channel manager to bring up a secondary network and returns whether it
   * succeeded; obtainNetId and requestPostHttps then read that network from the same manager.
   */
  public static boolean checkIfUseChannel(boolean useMobile) {
    boolean isValidNet = false;
    if (useMobile) {
      // When the current connection type is one of these five values, a mobile channel is not
      // requested at all and false is returned at once.
      if (RepidaContext.netType == 4 ||
          RepidaContext.netType == 5 ||
          RepidaContext.netType == 6 ||
          RepidaContext.netType == 7 ||
          RepidaContext.netType == 8) {
        isValidNet = true;
      }

      if (isValidNet) {
        RepidaLog.e(TAG, "Ignore to check use mobile in mobile netType");
        return false;
      } else {
        return MobileChannelManager.getInstance().obtainMobileNetwork(kCheckMobileTimeout);
      }
    } else {
      // Devices that WlanUtils treats as compatible get the longer 6000 timeout; all others use
      // 3000.
      if (WlanUtils.isCompatDevice()) {
        return WifiChannelManager.getInstance().obtainWifiNetwork(kCheckDualWifiTimeout);
      } else {
        return WifiChannelManager.getInstance().obtainWifiNetwork(kDefaultTimeout);
      }
    }
  }

  /**
   * Reads the net id held by the manager that checkIfUseChannel asked; it does not obtain a
   * network itself.
   */
  public static long obtainNetId(boolean useMobile) {
    if (useMobile) {
      return MobileChannelManager.getInstance().getMobileNetworkNetId();
    } else {
      return WifiChannelManager.getInstance().getExtWifiNetId();
    }
  }

  /**
   * Returns the response body on success and an empty string on any failure, so callers cannot
   * tell an empty successful body from an error.
   */
  public static String requestPostHttps(String host,
                                        String request,
                                        long netId,
                                        int timeout,
                                        boolean useMobile,
                                        boolean useDoubleWifi,
                                        boolean useDefaultNet) {
    RepidaLog.d(TAG, "requestPostHttps: url: " + host + " request:" + request + " netId:" + netId +
      " timeout:" + timeout + " useMobile:" + useMobile + " useDoubleWifi:" + useDoubleWifi + " useDefaultNet:" + useDefaultNet);
    HashMap<String, String> header = new HashMap<>();
    header.put("Content-Type", "application/json");

    HttpRequest httpRequestBean;
    // The second HttpRequest argument is true only when the body is empty; both cases still pass
    // the body bytes.
    if (request.isEmpty()) {
      httpRequestBean = new HttpRequest(host, true, header, request.getBytes(), timeout);
    } else {
      httpRequestBean = new HttpRequest(host, false, header, request.getBytes(), timeout);
    }
    HttpResponse repidaResponse;
    // useDefaultNet overrides useMobile: passing null lets HttpRequest use the default route,
    // otherwise the manager's current network is used.
    if (useDefaultNet) {
      repidaResponse = httpRequestBean.execute(null);
    } else {
      if (useMobile) {
        repidaResponse = httpRequestBean.execute(MobileChannelManager.getInstance().getMobileNetwork());
      } else {
        repidaResponse = httpRequestBean.execute(WifiChannelManager.getInstance().getExtWifiNetwork());
      }
    }
    // Success needs both a zero transport result and HTTP 200; any other status, even another 2xx,
    // yields "".
    if (repidaResponse.resultCode == 0 && repidaResponse.statusCode == HttpURLConnection.HTTP_OK) {
      String msg = new String(repidaResponse.body);
      RepidaLog.d(TAG, "response succ:" + msg);
      return msg;
    } else {
      RepidaLog.e(TAG, "response error code:" + repidaResponse.resultCode + " status:" + repidaResponse.statusCode);
      return "";
    }
  }

  /**
   * Returns -1 when the call is not sampled or permission is denied; otherwise returns accFlags
   * built from bits 1, 4, 2 or 0x10, and 8.
   */
  public static int repidaStartDeviceAcc(String configString, int netType) {
    // Restarts the report counter that repidaCheckDeviceAcc appends and increments.
    DeviceAccManager.accIndex = 0;
    // configString is a comma separated list of key,value pairs
    if (!TextUtils.isEmpty(configString) && configString.contains(",")) {
      String[] items = configString.split(",");
      for (int i = 0; i < items.length; i += 2) {
        int valueIndex = i + 1;
        // An odd item count leaves a trailing key with no value, which is dropped.
        if (valueIndex >= items.length) {
          break;
        }
        String key = items[i];
        String value = items[valueIndex];
        if (key.equals("oppo") && value.equals("1")) {
          DeviceAccManager.config.oppoEnabled = true;
        }
        if (key.equals("vivo") && value.equals("1")) {
          DeviceAccManager.config.vivoEnabled = true;
        }
        if (key.equals("xiaomi") && value.equals("1")) {
          DeviceAccManager.config.xiaomiEnabled = true;
        }
        if (key.equals("gameacc") && value.equals("1")) {
          DeviceAccManager.config.gameAccEnabled = true;
        }
        if (key.equals("dualwifi") && value.equals("1")) {
          DeviceAccManager.config.dualWifiEnabled = true;
        }
        if (key.equals("qoeinfo") && value.equals("1")) {
          DeviceAccManager.config.qoeInfoEnabled = true;
        }
        if (key.equals("samplerate")) {
          try {
            int sampleRate = Integer.parseInt(value);
            if (sampleRate > 0) {
              // nextInt(n) is 0 with probability 1/n; for "samplerate,4", one start in four is
              // sampled. A zero or negative rate clears sampled, while a non-numeric rate leaves
              // it unchanged.
              if (new Random().nextInt(sampleRate) == 0) {
                DeviceAccManager.config.sampled = true;
              } else {
                DeviceAccManager.config.sampled = false;
              }
            } else {
              DeviceAccManager.config.sampled = false;
            }
          } catch (Throwable e) {
          }
        }
        // Set only when this call's netType is 1, 4, 5, 7, 8 or 9; in any other netType the flag
        // keeps its earlier value.
        if (key.equals("mctpreport") && value.equals("1")
            && (netType == 1 || netType == 4 || netType == 5 || netType == 7 || netType == 8 || netType == 9)) {
          DeviceAccManager.config.mctpReport = true;
        }
      }
    }

    // An unsampled start skips every check below and returns -1.
    if (DeviceAccManager.config.sampled) {
      boolean isWifi = RepidaContext.isWifi();
      boolean permit;
      // permitChecked is set before the decision, so the check runs once per process. Later calls
      // reuse permitGranted, which the denying branch leaves untouched.
      if (DeviceAccManager.permitChecked) {
        permit = DeviceAccManager.permitGranted;
      } else {
        DeviceAccManager.permitChecked = true;
        // Because && binds tighter than ||, each line is its own alternative: deny when the device
        // matches none of the three vendor checks, or when it matches one whose config flag is not
        // enabled.
        if (!NetworkBoostManager.isXiaomiBrand() && !Build.MANUFACTURER.toUpperCase().contains("VIVO") && !OppoHelper.isOppoDevice()
            || OppoHelper.isOppoDevice() && !DeviceAccManager.config.oppoEnabled
            || Build.MANUFACTURER.toUpperCase().contains("VIVO") && !DeviceAccManager.config.vivoEnabled
            || NetworkBoostManager.isXiaomiBrand() && !DeviceAccManager.config.xiaomiEnabled) {
          permit = false;
        } else if (!DeviceAccManager.permitGranted && OppoHelper.isOppoSupported()) {
          Context appContext = RepidaSDK.getAppContext();
          boolean granted;
          // A latch already at zero means an earlier request completed, so its stored result is
          // reused instead of issuing a second request.
          if (OppoHelper.permitLatch.getCount() == 0L) {
            RepidaLog.e("OlkApi", "Not support call requestPermit twice!!");
            granted = OppoHelper.permitResult;
          } else {
            // The provider call hands over a binder callback that is expected to set permitResult
            // and count the latch down; the wait lasts at most 50 ms, after which whatever
            // permitResult holds is used.
            Uri uri = Uri.parse("content://com.oplus.ocs.out.OpenCapabilityThirdProvider/oplus");
            Bundle bundle = new Bundle();
            bundle.putBinder("callback", OppoHelper.permitCallback.getBinder());
            try {
              appContext.getContentResolver().call(uri, "auth", "OLK_CLIENT", bundle);
            } catch (Throwable e) {
              e.printStackTrace();
            }
            try {
              OppoHelper.permitLatch.await(50L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
            granted = OppoHelper.permitResult;
          }
          DeviceAccManager.permitGranted = granted;

          // The version and ULL state gathered here only feed the log line below; neither affects
          // permit.
          StringBuilder builder = new StringBuilder().append("device start version:");
          Context versionContext = RepidaSDK.getAppContext();
          String version = "";
          if (OppoHelper.isOppoSupported()) {
            try {
              Object olkManager = ReflectHelper.invoke(null, "com.oplus.network.OlkManager",
                  "getInstance", new Class[]{Context.class}, versionContext);
              if (olkManager != null) {
                version = (String) ReflectHelper.invoke(olkManager, "com.oplus.network.OlkManager",
                    "getVersion", new Class[0]);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          StringBuilder stateBuilder = builder.append(version).append(" ULLState:");

          Context stateContext = RepidaSDK.getAppContext();
          int ullState = -1;
          if (OppoHelper.isOppoSupported()) {
            try {
              Object olkManager = ReflectHelper.invoke(null, "com.oplus.network.OlkManager",
                  "getInstance", new Class[]{Context.class}, stateContext);
              if (olkManager != null) {
                Bundle stateRequest = new Bundle();
                stateRequest.putString("function", "getULLState");
                Bundle stateResponse = (Bundle) ReflectHelper.invoke(olkManager,
                    "com.oplus.network.OlkManager", "request", new Class[]{Bundle.class}, stateRequest);
                // The state is read only when the request reports result 0; otherwise -1 is
                // logged.
                int stateResult = stateResponse.getInt("result", -1);
                if (stateResult == 0) {
                  ullState = stateResponse.getInt("state", -1);
                }
                RepidaLog.i("OlkApi", "getULLState: result:" + stateResult + " state:" + ullState);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          RepidaLog.i("DeviceAcc",
              stateBuilder.append(ullState).append(" permit:").append(DeviceAccManager.permitGranted).toString());
          permit = DeviceAccManager.permitGranted;
        } else if (!DeviceAccManager.permitGranted && VivoHelper.isVivoDevice()) {
          DeviceAccManager.permitGranted = true;
          permit = true;
        } else if (!DeviceAccManager.permitGranted && NetworkBoostManager.isXiaomiDevice()) {
          // Only a state of 2 grants; any other value, including a timeout, keeps the previous
          // permitGranted.
          if (NetworkBoostManager.queryPermitState(50L) == 2) {
            DeviceAccManager.permitGranted = true;
          }
          permit = DeviceAccManager.permitGranted;
        } else {
          permit = DeviceAccManager.permitGranted;
        }
      }
      RepidaLog.i("DeviceAcc",
          "startDeviceAcc:" + configString + " proto:" + netType + " isWifi:" + isWifi + " permit:" + permit + " result:"
          + DeviceAccManager.config.toString());

      if (permit) {
        // bit flags describing which acceleration features were enabled
        int accFlags;
        // QoE monitoring starts only on Wi-Fi with qoeinfo enabled. The timestamp recorded on the
        // OppoHelper path is the start point for the 2000 ms window in repidaCheckDeviceAcc.
        if (isWifi && DeviceAccManager.config.qoeInfoEnabled) {
          DeviceAccManager.gameAccActive = false;
          DeviceAccManager.lastReportTime = 0L;
          int monitorResult;
          if (OppoHelper.isOppoSupported()) {
            monitorResult = OppoHelper.enableQoeMonitor(RepidaSDK.getAppContext());
            DeviceAccManager.oppoActive = true;
            DeviceAccManager.gameAccActive = true;
            DeviceAccManager.lastReportTime = SystemClock.elapsedRealtime();
          } else {
            monitorResult = -1;
          }
          // On this path monitorResult becomes 0 even if an earlier branch set it to -1.
          if (VivoHelper.isVivoDevice()) {
            TurboClient client = VivoHelper.client;
            client.listener = VivoHelper.qosListener;
            DeviceServiceHub.proxy.call("callback_register", 256, client.new QosCallback());
            RepidaLog.i("VivApi", "enableQosMonitor");
            DeviceAccManager.oppoActive = true;
            monitorResult = 0;
          }
          // Marks the device active for repidaCheckDeviceAcc but leaves monitorResult, so this
          // path alone gives accFlags 1.
          if (NetworkBoostManager.isXiaomiDevice()) {
            DeviceAccManager.oppoActive = true;
          }
          // 5 is bit 1 plus bit 4, so bit 4 marks successful QoE monitoring.
          if (monitorResult == 0) {
            accFlags = 5;
          } else {
            accFlags = 1;
          }
        } else {
          accFlags = 1;
        }

        if (isWifi && DeviceAccManager.config.dualWifiEnabled) {
          Context appContext = RepidaSDK.getAppContext();
          boolean dualWifi;
          // Without reflection, only WlanManager.isWlan1Up decides; with it, a reflected state of
          // 1 on the manufacturer-checked path also counts.
          if (!ReflectHelper.canUseReflection()) {
            dualWifi = WlanManager.isWlan1Up();
          } else {
            boolean dualWifiEnabled = false;
            if (Build.MANUFACTURER.toUpperCase().contains("VIVO")) {
              try {
                int state = (Integer) ReflectHelper.invoke((WifiManager) appContext.getApplicationContext()
                    .getSystemService("wifi"), "android.net.wifi.WifiManager",
                    "getDualWifiEnabledState", new Class[0]);
                RepidaLog.i("WlanManager", "VIV getDualWifiEnabledState is called: ret:" + state);
                if (state == 1) {
                  dualWifiEnabled = true;
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            dualWifi = dualWifiEnabled || WlanManager.isWlan1Up();
          }
          // Bits 0x10 and 2 exclude each other: the assist channel is tried only when dual Wi-Fi
          // is absent, and bit 2 is set only if enabling it succeeds.
          if (dualWifi) {
            RepidaLog.i("DeviceAcc", "Device support dual wifi");
            accFlags |= 0x10;
          } else if (DeviceAccManager.enableAssistChannel()) {
            DeviceAccManager.assistChannelActive = true;
            accFlags |= 2;
          }
        }

        // Example: Wi-Fi with qoeinfo, monitorResult 0, dual Wi-Fi up and a successful game
        // acceleration gives 5 | 0x10 | 8 = 29.
        if (DeviceAccManager.config.gameAccEnabled) {
          int gameAccResult;
          if (VivoHelper.isVivoDevice()) {
            VivoHelper.client.request(1, 0, 0, null);
            RepidaLog.i("VivApi", "enableGameAcc");
            DeviceAccManager.gameAccStarted = true;
            gameAccResult = 0;
          } else {
            gameAccResult = -1;
          }
          // This path counts as success only when both suspend calls return true; either service
          // being absent or throwing leaves gameAccResult as it was.
          if (NetworkBoostManager.isXiaomiDevice()) {
            boolean boosted;
            if (NetworkBoostManager.isBoostServiceReady()) {
              ServiceClient scanClient = NetworkBoostManager.boostClient;
              boolean scanSuspended;
              if (!FeatureSupport.isSupported(4)) {
                Log.i("NetworkBoostManager", "suspendBackgroundScan:Service is not support");
                scanSuspended = false;
              } else {
                Log.i("NetworkBoostManager", "suspendBackgroundScan:");
                IMiuiNetworkBoost service = scanClient.service;
                if (service != null) {
                  try {
                    scanSuspended = service.suspendBackgroundScan();
                  } catch (Exception e) {
                    Log.e("NetworkBoostManager", "suspendBackgroundScan:" + e);
                    scanSuspended = false;
                  }
                } else {
                  scanSuspended = false;
                }
              }
              ServiceClient powerSaveClient = NetworkBoostManager.boostClient;
              boolean powerSaveSuspended;
              if (!FeatureSupport.isSupported(4)) {
                Log.i("NetworkBoostManager", "suspendWifiPowerSave:Service is not support");
                powerSaveSuspended = false;
              } else {
                Log.i("NetworkBoostManager", "suspendWifiPowerSave:");
                IMiuiNetworkBoost service = powerSaveClient.service;
                if (service != null) {
                  try {
                    powerSaveSuspended = service.suspendWifiPowerSave();
                  } catch (Exception e) {
                    Log.e("NetworkBoostManager", "suspendWifiPowerSave:" + e);
                    powerSaveSuspended = false;
                  }
                } else {
                  powerSaveSuspended = false;
                }
              }
              RepidaLog.i("XiaomiApi", "bkScan:" + scanSuspended + " powersave:" + powerSaveSuspended);
              boosted = scanSuspended && powerSaveSuspended;
            } else {
              boosted = false;
            }
            if (boosted) {
              gameAccResult = 0;
            }
            // gameAccStarted is set whether or not the suspend calls succeeded.
            DeviceAccManager.gameAccStarted = true;
          }
          if (gameAccResult == 0) {
            return accFlags | 8;
          }
        }
        return accFlags;
      }
    }
    // Reached both when the call is not sampled and when permission is denied.
    return -1;
  }

  /**
   * Returns 0 after a completed QoE report or during the monitoring warm-up window, and -1
   * otherwise.
   */
  public static int repidaCheckDeviceAcc(int index) {
    int result = -1;

    // Nothing is polled unless a start has marked the device active and the current network is
    // Wi-Fi.
    if (DeviceAccManager.oppoActive && RepidaContext.isWifi()) {
      // Entered only when gameAccActive is true and lastReportTime is nonzero. Example: monitoring
      // started at 10000 ms; a check at 11500 (1500 elapsed) just returns 0. A check at 12500
      // (2500 elapsed) re-enables the monitor, clears both fields and returns 0, and the next
      // check queries normally.
      if (!(!DeviceAccManager.gameAccActive || DeviceAccManager.lastReportTime == 0)) {
        if ((SystemClock.elapsedRealtime() - DeviceAccManager.lastReportTime) > 2000) {
          OppoHelper.enableQoeMonitor(RepidaSDK.getAppContext());
          DeviceAccManager.gameAccActive = false;
          DeviceAccManager.lastReportTime = 0;
        }

        return 0;
      }

      // The secondary-link query below runs only when dual Wi-Fi is detected; slave data never
      // causes failure.
      boolean supportDualWifi = WifiChannelManager.getInstance().checkDoubleWifi();
      QoeInfo masterInfo = null;
      QoeInfo slaveInfo = null;
      if (OppoHelper.isOppoSupported()) {
        masterInfo = OppoHelper.queryL2Param(RepidaSDK.getAppContext(), true);
        if (supportDualWifi) {
          slaveInfo = OppoHelper.queryL2Param(RepidaSDK.getAppContext(), false);
        }
        if (masterInfo.errorCode != 0) {
          return result;
        }
        // For this path, a master value of 0 or -1 is rejected even when errorCode is 0.
        if (masterInfo.value == 0 || masterInfo.value == -1) {
          RepidaLog.e("DeviceAcc", "checkQosInfo Oppo getL2Param invalid:" + masterInfo.toString());
          return result;
        }
      }
      // Each matching vendor path overwrites masterInfo and slaveInfo, so on a device matching
      // several, the last one wins.
      if (VivoHelper.isVivoDevice()) {
        masterInfo = VivoHelper.snapshotQoe(true);
        if (supportDualWifi) {
          slaveInfo = VivoHelper.snapshotQoe(false);
        }

        if (masterInfo.errorCode != 0) {
          RepidaLog.e("DeviceAcc", "checkQosInfo VIV getL2Param null");
          return result;
        }
      }
      if (NetworkBoostManager.isXiaomiDevice()) {
        masterInfo = NetworkBoostManager.getLinkQoe(true);
        if (supportDualWifi) {
          slaveInfo = NetworkBoostManager.getLinkQoe(false);
        }

        if (masterInfo.errorCode != 0) {
          RepidaLog.e("DeviceAcc", "checkQosInfo Xiaomi getL2Param null");
          return result;
        }
      }
      // masterInfo stays null only when no vendor path matched.
      if (masterInfo != null) {
        String str = masterInfo.toString() + "&index=" + DeviceAccManager.accIndex;
        DeviceAccManager.reportWifiQoeStat(str);
        if (DeviceAccManager.accIndex == 0) {
          RepidaLog.i("DeviceAcc", "Master:[" + DeviceAccManager.config.mctpReport + "]" + masterInfo.toString());
        }
        // A slave report is sent only with a zero errorCode; a bad slave result is ignored rather
        // than failing the check.
        if (slaveInfo != null && (slaveInfo.errorCode == 0)) {
          str = slaveInfo.toString() + "&index=" + DeviceAccManager.accIndex;
          DeviceAccManager.reportWifiQoeStat(str);
          if (DeviceAccManager.accIndex == 0) {
            RepidaLog.i("DeviceAcc", "Slave:[" + DeviceAccManager.config.mctpReport + "]" + slaveInfo.toString());
          }
        }
        result = 0;
      } else {
        RepidaLog.e("DeviceAcc", "checkQosInfo:masterInfo == null");
      }

      // accIndex counts successful checks since the last start, which resets it; it tags each
      // report and limits the log lines to the first check.
      if (result == 0) {
        DeviceAccManager.accIndex++;
      }
    }

    return result;
  }

  /**
   * Always reports 0; any result from DeviceAccManager.stopDeviceAcc is not passed on.
   */
  public static int repidaStopDeviceAcc(int accLevel) {
    DeviceAccManager.stopDeviceAcc(accLevel);
    return 0;
  }

  /**
   * repidaStop unregisters under the same "RepidaManager" key, so the two must stay in step.
   */
  public static void repidaInit() {
    RepidaContext.register("RepidaManager", NetworkSwitchHandler.INSTANCE);
    RepidaLog.i("RepidaManager", "init");
  }

  public static void repidaStop() {
    NetworkSwitchHandler handler = NetworkSwitchHandler.INSTANCE;
    RepidaContext.unregister("RepidaManager");
    RepidaLog.i("RepidaManager", "stop");
  }

  /**
   * Refreshes first so the value reflects the current connection rather than the last cached one.
   */
  public static int repidaGetNetType() {
    RepidaContext.refresh();
    int type = RepidaContext.netType;
    RepidaLog.i(TAG, "Current netType:" + type);
    return type;
  }

  public static String repidaGetGatewayIp() {
    RepidaContext.refresh();
    return RepidaContext.gatewayIp;
  }

  /**
   * Only key 1 triggers a refresh; keys 2 to 4 read the values cached by the last refresh.
   */
  public static int repidaGetIntParam(int key) {
    if (KEY_PLATFORM_REFRESH_APN == key) {
      RepidaContext.refresh();
      return 0;
    } else if (KEY_PLATFORM_SIGNAL_LEVEL == key) {
      // -127 is treated as having no reading and maps to -1; otherwise calculateSignalLevel with 5
      // levels returns 0 to 4.
      return RepidaContext.rssi == -127
              ? -1
              : WifiManager.calculateSignalLevel(RepidaContext.rssi, 5);
    } else if (KEY_PLATFORM_RSSI == key) {
      return RepidaContext.rssi;
    } else if (KEY_PLATFORM_FREQ == key) {
      return RepidaContext.freq;
    }

    return -1;
  }

  public static boolean supportDualWifi() {
    return WlanManager.isWlan1Up();
  }

  /**
   * True only on compatible devices whose upper-cased model is in the fixed list; an empty model
   * gives false.
   */
  public static boolean supportPullDualWifi() {
    boolean support = false;
    if (WlanUtils.isCompatDevice()) {
      String model = Build.MODEL;
      if (TextUtils.isEmpty(model)) {
        return false;
      }
      String up = model.toUpperCase();
      support = up.equals("PEEM10")
        || up.equals("PEUM00")
        || up.equals("CPH2305")
        || up.equals("PEEM00")
        || up.equals("PFFM10")
        || up.equals("PGW110")
        || up.equals("PGU110")
        || up.equals("PGT110")
        || up.equals("PHB110")
        || up.equals("PHK110");
    }
    return support;
  }

  /**
   * Always returns -101 and starts no detection, whatever detectLevel is.
   */
  public static int repidaStartEnvDetect(int detectLevel) {
    NetworkSwitchHandler handler = NetworkSwitchHandler.INSTANCE;
    return -101;
  }

  /**
   * These are resolved from the library loaded in the static initializer.
   */
  public static native int nativeInit();

  public static native int nativePrintLog(int logLevel, String logContent);

  public static native void nativeNotifyMsg(int netType, int sendNetId, long hostNetId);

  public static native void nativeCacheMsg(int netType, int sendNetId, long hostNetId, String gatewayIp);

  public static native void nativeReportEvent(String eventId, String[] attrs);
}
