/*
 * Holds one local notification's settings: display style, sound and light switches, launch target
 * (activity, intent, URL or package) and the day, hour and minute strings for when it fires. The
 * JSON constructors pass a string or JSONObject to the JsonSerializable base, and each field
 * carries a JsonProp key equal to its own name. toString prints every field for logging.
 */
package com.tencent.gcloud.msdk.api.push;

import com.tencent.gcloud.msdk.tools.json.JsonProp;
import com.tencent.gcloud.msdk.tools.json.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/** 本地推送信息全集 */
public class MSDKLocalNotification extends JsonSerializable {

    /**
     * Prints all 24 fields in declaration order; string fields are wrapped in single quotes, so an
     * unset one shows as 'null'.
     */
    @Override
    public String toString() {
        return "MSDKLocalNotification{" +
                "type=" + type +
                ", actionType=" + actionType +
                ", iconType=" + iconType +
                ", lights=" + lights +
                ", ring=" + ring +
                ", vibrate=" + vibrate +
                ", styleID=" + styleID +
                ", builderID=" + builderID +
                ", content='" + content + '\'' +
                ", customContent='" + customContent + '\'' +
                ", activity='" + activity + '\'' +
                ", packageDownloadUrl='" + packageDownloadUrl + '\'' +
                ", packageName='" + packageName + '\'' +
                ", iconRes='" + iconRes + '\'' +
                ", date='" + date + '\'' +
                ", hour='" + hour + '\'' +
                ", intent='" + intent + '\'' +
                ", min='" + min + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", ringRaw='" + ringRaw + '\'' +
                ", smallIcon='" + smallIcon + '\'' +
                ", category='" + category + '\'' +
                ", importance='" + importance + '\'' +
                '}';
    }

    /**
     * Leaves every int at 0 and every string null, for callers that fill the public fields
     * directly.
     */
    public MSDKLocalNotification() {}

    /**
     * Parsing is done by the base class; a malformed string surfaces as the declared
     * JSONException.
     */
    public MSDKLocalNotification(String jsonStr) throws JSONException {
        super(jsonStr);
    }

    public MSDKLocalNotification(JSONObject jsonObj) throws JSONException {
        super(jsonObj);
    }

    /** 推送类型 */
    @JsonProp("type")
    public int type;

    /** 展示类型 */
    @JsonProp("actionType")
    public int actionType;

    /** 图标类型 */
    @JsonProp("iconType")
    public int iconType;

    /** 后台通知呼吸灯设置 */
    @JsonProp("lights")
    public int lights;

    /** 通知声音设置 */
    @JsonProp("ring")
    public int ring;

    /** 振动设置 */
    @JsonProp("vibrate")
    public int vibrate;

    /** Notification 通知栏样式ID */
    @JsonProp("styleID")
    public int styleID;

    /**
     * The only long-typed field; every other numeric setting is an int.
     */
    @JsonProp("builderID")
    public long builderID;

    /** 通知栏文字内容 */
    @JsonProp("content")
    public String content;

    /** 自定义内容, 开发用户业务自行处理 */
    @JsonProp("customContent")
    public String customContent;

    /** 指定启动Activity */
    @JsonProp("activity")
    public String activity;

    /** 指定启动应用包URL */
    @JsonProp("packageDownloadUrl")
    public String packageDownloadUrl;

    /** 指定启动应用包名 */
    @JsonProp("packageName")
    public String packageName;

    /** 图标资源名 */
    @JsonProp("iconRes")
    public String iconRes;

    /** 天数 */
    @JsonProp("date")
    public String date;

    /** 小时数 */
    @JsonProp("hour")
    public String hour;

    /** 指定启动Intent */
    @JsonProp("intent")
    public String intent;

    /** 分钟数 */
    @JsonProp("min")
    public String min;

    /** 本地推送通知标题 */
    @JsonProp("title")
    public String title;

    /** 点击通知打开URL */
    @JsonProp("url")
    public String url;

    /** 本地推送铃声资源名称 */
    @JsonProp("ringRaw")
    public String ringRaw;

    /** 小图标资源名 */
    @JsonProp("smallIcon")
    public String smallIcon;

    /** 通知类别 */
    @JsonProp("category")
    public String category;

    /** 通知渠道重要程度 */
    @JsonProp("importance")
    public int importance;
}
