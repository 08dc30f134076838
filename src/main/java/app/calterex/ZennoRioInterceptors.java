/*
 * Holds an OkHttp interceptor that signs form-encoded requests for one open id. For a FormBody
 * request it joins the form fields and builds a signature from them, fixed constants and the
 * current time. It then rewrites the URL to carry the service type, timestamp, signature, prefixed
 * open id, game id and source, and resends the same body. Requests without a FormBody, such as
 * GETs, pass through unchanged.
 */
package app.calterex;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 云游戏Interceptors
 * desc 配置云游戏网络请求中需要的拦截器
 */

public class ZennoRioInterceptors {

    public static class SignInterceptor implements Interceptor {
        public static final String SERVICE_TYPE = "mgc";
        public static final String OPEN_ID_PREFIX = "200002_";
        public static final String GAME_ID = "200002";
        public static final String SIGN_SUFFIX = "STARTCLOUDGAME";
        public static final String SOURCE = "x51";


        /**
         * Always joined with OPEN_ID_PREFIX where it is used, both in the signed text and in the
         * open_id query value.
         */
        public final String openId;

        public SignInterceptor(String openId) {
            this.openId = openId;
        }

        // 签名原文: 服务类型 + 表单参数 + open_id + game_id + 时间戳 + 后缀
        public final String buildSignature(String params, long currentTimeMillis) {
            // Parts are concatenated without separators: for params "cmd=a&area=1", open id "u"
            // and time 1000, the signed text is "mgccmd=a&area=1200002_u2000001000STARTCLOUDGAME".
            String sign = SERVICE_TYPE + params + OPEN_ID_PREFIX + this.openId + GAME_ID + currentTimeMillis + SIGN_SUFFIX;
            String signature = com.h3d.x51gameapp.utils.SignUtils.sign(sign);
            return signature;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            RequestBody body = request.body();

            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                int size = formBody.size();
                // 拼接所有参数
                StringBuilder newParams = new StringBuilder();
                // Fields keep their order in the body and values are appended as FormBody returns
                // them, so reordering the form fields changes the signature.
                for (int i = 0; i < size; i++) {
                    String name = formBody.name(i);
                    String value = formBody.value(i);
                    newParams.append(name).append("=").append(value);
                    if (i < size - 1) {
                        newParams.append("&");
                    }
                }
                // 生成新中的链接
                long currentTimeMillis = System.currentTimeMillis();
                String oriUrl = url.toString()
                        + "?"
                        + "service_type="
                        + SERVICE_TYPE
                        + "&"
                        + "timestamp="
                        + currentTimeMillis
                        + "&"
                        + "signature="
                        + buildSignature(newParams.toString(), currentTimeMillis)
                        + "&"
                        + "open_id="
                        + OPEN_ID_PREFIX
                        + openId
                        + "&"
                        + "game_id="
                        + GAME_ID
                        + "&"
                        + "source="
                        + SOURCE;
                // 重新拼接参数
                request = request.newBuilder()
                        .url(oriUrl)
                        .post(formBody)
                        .build();
            }


            return chain.proceed(request);
        }
    }


}
