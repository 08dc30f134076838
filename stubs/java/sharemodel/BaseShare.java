// Stand-in for the Douyin open SDK (absent): the share request (type 4) and its response.
package sharemodel;

import android.os.Bundle;

import basemodel.BaseReq;
import basemodel.BaseResp;

import com.bytedance.sdk.open.aweme.base.MediaContent;

public class BaseShare {
    public static final int TYPE_SHARE = 4;

    public static class Request extends BaseReq {
        public MediaContent mediaContent;
        public boolean keepUneditable;
        public boolean autoPublish;

        @Override
        public int getType() {
            return TYPE_SHARE;
        }
    }

    public static class Response extends BaseResp {
        public int subCode;

        @Override
        public int getType() {
            return TYPE_SHARE;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            subCode = bundle.getInt("_aweme_sub_error_code");
        }
    }
}
