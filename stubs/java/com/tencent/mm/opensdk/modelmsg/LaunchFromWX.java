// Stand-in for the WeChat open SDK (absent): WeChat starting the app.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class LaunchFromWX {
    public static class Req extends BaseReq {
        public String messageAction;
        public String messageExt;
        public String lang;
        public String country;

        @Override
        public int getType() {
            return 6;
        }
    }
}
