/*
 * Implements OpenHostTicketService with empty bodies, so neither request method ever invokes its
 * callback.
 */
package share;

import com.bytedance.sdk.open.aweme.core.OpenCallback;
import com.bytedance.sdk.open.aweme.core.OpenHostTicketService;

public class EmptyHostTicketService implements OpenHostTicketService {

    @Override
    public void requestAccessCode(String ticket, String clientKey, OpenCallback<String> callback) {
    }

    @Override
    public void requestClientCode(String ticket, OpenCallback<String> callback) {

    }
}
