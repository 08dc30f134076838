// Stand-in for the WeChat open SDK (absent): a channel live start.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXChannelStartLive {
    public static class Req extends BaseReq {
        public String liveJsonInfo;

        @Override
        public int getType() {
            return 37;
        }
    }

    public static class Resp extends BaseResp {
        public String extMsg;

        @Override
        public int getType() {
            return 37;
        }
    }
}
