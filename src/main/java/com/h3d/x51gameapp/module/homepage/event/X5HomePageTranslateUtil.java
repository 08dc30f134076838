/*
 * Turns the loosely typed home page response, a map of nested maps and lists, into an
 * X5CEventX51AppPocketReqMainInfoRes holding bottom bars, banner settings, a share URL,
 * information channels with their items and an optional advertising item. An environment flag read
 * from serverInfo.type, default 1, is masked against each entry's env_type to set that entry's
 * show flag. Several sections write static GlobalConfig fields instead of the result, so every
 * call also changes app-wide state. Numbers are read through toString and Integer.parseInt, so a
 * non-numeric value throws NumberFormatException out of the call.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51gameapp.application.GlobalConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页信息转换工具类.
 */
public class X5HomePageTranslateUtil implements Serializable
{
    /**
     * 解析主页面信息.
     * @param responseObj 主页面信息
     * @return 首页配置信息
     */
    public static X5CEventX51AppPocketReqMainInfoRes translateHomeInfo(Map<Object, Object> responseObj)
    {
        X5CEventX51AppPocketReqMainInfoRes result = new X5CEventX51AppPocketReqMainInfoRes();
        // A null response returns the bare result before the lists and nested objects below are
        // created and before any GlobalConfig field is touched.
        if (responseObj == null)
        {
            return result;
        }
        // Default environment flag, kept when serverInfo or its type key is absent; it is the mask
        // that every env_type value below is tested against.
        int env_flag = 1;
        if (responseObj.containsKey("serverInfo"))
        {
            Map<String, Object> serverInfo = (Map<String, Object>) responseObj.get("serverInfo");
            if (serverInfo.containsKey("type"))
            {
                env_flag = Integer.parseInt(serverInfo.get("type").toString());
            }
        }
        //初始化信息
        result.m_result = X5AppPocketEventResult.XAPER_SUCCEED.value;
        // The containers are created up front so that each section below can append to them, and
        // so a response lacking a section still yields empty lists.
        result.m_vec_bottombars = new ArrayList<X5AppPocketBottomBar>();
        result.m_banner_info = new X5AppPocketBanner();
        result.m_home_infomation = new X5HomeInformationConfig();
        result.m_home_infomation.m_items = new ArrayList<X5HomeInformationChannel>();
        //解析底部栏描述信息
        if (responseObj.containsKey("bottomBars"))
        {
            Map<String, Object> bottomBarsCfg = (Map<String, Object>) responseObj.get("bottomBars");
            // A bottomBars entry is expected to hold its bars as a list under the key Bar; each
            // map becomes one bar, kept in list order.
            List<Map<String, Object>> bars = (List<Map<String, Object>>) bottomBarsCfg.get("Bar");
            for (Map<String, Object> bar_obj : bars)
            {
                X5AppPocketBottomBar bottomBar = new X5AppPocketBottomBar();
                if (bar_obj.containsKey("id"))
                {
                    bottomBar.m_id = Integer.parseInt(bar_obj.get("id").toString());
                }
                if (bar_obj.containsKey("default"))
                {
                    // Only the value 1 counts as default; 0, 2 or any other number gives false.
                    bottomBar.m_defaul = Integer.parseInt(bar_obj.get("default").toString()) == 1;
                }
                if (bar_obj.containsKey("name"))
                {
                    bottomBar.m_name = bar_obj.get("name").toString();
                }
                if (bar_obj.containsKey("env_type"))
                {
                    int show_type = Integer.parseInt(bar_obj.get("env_type").toString());
                    // The test is true only when every bit of env_flag is also set in env_type,
                    // because the masked value can never exceed a non-negative env_flag. Example:
                    // env_flag 2 with env_type 3 gives 3 & 2 = 2 >= 2, so the bar is shown;
                    // env_type 1 gives 0 >= 2, so it is hidden. An env_flag of 0 lets every entry
                    // pass. Without an env_type key the flag keeps its initial value.
                    bottomBar.show_flag = (show_type & env_flag) >= env_flag;
                }
                result.m_vec_bottombars.add(bottomBar);
            }
        }
        //解析Banner配置信息
        if (responseObj.containsKey("banner"))
        {
            Map<String, Object> bannerCfg = (Map<String, Object>) responseObj.get("banner");
            if (bannerCfg.containsKey("env_type"))
            {
                int show_type = Integer.parseInt(bannerCfg.get("env_type").toString());
                result.m_banner_info.show_flag = (show_type & env_flag) >= env_flag;
            }
            if (bannerCfg.containsKey("visitor_remind_login"))
            {
                // The login reminder is on only for the value 1.
                result.m_banner_info.m_vistor_remin_login = Integer.parseInt(bannerCfg.get("visitor_remind_login").toString()) == 1;
            }
        }
        //解析信息配置信息
        if (responseObj.containsKey("shareURL"))
        {
            Map<String, Object> shareURL = (Map<String, Object>) responseObj.get("shareURL");
            if (shareURL.containsKey("value"))
            {
                result.m_home_infomation.m_share_url = shareURL.get("value").toString();
            }
        }
        if (responseObj.containsKey("channel"))
        {
            // Channels are read as a list of maps, each holding an attributes map and an item
            // entry; their order becomes the order of m_home_infomation.m_items, which decides
            // where the advertising item lands at the end.
            List<Map<String, Object>> channels = (List<Map<String, Object>>) (responseObj.get("channel"));
            for (Map<String, Object> channel_obj : channels)
            {
                X5HomeInformationChannel channel = new X5HomeInformationChannel();
                if (channel_obj.containsKey("attributes"))
                {
                    Map<String, Object> attributes = (Map<String, Object>) channel_obj.get("attributes");
                    if (attributes.containsKey("channel_id"))
                    {
                        channel.m_channel_id = Integer.parseInt(attributes.get("channel_id").toString());
                    }

                    if (attributes.containsKey("env_type"))
                    {
                        int show_type = Integer.parseInt(attributes.get("env_type").toString());
                        channel.show_flag = (show_type & env_flag) >= env_flag;
                    }
                    if (attributes.containsKey("target_id"))
                    {
                        channel.m_target_id = Integer.parseInt(attributes.get("target_id").toString());
                    }
                    if (attributes.containsKey("title"))
                    {
                        channel.m_title = attributes.get("title").toString();
                    }
                }

                // Every channel gets an item list, even one without an item key, so the
                // advertising insert below can always add to the first channel.
                channel.m_items = new ArrayList<X5HomeInformationChannelItem>();
                if (channel_obj.containsKey("item"))
                {
                    List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                    // An item entry may be a single map rather than a list; the single map is
                    // wrapped in a one-element list so both shapes go through the same loop.
                    if (channel_obj.get("item") instanceof List)
                    {
                        items = (List<Map<String, Object>>) channel_obj.get("item");
                    }
                    else
                    {
                        items.add((Map<String, Object>) channel_obj.get("item"));
                    }
                    for (Map<String, Object> item_obj : items)
                    {
                        X5HomeInformationChannelItem item = new X5HomeInformationChannelItem();
                        if (item_obj.containsKey("func_id"))
                        {
                            item.m_func_id = Integer.parseInt(item_obj.get("func_id").toString());
                        }
                        if (item_obj.containsKey("env_type"))
                        {
                            int show_type = Integer.parseInt(item_obj.get("env_type").toString());
                            item.show_flag = (show_type & env_flag) >= env_flag;
                        }
                        if (item_obj.containsKey("title"))
                        {
                            item.m_title = item_obj.get("title").toString();
                        }
                        if (item_obj.containsKey("url"))
                        {
                            item.m_url = item_obj.get("url").toString();
                        }
                        channel.m_items.add(item);
                    }
                }
                // A channel is added even without attributes, with its fields left at their
                // initial values.
                result.m_home_infomation.m_items.add(channel);
            }
        }

        // The remaining sections write straight into static GlobalConfig fields; a missing section
        // or key leaves the earlier value in place, so settings from a previous call persist.
        if (responseObj.containsKey("showLaunchAds"))
        {
            Map<String, Object> showcrash = (Map<String, Object>) responseObj.get("showLaunchAds");
            if (showcrash.containsKey("env_type"))
            {
                int env_type = Integer.parseInt(showcrash.get("env_type").toString());
                // Uses the same bit test as the show flags: with the default env_flag 1, any odd
                // env_type enables it and any even one disables it.
                GlobalConfig.ENABLE_CRASH_REPORT = (env_type & env_flag)>=env_flag;
            }
        }
        if (responseObj.containsKey("privacyQueryCfg")){
            Map<String, Object> privacyQueryCfg = (Map<String,Object>)responseObj.get("privacyQueryCfg");
            if(privacyQueryCfg.containsKey("switch")){
               int option = Integer.parseInt(privacyQueryCfg.get("switch").toString());
                // Only the switch value 1 sets the flag; any other number clears it.
                GlobalConfig.FLAG_OPTION_M =(option == 1);
            }
            if(privacyQueryCfg.containsKey("url")){
               String url = privacyQueryCfg.get("url").toString();
                // The url value is stored as plain text without parsing.
                GlobalConfig.NEIWANG_USER_PROXY_IPS =url;
            }
        }
        if (responseObj.containsKey("unregisterCfg")){
            Map<String, Object> unregisterCfg = (Map<String,Object>)responseObj.get("unregisterCfg");
            if(unregisterCfg.containsKey("switch")){
                int option = Integer.parseInt(unregisterCfg.get("switch").toString());
                // Same rule as above: 1 sets the flag, anything else clears it.
                GlobalConfig.FLAG_OPTION_O =(option == 1);
            }
        }

        if(responseObj.containsKey("advertiseCfg")){
            Map<String, Object> adCfg = (Map<String, Object>) responseObj.get("advertiseCfg");
            if(adCfg.containsKey("value")){
                // The advertising value becomes a synthetic channel item with the fixed function
                // id 106, a false show flag and a fixed title, its url being the configured value.
                X5HomeInformationChannelItem item = new X5HomeInformationChannelItem();

                item.m_func_id = 106;
                item.show_flag = false;
                item.m_title = "广告位";

                item.m_url = adCfg.get("value").toString();

                // An empty value, or a response that produced no channels, drops the item
                // entirely.
                if( item.m_url.length()>0 && result.m_home_infomation != null && result.m_home_infomation.m_items != null && !result.m_home_infomation.m_items.isEmpty() ){
                    // Inserted at position 1, after the first item; a first channel with no
                    // items gets it as its only item.
                    List<X5HomeInformationChannelItem> firstItems = result.m_home_infomation.m_items.get(0).m_items;
                    firstItems.add(Math.min(1, firstItems.size()), item);
                }
            }
        }

        // Each call returns a fresh object; only the GlobalConfig writes outlive it.
        return result;
    }
}
