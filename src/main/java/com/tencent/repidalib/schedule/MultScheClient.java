/*
 * Builds a JSON scheduling request from a MultScheReq, sends it over the given Network through
 * DirectHttpTask, and maps the reply into a MultScheResult. The caller always gets a result object
 * back, never null. Failures show up in its code field: the transport error, or -1 for a bad HTTP
 * status or any exception. An invalid request returns the object untouched.
 */
package com.tencent.repidalib.schedule;

import android.net.Network;
import android.text.TextUtils;

import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.http.DirectHttpTask;
import com.tencent.repidalib.http.HttpResponseData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MultScheClient {

    private static final String TAG = "ContentValues";

    /**
     * Default timeout in milliseconds (10 * 1000 = 10000) used by the two-argument overload.
     */
    private final static int kDefaultTimeout = 10 * 1000;

    private final static String HttpPlatformUrl = "https://test-api.endpoint.example/schedule/proxy/v1/get_endpoint";

    /**
     * timeout is passed unchanged to DirectHttpTask. The request body contains only request_id and
     * proxy_endpoint, both checked non-empty first.
     */
    public static MultScheResult requestForMultScheResult(Network network, MultScheReq multReq, int timeout) {
        MultScheResult multRsp = new MultScheResult();

        // 校验req
        if (!checkReqValid(multReq)) {
            // Returned without any network call, so every field keeps the MultScheResult default.
            return multRsp;
        }

        try {
            JSONObject jsonReq = new JSONObject();
            jsonReq.put("request_id", multReq.requestId);
            jsonReq.put("proxy_endpoint", multReq.proxyEndPoint);
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");

            HttpResponseData responseData = new DirectHttpTask(HttpPlatformUrl, false, headers, jsonReq.toString().getBytes(), timeout).execute(network);
            // Only errorCode 0 together with HTTP 200 is parsed. Otherwise code takes the
            // transport errorCode, or -1 when only the HTTP status is bad.
            if (responseData.errorCode == 0 && responseData.httpStatus == 200) {
                // The body is decoded with the platform default charset. Missing JSON keys fall
                // back to code -1, link_type 0 and empty strings.
                String rspData = new String(responseData.body);
                RepidaLog.v(TAG, "rspData:" + rspData);
                JSONObject jsonRsp = new JSONObject(rspData);
                multRsp.code = jsonRsp.optInt("code", -1);
                multRsp.message = jsonRsp.optString("message", "");
                multRsp.endpoint = jsonRsp.optString("endpoint", "");
                multRsp.linkType = jsonRsp.optInt("link_type", 0);
                multRsp.oper = jsonRsp.optString("telecom", "");
                multRsp.province = jsonRsp.optString("province", "");
                multRsp.city = jsonRsp.optString("city", "");
                multRsp.clientIp = jsonRsp.optString("client_ip", "");
            } else {
                RepidaLog.e(TAG, "rspData fail:errorCode:" + responseData.errorCode + " http status:" + responseData.httpStatus);
                // Example: errorCode 0 with httpStatus 503 gives code -1, while errorCode 7 gives
                // 7 whatever the status.
                multRsp.code = responseData.errorCode != 0 ? responseData.errorCode : -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers JSON build errors, a malformed response body and any exception thrown by the
            // HTTP task.
            multRsp.code = -1;
        }

        return multRsp;
    }

    public static MultScheResult requestForMultScheResult(Network network, MultScheReq multReq) {
        return requestForMultScheResult(network, multReq, kDefaultTimeout);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either value blocks the request.
     */
    private static boolean checkReqValid(MultScheReq req) {
        if (req == null) {
            return false;
        }

        if (TextUtils.isEmpty(req.requestId)) {
            return false;
        }

        if (TextUtils.isEmpty(req.proxyEndPoint)) {
            return false;
        }

        return true;
    }
}
