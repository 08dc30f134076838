// Stand-in for the WeChat open SDK (absent): the device sign-in request and its answer.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class SendTdiAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return 31;
        }
    }

    public static class Resp extends BaseResp {
        public byte[] tdiAuthBuffer;

        @Override
        public int getType() {
            return 31;
        }
    }
}
