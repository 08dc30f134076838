package app.net;

import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;

/**
 * Observes, modifies, and potentially short-circuits requests.
 */
public interface Interceptor {

    /** Produces responses from requests. */
    OpenHostResponse intercept(Chain chain) throws Exception;

    /** A chain of interceptors. */
    interface Chain {

        /** Returns the request being executed by this Chain. */
        OpenHostRequest getRequest();

        /**
         * Sends the request to the next interceptor and returns the response.
         */
        OpenHostResponse proceed(OpenHostRequest request) throws Exception;
    }
}
