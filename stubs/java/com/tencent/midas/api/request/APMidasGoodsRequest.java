// Stand-in for the Midas payment SDK's goods request (com.tencent.midas.api.request.APMidasGoodsRequest).
package com.tencent.midas.api.request;

public class APMidasGoodsRequest extends APMidasBaseRequest {
    public int tokenType;
    public String goodsTokenUrl;
}
