// Stand-in for the Douyin open SDK (absent): Douyin's answer to a request.
package basemodel;

import android.os.Bundle;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getInt("_aweme_error_code");
        errorMsg = bundle.getString("_aweme_error_msg");
    }
}
