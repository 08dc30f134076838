/*
 * Rewrites an outgoing request and then passes it down the interceptor chain. In boe mode it moves
 * the two open.douyin.com hosts to their boe hosts over http, and it always appends an sdk_version
 * query parameter to a non-empty URL. It also adds boe or ppe environment headers, then returns
 * the chain's response unchanged after reading its log id.
 */
package app.net;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;
import com.bytedance.sdk.open.aweme.core.net.OpenNetHeaders;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;

public class EnvInterceptor implements Interceptor {

    @Override
    public OpenHostResponse intercept(Chain chain) throws Exception {
        OpenHostRequest originRequest = chain.getRequest();
        OpenHostRequest.Builder requestBuilder = new OpenHostRequest.Builder(originRequest);
        String url = originRequest.getUrl();

        //boe环境 api请求走boe
        if (DouYinSdkContext.inst().isBoe() && !TextUtils.isEmpty(url) && url != null) {
            if (originRequest.getUrl().startsWith("https://open.douyin.com")) {
                url = url.replaceFirst("https://open.douyin.com", "http://open-boe.douyin.com");
            } else if (originRequest.getUrl().startsWith("https://open-client.douyin.com")){
                url = url.replaceFirst("https://open-client.douyin.com", "http://open-client-boe.douyin.com");
            }
        }

        //添加版本号参数
        if(!TextUtils.isEmpty(url)){
            try {
                // If parsing or building throws, url keeps its host-rewritten value without the
                // parameter.
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("sdk_version", "0.2.0.8");
                url = builder.build().toString();
            }catch (Exception e){

            }
        }

        // Boe wins; ppe headers are added only when boe is off or its prod value is null.
        if (DouYinSdkContext.inst().isBoe() && DouYinSdkContext.inst().getBoeProd() != null) {
            requestBuilder.addHeader("x-use-boe", "1");
            requestBuilder.addHeader("x-tt-env", DouYinSdkContext.inst().getBoeProd());
        } else if (DouYinSdkContext.inst().isPpe() && DouYinSdkContext.inst().getPpeProd() != null) {
            requestBuilder.addHeader("x-use-ppe", "1");
            requestBuilder.addHeader("x-tt-env", DouYinSdkContext.inst().getPpeProd());
        }
        requestBuilder.url(url);
        OpenHostResponse response = chain.proceed(requestBuilder.build());
        if (response != null) {
            try {
                OpenNetHeaders headers = response.headers;
                if (headers != null) {
                    String logId = headers.getLogId();
                    // The original URL is passed, not the rewritten one.
                    com.bytedance.sdk.open.aweme.utils.d_2.h("EnvOpenInterceptor", "url=", originRequest.getUrl(), "\nlogId=",
                            logId);
                }
            }catch (Exception e){

            }
        }

        // A null response is returned as is.
        return response;
    }

}
