/*
 * Retrofit interface declaring one form-encoded POST to api/h3d/index.php. The five arguments are
 * sent as the form fields version, module, action, token and uid, and the reply is converted to
 * X5SoicalChatRedPointBean.
 */
package com.h3d.x51gameapp.http;

import com.h3d.x51gameapp.module.social.bean.X5SoicalChatRedPointBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HttpApi {
    @FormUrlEncoded
    @POST("api/h3d/index.php")
    Call<X5SoicalChatRedPointBean> groupList(@Field("version") int version,
                                             @Field("module") String module,
                                             @Field("action") String action,
                                             @Field("token") String token,
                                           @Field("uid") long uid);
}
