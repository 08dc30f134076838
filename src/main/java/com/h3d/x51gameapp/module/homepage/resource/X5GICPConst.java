/*
 * Fixed query values shared by the calls in X5GICPAppDataResource, kept as Strings because those
 * parameters are typed String.
 */
package com.h3d.x51gameapp.module.homepage.resource;

/**
 * gicp产生的常量.
 * <p />
 * 公共参数
 */
public interface X5GICPConst
{
    public static final String SOURCE = "mgc_phone";
    public static final String CHANNEL = "qq";
    public static final String AGENT = "android";
    public static final String R0 = "cors";

    public static final String TYPE_TARGET = "iTarget";

    public static final String TYPE_TAG = "iTag";

    /**
     * Same name as the sIdxTime field in X5NormalInformation.InformationResult.
     */
    public static final String ORDER = "sIdxTime";
    public static final String P0 = "32";
    public static final String P3 = "NEWS";
    public static final String PAGE_SIZE = "20";

    public static final String SEARCH_ISO = "searchIso";
}
