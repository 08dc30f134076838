/*
 * Builds Retrofit service proxies over one shared OkHttp setup. Build collects the host, cache
 * directory, cookie jar, dispatcher, timeouts and default interceptors, and build() hands them to
 * the private constructor, which copies them and creates a base OkHttpClient once. Each create
 * call derives a new client from that base with newBuilder. It stacks the default interceptors,
 * then the per-call ones, then the shared logging interceptor, and wraps the result in a Retrofit
 * instance whose base URL comes from the service's NetURL annotation or the host. Sockets use the
 * factory from SSLApi and never go through a proxy.
 */
package com.h3d.x51gameapp.http;

import android.text.TextUtils;

import java.io.File;
import java.net.Proxy;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {
    private static final String TAG      = "retrofit";
    /**
     * Maximum size of the response cache in bytes: 1024 * 1024 = 1,048,576, one mebibyte.
     */
    private static final int    SIZE_CACHE = 1024 * 1024;
    /**
     * One static instance is appended to every client made by create, across all RetrofitClient
     * objects. At BODY level it reads the headers and bodies of each exchange before handing lines
     * to the logger.
     */
    private static final HttpLoggingInterceptor
                        logInterceptor   = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                                                                @Override
                                                                public void log(String message) {
                                                                    // log output is discarded
                                                                }
                                                            })
                                                                    .setLevel(HttpLoggingInterceptor.Level.BODY);

    private String mBaseUrl;
    private OkHttpClient mClient;
    /**
     * These zeros remain only when the constructor gets a null builder; Build starts both timeouts
     * at 8000 ms.
     */
    private long mConnectTimeOut = 0;
    private long mWriteTimeOut = 0;

    private CookieJar mCookie;
    private Cache mCache;
    private Dispatcher dispatcher;

    /**
     * Filled by copying the builder's elements, so later changes to the builder do not reach this
     * client. Insertion order is the order the interceptors run in create.
     */
    private final Set<okhttp3.Interceptor> mDefaultInterceptors = new LinkedHashSet<Interceptor>();

    /**
     * With a null builder no field is copied, so mBaseUrl stays null, there is no cache or cookie
     * jar, and both timeouts are 0, which OkHttp treats as no timeout.
     */
    private RetrofitClient(Build builder) {
        if (builder != null) {
            mBaseUrl = builder.mHost == null ? "" : builder.mHost;
            mCache = builder.mCache;
            mCookie = builder.mCookie;
            dispatcher = builder.mDispatcher;
            mConnectTimeOut = builder.mConnectTimeOut;
            mWriteTimeOut = builder.mWriteTimeOut;
            setDefaultInterceptors(builder.mInterceptor);
        }

        // Runs after every field is set, because getClient reads the cache, dispatcher, timeouts
        // and cookie jar from these fields.
        mClient = getClient();
    }

    public static class Build {
        Cache mCache;
        CookieJar mCookie;
        Dispatcher mDispatcher;
        String      mHost;
        long mConnectTimeOut = 8000;
        long mWriteTimeOut = 8000;

        final Set<Interceptor> mInterceptor = new LinkedHashSet<Interceptor>();

        /**
         * A cache is created only when the path is non-empty and already exists; otherwise any
         * earlier cache stays. For example, on a fresh builder setCache("") or a path to a missing
         * directory leaves mCache null.
         */
        public Build setCache(String cacheDir) {
            File dir = null;
            if (!TextUtils.isEmpty(cacheDir)) {
                dir = new File(cacheDir);
            }

            if (dir != null && dir.exists()) {
                mCache = new Cache(dir, SIZE_CACHE);
            }
            return this;
        }

        public Build setCookieManager(CookieJar cookieManager) {
            mCookie = cookieManager;
            return this;
        }

        public Build setDispatcher(Dispatcher dispatcher) {
            mDispatcher = dispatcher;
            return this;
        }

        public Build setHost(String host) {
            mHost = host;
            return this;
        }

        /**
         * Null is ignored, and adding the same interceptor twice keeps one entry in its first
         * position.
         */
        public Build addInterceptor(Interceptor interceptor) {
            if (interceptor != null) {
                mInterceptor.add(interceptor);
            }
            return this;
        }

        /**
         * Milliseconds. getClient clamps negatives to 0, so setConnectTimeOut(-5) gives no connect
         * timeout.
         */
        public Build setConnectTimeOut(long mConnectTimeOut) {
            this.mConnectTimeOut = mConnectTimeOut;
            return this;
        }

        public Build setWriteTimeOut(long mWriteTimeOut) {
            this.mWriteTimeOut = mWriteTimeOut;
            return this;
        }

        /**
         * Each call makes a separate RetrofitClient with its own base OkHttpClient.
         */
        public RetrofitClient build() {
            return new RetrofitClient(this);
        }

    }

    private OkHttpClient getClient() {
        // Negative timeouts become 0, which OkHttp reads as no timeout. A missing dispatcher is
        // replaced by a fresh one, so only clients given the same Dispatcher share its thread pool
        // and request limits. NO_PROXY makes connections ignore system proxy settings, and a null
        // cache disables response caching.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(mCache)
                .proxy(Proxy.NO_PROXY)
                .dispatcher(dispatcher != null ? dispatcher : new Dispatcher())
                .retryOnConnectionFailure(true)
                .connectTimeout(Math.max(mConnectTimeOut, 0), TimeUnit.MILLISECONDS)
                .writeTimeout(Math.max(mWriteTimeOut, 0), TimeUnit.MILLISECONDS)
                .sslSocketFactory(SSLApi.getDefaultSSLSocketFactory());

        // Left unset otherwise, so OkHttp keeps its default jar, which stores no cookies.
        if (mCookie != null) {
            builder.cookieJar(mCookie);
        }

        return builder.build();

    }

    private void setDefaultInterceptors(Collection<Interceptor> interceptors) {
        if (interceptors == null) {
            return;
        }

        for (Interceptor interceptor : interceptors) {
            if (interceptor == null) {
                continue;
            }

            mDefaultInterceptors.add(interceptor);
        }
    }

    /**
     * A service interface annotated with NetURL gets that value as its base URL; every other one
     * uses the host from the builder.
     */
    private <T> String url(Class<T> cls){
        NetURL annotation = cls.getAnnotation(NetURL.class);
        return annotation != null ? annotation.value() : mBaseUrl;
    }

    public <T> T create
            (final Class<T> cls, Interceptor... interceptors) {
        // newBuilder keeps the base client's connection pool and dispatcher. The interceptor list
        // it exposes is modifiable and starts empty, because getClient adds none.
        OkHttpClient.Builder builder = mClient.newBuilder();
        List<Interceptor> interceptorList = builder.interceptors();
        // default interceptors first, then the per-call ones, logging last
        for (Interceptor interceptor : mDefaultInterceptors) {
            if (interceptor != null) {
                interceptorList.add(interceptor);
            }
        }
        // A null varargs array counts as zero extra interceptors.
        int count = interceptors != null ? interceptors.length : 0;
        for (int i = 0; i < count; i++) {
            Interceptor interceptor = interceptors[i];
            if (interceptor != null) {
                interceptorList.add(interceptor);
            }
        }
        // Example: defaults A, B and a call with (C, null) give the order A, B, C, logging.
        // Passing A again gives A, B, A, logging, since only the default set drops duplicates.
        interceptorList.add(logInterceptor);

        // A new Retrofit and OkHttpClient are built on every call. Bodies are converted by
        // GsonConverterFactory, and calls can be returned as RxJava 2 types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url(cls))
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                ;

        return retrofit.create(cls);
    }


}
