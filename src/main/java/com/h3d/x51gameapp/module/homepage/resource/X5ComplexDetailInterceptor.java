/*
 * OkHttp interceptor that adds a sign query parameter to GET requests and passes every other
 * method through with its URL untouched. The sign input is the text of the source, source, ibiz
 * and t query values concatenated in that order, hashed by SignUtils.sign; the request is rebuilt
 * from a builder and handed to chain.proceed.
 */
package com.h3d.x51gameapp.module.homepage.resource;

import java.io.IOException;

import com.h3d.x51gameapp.utils.SignUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * backend拦截器.
 */
public class X5ComplexDetailInterceptor implements Interceptor
{
    @Override
    public Response intercept(Chain chain) throws IOException
    {

        Request request = chain.request();
        //不改变原来的request信息, 使用新的方式进行更改操作
        Request.Builder requestBuilder = request.newBuilder();
        //原来的路径
        HttpUrl oldUrl = request.url();
        HttpUrl newUrl;

        String method = request.method();
        //只处理GET请求
        if ("GET".equalsIgnoreCase(method))
        {
            //算sign值
            String sign = oldUrl.queryParameter("source") +
            oldUrl.queryParameter("source") +
            oldUrl.queryParameter("ibiz")+oldUrl.queryParameter("t");

            // A missing parameter yields null from queryParameter, which string concatenation
            // turns into the text null. Example: source=a, ibiz=b, t=5 gives the input aab5.
            // addQueryParameter appends, so any sign already present stays alongside the new one.
            newUrl = oldUrl.newBuilder()
            .addQueryParameter("sign", SignUtils.sign(sign))
            .build();
        }else{
            // Non-GET requests keep the original URL but still go through the rebuild below.
            newUrl = oldUrl;
        }

        requestBuilder.url(newUrl);

        //将切换后的信息再次封装到request中
        request = requestBuilder.build();
        return chain.proceed(request);
    }
}
