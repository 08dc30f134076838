/*
 * Retrofit service for the news endpoints: each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. The base address is given by the NetURL annotation.
 * The ibiz, source and t parameters of complexDetail are the values X5ComplexDetailInterceptor
 * reads to sign GET requests when that interceptor is installed on the client. searchISO,
 * updateTotalPlay and searchNewsKeywordsList share the path wmp/v3.1/ and differ only in their
 * query parameters, many of which take the values in X5GICPConst. searchISO marks p2 as encoded,
 * so its value is sent as given without further percent-encoding. Because uploadActData's path
 * begins with a slash, it resolves from the host root rather than relative to the base path.
 */
package com.h3d.x51gameapp.module.homepage.resource;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.h3d.x51gameapp.http.NetURL;
import com.h3d.x51gameapp.module.homepage.event.X5NormalInformation;
import com.h3d.x51gameapp.module.homepage.event.X5SearchIso;

import retrofit2.Call;

import org.json.JSONObject;

/**
 * 网络资讯访问接口.
 */
@NetURL("https://apps.game.qq.com/")
public interface X5GICPAppDataResource
{
    // 资讯详情接口
    @GET("cmc/complexDetail")
    Call<JSONObject> complexDetail(@Query("ibiz") String ibiz, @Query("source") String source, @Query("t") int t,
                                  @Query("id") String id, @Query("detailFlag") String detailFlag,
                                  @Query("mode") String mode, @Query("needSync") String needSync);

    /**
     * ISO检索接口
     */
    @GET("wmp/v3.1/")
    Call<X5SearchIso> searchISO(@Query(value = "p0") String p0,
                                @Query(value = "p1") String p1,
                                @Query(value = "r0") String r0,
                                @Query(value = "order") String order,
                                @Query(value = "page") String page,
                                @Query(value = "p3") String p3,
                                @Query(value = "p2", encoded = true) String p2,
                                @Query(value = "p4") String p4,
                                @Query(value = "source") String source,
                                @Query(value = "openId") String openId,
                                @Query(value = "agent") String agent,
                                @Query(value = "channel") String channel,
                                @Query(value = "area") String area
    );

    // region网络资讯接口
    @GET("wmp/v3.1/")
    Call<String> updateTotalPlay(@Query("p0") String p0,
                                 @Query("p1") String p1,
                                 @Query("p2") String p2,
                                 @Query("p3") String p3,
                                 @Query("p5") String p5,
                                 @Query("source") String source,
                                 @Query("openId") String openId,
                                 @Query("agent") String agent,
                                 @Query("channel") String channel,
                                 @Query("area") String area);

    /**
     * The Java parameter names do not match the query keys: bizID is sent as p0, pageSize as p1
     * and molde as source, while page size also goes separately as pagesize, so go by each Query
     * value when changing a call.
     */
    @GET("wmp/v3.1/")
    Call<X5NormalInformation> searchNewsKeywordsList(@Query("p0") String bizID,
                                                     @Query("p1") String pageSize,
                                                     @Query("r0") String rO,
                                                     @Query("source") String molde,
                                                     @Query("page") String page,
                                                     @Query("pagesize") String pagesize,
                                                     @Query("order")String order,
                                                     @Query("type")String type,
                                                     @Query("id")String id,
                                                     @Query("openId") String openId,
                                                     @Query("agent") String agent,
                                                     @Query("channel") String channel,
                                                     @Query("area") String area);


    // 数据上报
    @GET("/cmc/uploadActData")
    Call<JSONObject> uploadActData(@Query("ibiz") String ibiz, @Query("subBiz")  String subBiz, @Query("source")  String source,
                                   @Query("t") int t, @Query("id")  String id, @Query("ctype") String ctype,
                                   @Query("datatype")  String datatype, @Query("optype")  String optype,
                                   @Query("cnt")  String cnt, @Query("mode")  String mode);


    // endregion 网络资讯接口
}
