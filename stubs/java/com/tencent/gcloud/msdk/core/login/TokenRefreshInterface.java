// Stand-in for the sign-in SDK core (absent): a login plugin whose token refreshes itself.
package com.tencent.gcloud.msdk.core.login;

public interface TokenRefreshInterface {
    boolean isTokenAutoRefreshEnabled(String seqID);
}
