/*
 * Builds signed request URIs and request objects for the popup service. createBaseParams fills a
 * UriParams with the game, open and install IDs from the InstallIdManager singleton and a fixed
 * version. Each build*Request method then sets the target URL, an optional path and the JSON body,
 * and passes the params to buildUri, which appends the query and an MD5 signature. The body must
 * be complete before buildUri runs, because the signature covers it, and the returned Request
 * carries that same JSON string. Request and RequestType are plain holders that PopupHttpClient's
 * execute reads.
 */
package com.syrotro.gcloud.msdk.popup.network;

import android.net.Uri;
import android.text.TextUtils;

import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;

import sdk.popup.InstallIdManager;

import api.UriParams;
import config.GlobalConfig;

import app.popup.Logger2;
import app.popup.Md5Utils;

import org.json.JSONException;

/**
 * The parameter names below serve both as query keys in buildUri and as JSON body keys in the
 * build*Request methods; they are non-final statics, so assigning one changes every later request.
 */
public class MSDKPopupUriUtils {
    /** 请求参数 */
    //游戏ID
    public static String PARAM_GAME_ID = "game_id";
    //安装ID
    public static String PARAM_INSTALL_ID = "install_id";
    //OS
    public static String PARAM_OS = "os";
    //版本
    public static String PARAM_VERSION = "version";
    //签名
    public static String PARAM_SIG = "sig";
    //渠道号
    public static String PARAM_CHANNEL_ID = "channel_id";
    //OpenID
    public static String PARAM_GOPENID = "gopenid";
    //token
    public static String PARAM_TOKEN = "token";
    //场景
    public static String PARAM_SCENE = "scene";
    //附加信息
    public static String PARAM_EXTRA = "extra";
    //data数据
    public static String PARAM_DATA = "data";
    //公告id
    public static String PARAM_POP_ID = "pop_id";
    //jwt token
    public static String PARAM_JWT_TOKEN = "jwt_token";

    /**
     * The query always lists game_id, install_id, os and version in that order. os is formatted
     * with %d, so it must hold an integer type. The signature input is path, then "?", then the
     * query, the body JSON and openId, all hashed with MD5.
     */
    public static Uri buildUri(UriParams uriParams) {
        // 构建query参数
        String query = String.format("%s=%s&%s=%s&%s=%d&%s=%s",
                PARAM_GAME_ID, uriParams.gameId,
                PARAM_INSTALL_ID, uriParams.installId,
                PARAM_OS, uriParams.os,
                PARAM_VERSION, uriParams.version);

        // A body that serializes to "{}" is left out of the signature. When no path is given, only
        // the path part of the URL is signed, so a query string already present in the URL is not
        // covered.
        String body = uriParams.body.toString();
        // 构造签名消息内容
        String sig = String.format("%s?%s%s%s",
                TextUtils.isEmpty(uriParams.path) ? Uri.parse(uriParams.url).getPath() : uriParams.path,
                query,
                TextUtils.equals("{}", body) ? "" : body,
                uriParams.openId);
        // md5
        sig = Md5Utils.md5(sig);
        // 构造签名参数
        String url = uriParams.url;
        // There are three cases: with no path and a URL that already has a query, the parameters
        // are appended with &; with no path and no query, ? starts them; with a path, the path is
        // joined to the URL before ?. Example: url B and path /popup/get_info give
        // B/popup/get_info?game_id=…&version=…&sig=<md5>, with sig always last.
        url = TextUtils.isEmpty(uriParams.path)
                ? url.contains("?")
                ? String.format(
                "%s&%s&%s=%s",
                url,
                query,
                PARAM_SIG,
                sig)
                : String.format(
                "%s?%s&%s=%s",
                url,
                query,
                PARAM_SIG,
                sig)
                : String.format(
                "%s%s?%s&%s=%s",
                uriParams.url,
                uriParams.path,
                query,
                PARAM_SIG,
                sig);
        return Uri.parse(url);
    }

    /**
     * Every request starts from these params, and the fixed version enters both the query and the
     * signature. Fields not set here, such as os, url and path, keep whatever UriParams starts
     * them with.
     */
    public static UriParams createBaseParams() {
        UriParams uriParams = new UriParams();
        InstallIdManager deviceInfo = InstallIdManager.getInstance();
        uriParams.gameId = deviceInfo.appId;
        uriParams.openId = deviceInfo.openId;
        uriParams.installId = deviceInfo.getInstallId();
        uriParams.version = "1.0.0.303";
        return uriParams;
    }

    /**
     * A GET to the base URL plus a fixed path with no body fields, so the body drops out of the
     * signature when it serializes to "{}", and the sent body is an empty string.
     */
    public static Request buildGetInfoRequest() {
        // 创建签名参数对象
        UriParams uriParams = createBaseParams();
        // 构造签名url
        uriParams.url = GlobalConfig.baseUrl;
        uriParams.path = "/popup/get_info";
        Uri uri = buildUri(uriParams);
        // 空消息内容
        String body = "";
        return new Request(RequestType.GET, uri, body);
    }

    /**
     * The device and config values are written into the JSON body first, because buildUri signs
     * that body, and the same serialized JSON becomes the POST body. No path is set, so checkUrl
     * is used whole and its own path is signed. If a put throws, the error is logged and the
     * request is still built with an empty body string.
     */
    public static Request buildPostRequest(MSDKPopupConfig config) {
        // 创建签名参数对象
        UriParams uriParams = createBaseParams();
        // 构建消息内容
        String body = "";
        InstallIdManager deviceInfo = InstallIdManager.getInstance();
        try {
            uriParams.body.put(PARAM_CHANNEL_ID, deviceInfo.status);
            uriParams.body.put(PARAM_GOPENID, deviceInfo.token);
            uriParams.body.put(PARAM_TOKEN, deviceInfo.channel);
            uriParams.body.put(PARAM_POP_ID, config.popId);
            uriParams.body.put(PARAM_SCENE, config.scene);
            uriParams.body.put(PARAM_JWT_TOKEN, deviceInfo.region);
            body = uriParams.body.toString();
        } catch (JSONException e) {
            Logger2.error(e.toString());
        }
        // 构造签名url
        uriParams.url = config.checkUrl;
        Uri uri = buildUri(uriParams);
        return new Request(RequestType.POST, uri, body);
    }

    /**
     * Works like buildPostRequest but adds the caller's data under the data key and targets
     * reportUrl; the extra field is part of the signed body.
     */
    public static Request buildPostDataRequest(MSDKPopupConfig config, String data) {
        // 创建签名参数对象
        UriParams uriParams = createBaseParams();
        // 构建消息内容
        String body = "";
        InstallIdManager deviceInfo = InstallIdManager.getInstance();
        try {
            uriParams.body.put(PARAM_CHANNEL_ID, deviceInfo.status);
            uriParams.body.put(PARAM_GOPENID, deviceInfo.token);
            uriParams.body.put(PARAM_TOKEN, deviceInfo.channel);
            uriParams.body.put(PARAM_POP_ID, config.popId);
            uriParams.body.put(PARAM_SCENE, config.scene);
            uriParams.body.put(PARAM_JWT_TOKEN, deviceInfo.region);
            uriParams.body.put(PARAM_DATA, data);
            body = uriParams.body.toString();
        } catch (JSONException e) {
            Logger2.error(e.toString());
        }
        // 构造签名url
        uriParams.url = config.reportUrl;
        Uri uri = buildUri(uriParams);
        return new Request(RequestType.POST, uri, body);
    }

    public enum RequestType {
        GET,
        POST
    }

    /**
     * Holds what execute needs: method selects GET or POST, and body is sent only for POST.
     */
    public static class Request {
        public RequestType method;
        public Uri uri;
        public String body;

        public Request(RequestType method, Uri uri, String body) {
            this.method = method;
            this.uri = uri;
            this.body = body;
        }
    }
}
