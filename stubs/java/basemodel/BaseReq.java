// Stand-in for the Douyin open SDK (absent): a request to Douyin.
package basemodel;

import android.os.Bundle;

public abstract class BaseReq {
    public String callerPackage;
    public String callerLocalEntry;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_aweme_command_type", getType());
        bundle.putString("_aweme_caller_package", callerPackage);
        bundle.putString("_aweme_caller_local_entry", callerLocalEntry);
    }
}
