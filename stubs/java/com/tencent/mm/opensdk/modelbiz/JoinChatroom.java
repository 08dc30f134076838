// Stand-in for the WeChat open SDK (absent): a group join request.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class JoinChatroom {
    /**
     * Unlike WeChat's SDK, no toBundle override writes these fields.
     */
    public static class Req extends BaseReq {
        public String groupId;
        public String chatroomNickName;
        public String extMsg;

        @Override
        public int getType() {
            return 15;
        }
    }

    public static class Resp extends BaseResp {
        public String extMsg;

        @Override
        public int getType() {
            return 15;
        }
    }
}
