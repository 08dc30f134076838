// Stand-in for the Douyin open SDK (absent): host service that exchanges a ticket for codes.
package com.bytedance.sdk.open.aweme.core;

public interface OpenHostTicketService {
    void requestAccessCode(String ticket, String clientKey, OpenCallback<String> callback);

    void requestClientCode(String ticket, OpenCallback<String> callback);
}
