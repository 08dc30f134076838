// Stand-in for the Midas payment SDK's request (com.tencent.midas.api.request.APMidasBaseRequest):
// the fields MidasPayManager fills.
package com.tencent.midas.api.request;

public class APMidasBaseRequest {
    public String offerId;
    public String openId;
    public String openKey;
    public String sessionId;
    public String sessionType;
    public String zoneId;
    public String pf;
    public String pfKey;
    public String acctType;
    public boolean isCanChange;
    public int resId;
    public MpInfo mpInfo = new MpInfo();
    public ExtendInfo extendInfo = new ExtendInfo();

    public static class MpInfo {
        public String payChannel;
    }

    public static class ExtendInfo {
        public boolean isShowNum;
        public boolean isShowListOtherNum;
        public String unit;
    }
}
