/*
 * Plain serializable holder for one news detail record, made only of public fields with no logic,
 * plus a nested Cover type for its cover images. Primitive int fields default to 0 and every
 * reference field to null until something fills them, so readers must handle both when a value was
 * absent.
 */
package com.h3d.x51gameapp.module.homepage.event;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资讯详情解析.
 */
public class X5NormalInformationDetail implements Serializable
{
    /**
     * These ids and flags are ints, so an absent value reads as 0 rather than null.
     */
    public int iTime, iTopPos, iSubBiz, iStatus, iInfoType, iFrom;
    public int iBiz, iId, iIsRedirect;

    /**
     * Counters such as likes, shares and comments are kept as Strings, unlike the int fields
     * above, and need parsing before arithmetic.
     */
    public String iLikeNum;
    public String iShareNum;
    public String iTotalPlay;
    public String iCmtNum;
    /**
     * The only int among the sExt-style text fields.
     */
    public int sExt9;
    public String iDocID;
    public String iCollectionNum;
    public String sTitle;
    public String sAuthor;
    public String authorID;
    public String sCreated;
    public String sIdxTime;
    public String sContent;
    public String sMids;
    public String sChannelInfo;
    public String sTagInfo;
    public String sIsIpContent;
    public String sDesc;
    public String sIMG;
    public String sIMGNew;
    public String sUrl;
    public String sCreditScore;
    public String sAiMgaSmobaEventStart;
    public String sAiMgaSmobaEventEnd;
    public String sAiMgaSmobaGameStart;
    public String sAiMgaSmobaGameEnd;
    public String sAiMgaSmobaEventTagId;
    public String sIpLinkUrl;
    public String sIpIsLinkJoip;
    public String sRedirectURL;


    public ArrayList<Cover> sCoverList;
    public ArrayList<String> sTagids;
    /**
     * Each list has a matching New variant; the two sets are separate fields and nothing here
     * keeps them in step.
     */
    public ArrayList<String> sGifHead;
    public ArrayList<String> sGifHeadNew;
    public ArrayList<String> sPics;
    public ArrayList<String> sPicsNew;
    public ArrayList<String> sPicSizes;
    public ArrayList<String> sPicSizesNew;
    public ArrayList<String> sPicTypes;
    public ArrayList<String> sPicTypesNew;


    public int cache;
    public String sIsVerticalVideo;

    public String sVideoWidth;
    public String sVideoHeight;
    public String sVideoFileSize;
    public String sTvideoFileSize;
    public String sVID;
    public String sStSync;


    public String sFinalTime;
    public String sHeroId;
    public String sHeroStartTime;
    public String sHeroTimeRate;

    public String sMcnAuthorId;
    public String sMcnAvatar;
    public String sMcnUuid;
    public String sOuterHelperId;
    public String sOuterUserId;

    /**
     * Cover entry for sCoverList; its id is an int, whereas X5NormalInformation.InformationCover
     * uses a String id.
     */
    public static final class Cover implements Serializable
    {
        public int id;
        public String url;
        public String type;
        public String size;
        public String imgType;
    }
}
