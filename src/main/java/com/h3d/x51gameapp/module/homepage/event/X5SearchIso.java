/*
 * Result of X5GICPAppDataResource.searchISO: paging counts, the searched keywords as an array, and
 * the list of matching Information hits, all public fields without logic.
 */
package com.h3d.x51gameapp.module.homepage.event;

import java.io.Serializable;
import java.util.List;

/**
 * 内容搜索所需结构
 */
public class X5SearchIso implements Serializable
{
    public int total, pagesize, totalpage, page;
    public String[] keyWord;
    public List<Information> result;

    /**
     * One search hit; every field, numeric ones included, is held as a String.
     */
    public static final class Information implements Serializable
    {
        public String guid;
        public String iBiz;
        public String iDocID;
        public String iNewsId;
        public String iTime;
        public String iTotalPlay;
        public String iType;
        public String sAuthor;
        public String sContentType;
        public String sCreated;
        public String sExt;
        public String sIMG;
        public String sTagIds;
        public String sTitle;
        public String sUrl;
        public String sVID;
    }
}
