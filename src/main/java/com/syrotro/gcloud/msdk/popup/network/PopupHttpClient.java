/*
 * Sends the popup service's signed requests with a fixed retry budget and parses successful
 * replies. fetchInfo, fetchPopupInfo and fetchPopupData each take a Request from MSDKPopupUriUtils
 * and hand it to execute. execute dispatches to get or post and lets the result object parse the
 * body only on HTTP 200. get, post and download start a recursive retry chain at counter 1, so a
 * non-200 reply or a failed download is retried until three attempts have been made.
 */
package com.syrotro.gcloud.msdk.popup.network;

import android.net.Uri;

import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;

import model.FetchInfoResult;
import model.Parsable;
import model.PopupData;
import model.PopupInfo;

import java.io.File;

import app.popup.HttpUtils;
import app.popup.Logger2;
import app.popup.TimeUtils;

public class PopupHttpClient {
    /**
     * The counter starts at 1, so this is the total number of attempts, not extra retries:
     * counters 1, 2 and 3 send requests and counter 4 stops.
     */
    public static final int MAX_RETRIES = 3;

    /** get */
    public static HttpUtils.HttpResult getWithRetry(int counter, Uri uri) {
        // 超过重试次数，请求失败
        if (counter > MAX_RETRIES) {
            Logger2.error("doGet, The number of failures exceeds the limit!");
            // After the last failed attempt the caller sees code -1 and this message, not the last
            // HTTP status or body.
            return new HttpUtils.HttpResult(-1, "The number of failures exceeds the limit!");
        }
        // 请求资源
        HttpUtils.HttpResult result = HttpUtils.doGet(uri);
        //失败重试
        if (result.code != 200) {
            // Every non-200 code is retried, client errors included; the recursion depth is
            // bounded by MAX_RETRIES.
            result = getWithRetry(counter + 1, uri);
        }
        return result;
    }

    public static HttpUtils.HttpResult get(Uri uri) {
        return getWithRetry(1, uri);
    }

    /** post */
    public static HttpUtils.HttpResult postWithRetry(int counter, Uri uri, String body) {
        // 超过重试次数，请求失败
        if (counter > MAX_RETRIES) {
            Logger2.error("doPost, The number of failures exceeds the limit!");
            return new HttpUtils.HttpResult(-1, "The number of failures exceeds the limit!");
        }
        // 请求资源
        HttpUtils.HttpResult result = HttpUtils.doPost(uri, body);
        //失败重试
        if (result.code != 200) {
            result = postWithRetry(counter + 1, uri, body);
        }
        return result;
    }

    public static HttpUtils.HttpResult post(Uri uri, String body) {
        return postWithRetry(1, uri, body);
    }

    /** download */
    public static boolean downloadWithRetry(int counter, Uri uri, File file) {
        // 超过重试次数，请求失败
        if (counter > MAX_RETRIES) {
            Logger2.error("doGet, The number of failures exceeds the limit!");
            return false;
        }
        // 请求资源
        if (!HttpUtils.downloadFile(uri, file)) {
            // A false from downloadFile triggers another attempt into the same file; the third
            // failure returns false.
            return downloadWithRetry(counter + 1, uri, file);
        }
        return true;
    }

    public static boolean download(Uri uri, File file) {
        return downloadWithRetry(1, uri, file);
    }

    /** download to path */
    public static boolean downloadToPath(Uri uri, String path) {
        return download(uri, new File(path));
    }

    /** logics */
    public static FetchInfoResult fetchInfo() {
        FetchInfoResult timeInfo = new FetchInfoResult();

        // startSync runs before the request and onServerTime after it. serverTime is multiplied by
        // 1000, so 5 becomes 5000. onServerTime also runs when the request fails, and then gets
        // the unparsed serverTime value.
        TimeUtils.startSync();
        int code = execute(MSDKPopupUriUtils.buildGetInfoRequest(), timeInfo);
        TimeUtils.onServerTime(timeInfo.serverTime * 1000L);

        // Callers get null whenever the final status is not 200.
        return code == 200 ? timeInfo : null;
    }

    public static PopupInfo fetchPopupInfo(MSDKPopupConfig config) {
        PopupInfo popupInfo = new PopupInfo();
        int code = execute(MSDKPopupUriUtils.buildPostRequest(config), popupInfo);

        return code == 200 ? popupInfo : null;
    }

    public static PopupData fetchPopupData(MSDKPopupConfig config, String data) {
        PopupData popupData = new PopupData();
        int code = execute(MSDKPopupUriUtils.buildPostDataRequest(config, data), popupData);
        return code == 200 ? popupData : null;
    }

    /**
     * Returns the final status code, or -1 when the retries run out. retValue is filled in place
     * and parsed only on 200, so on failure it keeps its newly constructed state.
     */
    public static <T extends Parsable> int execute(MSDKPopupUriUtils.Request request, T retValue) {
        HttpUtils.HttpResult result;
        switch (request.method) {
            case GET:
                result = get(request.uri);
                break;
            case POST:
                result = post(request.uri, request.body);
                break;
            // Not reached with the current two enum values.
            default:
                return -1;
        }
        if (result.code == 200) {
            retValue.parse(result.body);
        }
        return result.code;
    }
}
