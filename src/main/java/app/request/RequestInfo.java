/*
 * Record of a pending request that the manager hands to a server until a reply arrives or the
 * request fails. It holds the callback, class id, serial, control hash and timing data, and passes
 * the outcome on to the callback.
 */
package app.request;

import android.os.SystemClock;

import app.log.Logger2;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;

public class RequestInfo {

  public static final String TAG = "X5RequestInfo";
  public int clsid;
  public RequestCallback<? extends Object> callback = null; // 响应回调
  public int serialId = 0; // 包序号
  public long controlHash = 0;
  /**
   * Taken from SystemClock.elapsedRealtime, the same clock isTimedOut reads, so changes to the
   * wall clock do not shift timeouts.
   */
  public long sendTimeMs = 0;
  // 超时时间 ms
  public int timeoutMs = 5000;
  public void notifyFailed(X5MobileErrorCode mobileErrCode) {
    // 执行
    RequestCallback<Object> cb = getCallback();
    if (null != cb) {
      cb.onRequestFaild(mobileErrCode);
    }
  }

  public <T>void notifySucceeded(T reponse){
    // The reply type is chosen by the caller, and a null callback is only logged.
    RequestCallback<T> cb = getCallback();
    if(null != cb) {
      cb.onRequestSucc(reponse);
    }else{
      Logger2.logInfo(TAG, "(callbackSucc) : callback null for clsid: " + clsid);
    }
  }

  @SuppressWarnings("unchecked")
  public final <T> RequestCallback<T> getCallback() {
    RequestCallback<T> cb = null;

    try {
      cb =  (RequestCallback<T>) callback;
    } catch (Exception e) {
      Logger2.logError(TAG, "(callbackSucc) : callback类型不匹配 clsid :" + clsid);
      return null;
    }
    return cb;
  }

  /**
   * Uses a strict comparison: with timeoutMs 5000 and a send at 1000 ms, the request counts as
   * timed out at 6001 ms but not at 6000.
   */
  public boolean isTimedOut() {
    long nowMs = SystemClock.elapsedRealtime();
    long continueMs = nowMs - sendTimeMs;
    return (continueMs > timeoutMs);
  }

  public void setTimeoutMs(int ms) {
    timeoutMs = ms;
  }
}
