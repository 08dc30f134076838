/*
 * Holds one page of news entries, the type returned by
 * X5GICPAppDataResource.searchNewsKeywordsList, with paging counts and a list of InformationResult
 * records that each carry an optional list of covers. The static getURL helper normalizes image or
 * page links taken from these records before use.
 */
package com.h3d.x51gameapp.module.homepage.event;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页资讯的解析文件
 */
public class X5NormalInformation implements Serializable
{
    public int page;
    public int pagesize;
    public int total;
    public int totalpage;

    public ArrayList<InformationResult> result;

    /**
     * Null gives an empty string; a value not starting with http gets https: prepended, so a
     * scheme-relative value beginning with // becomes an https one; anything starting with http is
     * returned unchanged.
     */
    public static String getURL(String url){
        String defaultURL = null;
        if(url == null){
            return "";
        }else if(!url.startsWith("http")){
            defaultURL = "https:"+url;
        }else{
            defaultURL = url;
        }
        return defaultURL;
    }

    public static class InformationResult implements Serializable
    {
        /**
         * The only field with an explicit initial value; it stays 0 unless set after
         * deserialization.
         */
        public int iImgType = 0;

        public String guid;
        public String iBiz;
        public String iDocID;
        public String iNewsId;
        public String iIsRedirect;
        public String iSubType;
        public String iMark;
        public String iType;
        public String iTime;
        public String iTop;
        public String iTotalPlay;
        public String sAuthor;
        public String sCreated;
        public String sDesc;
        public String sIMG;
        public String sCoverMap;

        public String sTagIds;
        public String sTitle;
        public String sUrl;
        public String sIdxTime;
        public String sExt1;
        public String sExt2;
        public String sExt3;
        public String sRedirectURL;
        public String sGameVersion;

        /**
         * Covers for one entry; its id is a String here, unlike the int id in
         * X5NormalInformationDetail.Cover.
         */
        public ArrayList<InformationCover> sCoverList;
    }

    public static class InformationCover implements Serializable
    {
        public String id;
        public String url;
        public String type;
        public String size;
        public String imgType;
    }
}
