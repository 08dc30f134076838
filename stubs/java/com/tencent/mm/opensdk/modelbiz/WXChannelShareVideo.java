// Stand-in for the WeChat open SDK (absent): a channel video share.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXChannelShareVideo {
    /**
     * Unlike WeChat's SDK, no toBundle override writes these fields.
     */
    public static class Req extends BaseReq {
        public String videoPath;
        public String extData;

        @Override
        public int getType() {
            return 36;
        }
    }

    public static class Resp extends BaseResp {
        public String extMsg;

        @Override
        public int getType() {
            return 36;
        }
    }
}
