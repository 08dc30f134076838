// Stand-in for the Midas payment SDK's game-coin request (com.tencent.midas.api.request.APMidasGameRequest).
package com.tencent.midas.api.request;

public class APMidasGameRequest extends APMidasBaseRequest {
}
