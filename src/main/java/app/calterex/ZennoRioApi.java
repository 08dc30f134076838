/*
 * Retrofit declarations of two endpoints that return JSONObject: a GET of server time sent with a
 * Cookie header, and a form-encoded POST whose five fields form the request body.
 */
package app.calterex;

import retrofit2.Call;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ZennoRioApi {


    /**
     * The game id is fixed in the query string of the path, not passed as a parameter.
     */
    @GET("capi/user/x5time?gameid=200002")
    Call<JSONObject> fetchServerTime(
            @Header("Cookie")
                    String cookie
    );


    @POST("capi/login/v1/idipauth")
    @FormUrlEncoded
    Call<JSONObject> loginIdip(
            @Field("cmd")
                    String cmd,
            @Field("openid")
                    String openid,
            @Field("openkey")
                    String openkey,
            @Field("area")
                    String area,
            @Field("xvip_lv")
                    String xvip_lv
    );



}
