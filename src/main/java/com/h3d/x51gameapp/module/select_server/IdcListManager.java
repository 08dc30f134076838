/*
 * Keeps the app-wide list of game zones and sorts them by network line. Zones arrive in one of two
 * ways. loadZoneListFromAssets reads the bundled zone_list_client.xml through parseIdcListXml, and
 * onZoneListReceived takes a received map. Both append to serverInfos. Only the XML path also
 * files zones into the telecom, unicom and recommend lists through addToServerTypeList. Because
 * each load appends, loading twice lists every zone twice.
 */
package com.h3d.x51gameapp.module.select_server;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import com.google.gson.Gson;
import com.h3d.x51app.framework.utils.ProtoField;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 大区列表管理，单实例。从assets下的zone_list_client.xml或下发的大区列表中加载大区信息，
 * 并按线路（双线/联通/电信）及推荐分组。
 */
public class IdcListManager {

    public static final String LOG_TAG = "X5IdcListManager";

    public static IdcListManager instance;
    /**
     * These three labels are compared with each zone's group string. groupOne zones go into both
     * the telecom and unicom lists.
     */
    public static final String groupOne = "双线";
    public static final String groupTwo = "联通";
    public static final String groupThree = "电信";
    public Context context;
     /**
      * Holds every loaded zone in arrival order, from either source. getServerByZoneId searches it
      * linearly.
      */
     public ArrayList<X5ServerInfo> serverInfos;
    /**
     * These two lists are filled only from SvrIP and SvrPort tags and are cleared at the start of
     * each parse. They are kept separately, so an IP and a port pair up only by list position.
     */
    public List<String> svrIps = new ArrayList<String>();
    public List<String> svrPorts = new ArrayList<String>();
    public ArrayList<X5ServerInfo> recommendServers = new ArrayList<>();
    public ArrayList<X5ServerInfo> telecomServers = new ArrayList<>();
    public ArrayList<X5ServerInfo> unicomServers = new ArrayList<>();

    public IdcListManager(Context context) {
        this.context = context;
        serverInfos = new ArrayList<>();
    }

    public static IdcListManager getInstance(Context context) {
        if (instance == null) {
            synchronized (IdcListManager.class) {
                if (instance == null) {
                    instance = new IdcListManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sets the zone's maintenance and gray flags, then routes it by exact group string. groupOne
     * goes into both line lists, groupTwo into unicom only, groupThree into telecom only, and any
     * other group into neither. A recommended zone is also added to mainRecommendServers, whatever
     * its group. The caller passes in the target lists.
     */
    public void addToServerTypeList(boolean grayEnabled, boolean isOpenTime, X5ServerInfo serverInfo, ArrayList<Integer> grayIds, ArrayList<X5ServerInfo> mainRecommendServers, ArrayList<X5ServerInfo> telecomServers, ArrayList<X5ServerInfo> unicomServers) {
        LogUtils.debug("X5IdcListManager[X5Login]", "(addToServerTypeList) zoneId=" + serverInfo.getZoneId() + " isMaintenanceZone=" +isOpenTime + " ");
        // isOpenTime is stored as the maintenance flag unchanged; parseIdcListXml always passes
        // false.
        serverInfo.setMaintenanceZone(isOpenTime);
        // Gray needs all three conditions: grayEnabled, a non-null id list, and the zone id in
        // that list. With ids [5,7] and zone 7, grayEnabled true gives true and grayEnabled false
        // gives false.
        boolean isGrayZone = grayIds != null && grayIds.contains(serverInfo.getZoneId()) && grayEnabled;
        serverInfo.setGrayZone(isGrayZone);
        LogUtils.debug("X5IdcListManager[X5Login]", "(addToServerTypeList) gray=" + serverInfo.isGrayZone());
        if (groupOne.equals(serverInfo.getGroup())) {
            telecomServers.add(serverInfo);
            unicomServers.add(serverInfo);
        } else if (groupTwo.equals(serverInfo.getGroup())) {
            unicomServers.add(serverInfo);
        } else if (groupThree.equals(serverInfo.getGroup())) {
            telecomServers.add(serverInfo);
        }
        if (serverInfo.isRecommend()) {
            mainRecommendServers.add(serverInfo);
        }
    }


    /**
     * Returns the first zone with a matching id, or null if there is none. For zone 198 it also
     * sets the name when server seconds are below a fixed cutoff, though getName rewrites the name
     * on every read.
     */
    public X5ServerInfo getServerByZoneId(int zoneId) {
        for (X5ServerInfo X5ServerInfo : serverInfos) {
            if (X5ServerInfo.getZoneId() == zoneId){
                if(zoneId== 198){
                    if (ServerClock.getInstance().getServerTimeSeconds()<1674957600){
                       X5ServerInfo.setName("拾忆光阴");
                    }

                }

                return X5ServerInfo;
            }
        }
        return null;
    }

    public ArrayList<X5ServerInfo> getServerInfos() {
        return serverInfos;
    }

    public ArrayList<X5ServerInfo> getTelecomServers() {
        return telecomServers;
    }
    public ArrayList<X5ServerInfo> getRecommendServers() {
        return recommendServers;
    }

    public ArrayList<X5ServerInfo> getUnicomServers() {
        return unicomServers;
    }

    /**
     * Returns true only when grayEnabled is set, the id list is non-empty and the zone's id is
     * absent from the list. With ids [5,7], zone 5 gives false and zone 9 gives true. A null or
     * empty list, or grayEnabled false, gives false.
     */
    public final boolean isGrayZoneInList(boolean grayEnabled, X5ServerInfo serverInfo, ArrayList<Integer> grayIds) {
        if (grayEnabled && grayIds != null && grayIds.size() > 0) {
            for (Integer id : grayIds) {
                if (serverInfo.getZoneId() == id) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Opens zone_list_client.xml from assets as UTF-8 and hands it to parseIdcListXml. Returns
     * false on an I/O or XML error or a parse failure, and closes the stream on every path. Zones
     * parsed before an error stay in the lists.
     */
    public boolean loadZoneListFromAssets(Context context) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        InputStream inStream = null;
        try {
            AssetManager assetManager = context.getAssets();
            inStream = assetManager.open("zone_list_client.xml");
            xmlPullParser.setInput(inStream, "utf-8");
            if (!parseIdcListXml(xmlPullParser)) {
                LogUtils.error(LOG_TAG, "(parseFileToUI) config parse error");
                return false;
            }
        } catch (IOException e) {
            LogUtils.error(LOG_TAG, "parseFileToUI " + e.toString());
            return false;
        } catch (XmlPullParserException e) {
            LogUtils.error(LOG_TAG, "parseFileToUI " + e.toString());
            return false;
        } finally {
            ProtoField.closeQuietly(inStream);
        }
        return true;
    }

    /**
     * Walks the parser's events once. An IDC start tag opens a new zone and a new address list,
     * addr tags add addresses to that list, and the IDC end tag commits the zone. SvrIP and
     * SvrPort val attributes are collected whether or not they sit inside an IDC.
     */
    public final boolean parseIdcListXml(XmlPullParser xmlPullParser) {
        if (xmlPullParser == null) {
            LogUtils.error(LOG_TAG, "parser is null");
            return false;
        }
        if (serverInfos == null) {
            LogUtils.error(LOG_TAG, "mServerInfos is null");
            return false;
        }

        X5ServerInfo X5ServerInfo = null;
        ArrayList<X5IPAddress> serverAddr = null;
        svrIps.clear();
        svrPorts.clear();
        try {

            int eventType = xmlPullParser.getEventType(); // 得到标签的类型
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (xmlPullParser.getName().equals("IDC")) {
                            // IDC标签
                            X5ServerInfo = new X5ServerInfo();
                            serverAddr = new ArrayList<>();
                            X5ServerInfo.setRecommend(false);
                            int attrCount = xmlPullParser.getAttributeCount();
                            for (int i = 0; i < attrCount; i++) {
                                String attrName = xmlPullParser.getAttributeName(i);
                                if (attrName.equalsIgnoreCase("name")) {
                                    String name = xmlPullParser.getAttributeValue(i);
                                    X5ServerInfo.setName(name);
                                } else if (attrName.equalsIgnoreCase("group")) {
                                    String group = xmlPullParser.getAttributeValue(i);
                                    X5ServerInfo.setGroup(group);
                                } else if (attrName.equalsIgnoreCase("recommend")) {
                                    String recommend = xmlPullParser.getAttributeValue(i);
                                    // Any nonzero number counts as recommended, so 2 gives true. A
                                    // non-numeric value throws NumberFormatException, which
                                    // neither catch block handles, so the exception leaves the
                                    // method.
                                    X5ServerInfo.setRecommend(Integer.valueOf(recommend) != 0);
                                } else if (attrName.equalsIgnoreCase("zoneid")) {
                                    String zoneId = xmlPullParser.getAttributeValue(i);
                                    if (zoneId != null) {
                                        X5ServerInfo.setZoneId(Integer.parseInt(zoneId));
                                    }
                                }
                            }
                        } else if (xmlPullParser.getName().equals("addr")) {
                            // addr标签
                            if (serverAddr == null) {
                                // An addr tag outside any IDC is logged and skipped. The break
                                // only leaves the switch, so parsing continues with the next
                                // event.
                                LogUtils.error(LOG_TAG, "xml addr node without parent idc");
                                break;
                            }
                            X5IPAddress info = new X5IPAddress();
                            int attrCount = xmlPullParser.getAttributeCount();
                            for (int i = 0; i < attrCount; i++) {
                                String attrName = xmlPullParser.getAttributeName(i);
                                if (attrName.equalsIgnoreCase("ip")) {
                                    String ip = xmlPullParser.getAttributeValue(i);
                                    info.host = ip;
                                } else if (attrName.equalsIgnoreCase("port")) {
                                    String port = xmlPullParser.getAttributeValue(i);
                                    // A non-numeric port throws NumberFormatException out of the
                                    // method. A missing port attribute leaves port as X5IPAddress
                                    // creates it.
                                    info.port = Integer.valueOf(port);
                                }
                            }
                            serverAddr.add(info);
                        } else if (xmlPullParser.getName().equals("SvrIP")) {
                            int attrCount = xmlPullParser.getAttributeCount();
                            for (int i = 0; i < attrCount; i++) {
                                String attrName = xmlPullParser.getAttributeName(i);
                                if (attrName.equalsIgnoreCase("val")) {
                                    String ip = xmlPullParser.getAttributeValue(i);
                                    svrIps.add(ip);
                                }
                            }
                        } else if (xmlPullParser.getName().equals("SvrPort")) {
                            int attrCount = xmlPullParser.getAttributeCount();
                            for (int i = 0; i < attrCount; i++) {
                                String attrName = xmlPullParser.getAttributeName(i);
                                if (attrName.equalsIgnoreCase("val")) {
                                    String port = xmlPullParser.getAttributeValue(i);
                                    svrPorts.add(port);
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // An IDC end tag with no matching start is skipped by the null check. Both
                        // references are then reset, so a stray addr tag after it is rejected.
                        if (xmlPullParser.getName().equals("IDC")) {
                            if (X5ServerInfo != null) {
                                X5ServerInfo.setServerIpAddresses(serverAddr);
                                serverInfos.add(X5ServerInfo);
                                // The maintenance flag, gray switch and gray ids are fixed at
                                // false, false and null here, so zones from the XML are never
                                // marked as maintenance or gray.
                                boolean IS_SERVEROPEN = false;
                                boolean grayEnabled = false;
                                // TODO 灰度服
                                ArrayList<Integer> grayIds = null;
                                addToServerTypeList(grayEnabled,IS_SERVEROPEN, X5ServerInfo, grayIds, recommendServers, telecomServers, unicomServers);
                            }
                            X5ServerInfo = null;
                            serverAddr = null;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next(); // 获得下一个标签类型
            }
        } catch (XmlPullParserException e) {
            LogUtils.error(LOG_TAG, "parseIdcListXml " + e.toString());
            return false;
        } catch (IOException e) {
            LogUtils.error(LOG_TAG, "parseIdcListXml " + e.toString());
            return false;
        }
        return true;// 可用前提下走到这一步
    }

    /**
     * Casts obj to a Map without checking, so any other type throws ClassCastException. Gson
     * round-trips the map through JSON into X5ZoneList. Each x51 entry becomes a zone with only
     * its id and name set, and the group lists are not touched. For example,
     * {x51:[{zone_id:33,zone_name:"A"}]} adds zone 33 named A. A null obj yields a null zoneList,
     * and the getX51 call then throws.
     */
    public void onZoneListReceived(Object obj) {
        Map<String, Object> data = (Map<String, Object>) obj;
        Gson gson = new Gson();
        String json = gson.toJson(data);
        LogUtils.info("大区", "notifyGameZoneList====赋值====" + json);
        X5ZoneList zoneList = gson.fromJson(json, X5ZoneList.class);
        if (zoneList.getX51() != null && zoneList.getX51().size() > 0) {
            for (int i = 0; i < zoneList.getX51().size(); i++) {
                X5ServerInfo X5ServerInfo = new X5ServerInfo();
                X5ServerInfo.setZoneId(zoneList.getX51().get(i).getZone_id());
                X5ServerInfo.setName(zoneList.getX51().get(i).getZone_name());
                serverInfos.add(X5ServerInfo);
            }
        }
    }
}
