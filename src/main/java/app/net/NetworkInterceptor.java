package app.net;

import app.network.DefaultNetworkService;

import com.bytedance.sdk.open.aweme.core.OpenNetworkService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;

/**
 * Executes the request through the registered {@link OpenNetworkService}, falling back to a
 * default implementation when none is registered.
 */
public class NetworkInterceptor implements Interceptor {

    @Override
    public OpenHostResponse intercept(Chain chain){
        OpenHostRequest request = chain.getRequest();

        // The service is looked up again on every request. When none is registered, a new default
        // service is built for that call.
        OpenNetworkService service = OpenServiceManager.getInst().getService(OpenNetworkService.class);
        if(service == null){
            service = new DefaultNetworkService();
        }

        // Never calls chain.proceed, so nothing after this interceptor in the chain runs.
        OpenHostResponse response = service.newCall(request).execute();

        return response;
    }

}
